package app.alarm.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An account row, with only what moving it to another user needs.
 */
@Entity(tableName = "account")
data class Account(
    @PrimaryKey val uuid: String,
    @ColumnInfo(name = "userUuid") val userUuid: String,
)
