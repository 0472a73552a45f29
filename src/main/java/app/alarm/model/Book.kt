package app.alarm.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A book row, with only what moving it to another user needs.
 */
@Entity(tableName = "book")
data class Book(
    @PrimaryKey val uuid: String,
    @ColumnInfo(name = "userUuid") val userUuid: String,
)
