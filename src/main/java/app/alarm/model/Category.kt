/*
 * Stores one category row in the Room table "category" and converts it to and from the
 * Pigeon.Category message. fromMessage copies every message field into a new row, and toMessage
 * sends every field back through the message builder, so the two directions carry the same
 * thirteen values. The only nullable fields are id and parentUuid. Both pass through unchanged in
 * each direction.
 */
package app.alarm.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.billdb.channel.Pigeon

@Entity(tableName = "category")
data class Category(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,

    @ColumnInfo(name = "uuid")
    val uuid: String,

    @ColumnInfo(name = "version")
    val version: Long,

    @ColumnInfo(name = "sortOrder")
    val sortOrder: Long,

    @ColumnInfo(name = "isDeleted")
    val isDeleted: Boolean,

    @ColumnInfo(name = "isSynced")
    val isSynced: Boolean,

    @ColumnInfo(name = "isSystem")
    val isSystem: Boolean,

    @ColumnInfo(name = "bookUuid")
    val bookUuid: String,

    @ColumnInfo(name = "parentUuid")
    val parentUuid: String?,

    @ColumnInfo(name = "userUuid")
    val userUuid: String,

    @ColumnInfo(name = "icon")
    val icon: String,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "type")
    val type: String
) {
    companion object {
        /**
         * Maps the fields one to one, with no checks or defaults. A null parentUuid stays null.
         */
        fun fromMessage(message: Pigeon.Category): Category {
            return Category(
                id = message.id,
                uuid = message.uuid,
                version = message.version,
                sortOrder = message.sortOrder,
                isDeleted = message.isDeleted,
                isSynced = message.isSynced,
                isSystem = message.isSystem,
                bookUuid = message.bookUuid,
                parentUuid = message.parentUuid,
                userUuid = message.userUuid,
                icon = message.icon,
                name = message.name,
                type = message.type,
            )
        }
    }

    fun toMessage(): Pigeon.Category {
        // The setters are called in a different order from the constructor. Each value still lands
        // on its own field, so the order has no effect on the result.
        return Pigeon.Category.CategoryBuilder()
            .setId(id)
            .setUuid(uuid)
            .setVersion(version)
            .setSortOrder(sortOrder)
            .setIsDeleted(isDeleted)
            .setIsSystem(isSystem)
            .setIsSynced(isSynced)
            .setIcon(icon)
            .setName(name)
            .setType(type)
            .setUserUuid(userUuid)
            .setBookUuid(bookUuid)
            .setParentUuid(parentUuid)
            .build()
    }
}
