/*
 * Maps one row of the Room table "bill" to and from a Pigeon.Record message. toMessage copies each
 * of the sixteen fields into a record builder, and the companion's fromMessage builds a new entity
 * from a record's values, so each undoes the other over these fields. Every field, the uuid key
 * included, is mutable, so a caller can edit the entity before saving it or converting it back.
 */
package app.alarm.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.billdb.channel.Pigeon

/**
 * Only icon, name and bookUuid may be null in a row; the other columns are declared non-null.
 */
@Entity(tableName = "bill")
data class BillEntity(
        @PrimaryKey
        var uuid: String,

        @ColumnInfo(name = "version")
        var version: Long,

        @ColumnInfo(name = "icon")
        var icon: String?,

        @ColumnInfo(name = "name")
        var name: String?,

        @ColumnInfo(name = "bookUuid")
        var bookUuid: String?,

        @ColumnInfo(name = "isSystem")
        var isSystem: Boolean,

        @ColumnInfo(name = "categoryUuid")
        var categoryUuid: String,

        @ColumnInfo(name = "amount")
        var amount: Long,

        @ColumnInfo(name = "date")
        var date: Long,

        @ColumnInfo(name = "type")
        var type: String,

        @ColumnInfo(name = "remark")
        var remark: String,

        @ColumnInfo(name = "isDeleted")
        var isDeleted: Boolean,

        @ColumnInfo(name = "isSynced")
        var isSynced: Boolean,

        @ColumnInfo(name = "userUuid")
        var userUuid: String,

        @ColumnInfo(name = "firstAddAt")
        var firstAddAt: Long,

        @ColumnInfo(name = "modifiedAt")
        var modifiedAt: Long
) {
    /**
     * The three nullable fields are passed to the builder as they are, null included.
     */
    fun toMessage(): Pigeon.Record =
            Pigeon.Record.RecordBuilder()
                    .setUuid(uuid)
                    .setVersion(version)
                    .setIcon(icon)
                    .setName(name)
                    .setBookUuid(bookUuid)
                    .setIsSystem(isSystem)
                    .setCategoryUuid(categoryUuid)
                    .setAmount(amount)
                    .setDate(date)
                    .setType(type)
                    .setRemark(remark)
                    .setIsDeleted(isDeleted)
                    .setIsSynced(isSynced)
                    .setUserUuid(userUuid)
                    .setFirstAddAt(firstAddAt)
                    .setModifiedAt(modifiedAt)

                    .build()

    /**
     * Labels the output Bill rather than using the class name, and lists all sixteen fields in the
     * order they are declared.
     */
    override fun toString(): String =
            "Bill(uuid=$uuid, version=$version, icon=$icon, name=$name, bookUuid=$bookUuid, isSystem=$isSystem, " +
                    "categoryUuid=$categoryUuid, amount=$amount, date=$date, type=$type, remark=$remark, " +
                    "isDeleted=$isDeleted, isSynced=$isSynced, userUuid=$userUuid, firstAddAt=$firstAddAt, " +
                    "modifiedAt=$modifiedAt)"

    companion object {
        /**
         * Each value comes straight from the record's getters with no conversion or defaults, so
         * the entity mirrors the record.
         */
        fun fromMessage(
                message: Pigeon.Record
        ) = BillEntity(
                uuid = message.uuid,
                version = message.version,
                icon = message.icon,
                name = message.name,
                bookUuid = message.bookUuid,
                isSystem = message.isSystem,
                categoryUuid = message.categoryUuid,
                amount = message.amount,
                date = message.date,
                type = message.type,
                remark = message.remark,
                isDeleted = message.isDeleted,
                isSynced = message.isSynced,
                userUuid = message.userUuid,
                firstAddAt = message.firstAddAt,
                modifiedAt = message.modifiedAt
        )
    }

}
