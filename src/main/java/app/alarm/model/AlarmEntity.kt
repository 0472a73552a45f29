/*
 * Maps one row of the Room table "alarm" to and from a Pigeon.Reminder message, field for field.
 * toMessage fills a builder from the entity's current values, and the companion's fromMessage
 * builds a new entity from a message, so a round trip carries all seven fields unchanged. Only
 * uuid is fixed; the other fields can be changed in place before the row is saved or converted
 * again.
 */
package app.alarm.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.billdb.channel.Pigeon

@Entity(tableName = "alarm")
data class AlarmEntity(
        @PrimaryKey
        val uuid: String,

        @ColumnInfo(name = "version")
        var version: Long,

        @ColumnInfo(name = "minute")
        var minute: Long,

        @ColumnInfo(name = "hour")
        var hour: Long,

        @ColumnInfo(name = "isDeleted")
        var isDeleted: Boolean,

        @ColumnInfo(name = "isSynced")
        var isSynced: Boolean,

        @ColumnInfo(name = "userUuid")
        var userUuid: String
) {
    fun toMessage(): Pigeon.Reminder =
            Pigeon.Reminder.ReminderBuilder()
                    .setUuid(uuid)
                    .setVersion(version)
                    .setHour(hour)
                    .setMinute(minute)
                    .setIsDeleted(isDeleted)
                    .setIsSynced(isSynced)
                    .setUserUuid(userUuid)
                    .build()

    /**
     * Labels the output Alarm and replaces the text the data class would generate.
     */
    override fun toString(): String =
            "Alarm(uuid=$uuid, version=$version, minute=$minute, hour=$hour, isDeleted=$isDeleted, " +
                    "isSynced=$isSynced, userUuid=$userUuid)"

    companion object {
        fun fromMessage(
                message: Pigeon.Reminder
        ) = AlarmEntity(
                uuid = message.uuid,
                version = message.version,
                minute = message.minute,
                hour = message.hour,
                isDeleted = message.isDeleted,
                isSynced = message.isSynced,
                userUuid = message.userUuid
        )
    }

}
