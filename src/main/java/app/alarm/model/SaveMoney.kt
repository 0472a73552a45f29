/*
 * Stores one savings plan in the Room table "save_money" and converts it to and from the
 * Pigeon.Plan message. The message carries completeIndex as a list of numbers, but the row keeps
 * it as one comma-separated string. fromMessage joins the list into that string, and toMessage
 * splits it back into numbers. All other fields are copied unchanged in both directions.
 */
package app.alarm.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.billdb.channel.Pigeon

@Entity(tableName = "save_money")
data class SaveMoney(
    @PrimaryKey
    val uuid: String,

    @ColumnInfo(name = "version")
    val version: Long,

    @ColumnInfo(name = "isDeleted")
    val isDeleted: Boolean,

    @ColumnInfo(name = "isSynced")
    val isSynced: Boolean,

    @ColumnInfo(name = "userUuid")
    val userUuid: String,

    @ColumnInfo(name = "icon")
    val icon: String,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "type")
    val type: Long,

    @ColumnInfo(name = "startTime")
    val startTime: Long,

    @ColumnInfo(name = "createTime")
    val createTime: Long,

    @ColumnInfo(name = "duration")
    val duration: Long,

    @ColumnInfo(name = "durationUnit")
    val durationUnit: Long,

    @ColumnInfo(name = "money")
    val money: Double,

    @ColumnInfo(name = "isFinish")
    val isFinish: Boolean,

    @ColumnInfo(name = "completeIndex")
    val completeIndex: String

) {
    companion object {
        fun fromMessage(message: Pigeon.Plan): SaveMoney {
            // Drops null entries before joining, so the list [3, null, 5] is stored as "3,5". A
            // later toMessage then returns [3, 5], and the nulls are gone. An empty list becomes
            // "".
            val completeStr = message.completeIndex.filterNotNull().joinToString(",")
            return SaveMoney(
                uuid = message.uuid,
                version = message.version,
                isDeleted = message.isDeleted,
                isSynced = message.isSynced,
                userUuid = message.userUuid,
                icon = message.icon,
                name = message.name,
                type = message.type,
                startTime = message.startTime,
                createTime = message.createTime,
                duration = message.duration,
                durationUnit = message.durationUnit,
                money = message.money,
                isFinish = message.isFinish,
                completeIndex = completeStr,
            )
        }
    }

    fun toMessage(): Pigeon.Plan {
        // Entries that are not valid numbers become 0
        val completeIndex = completeIndex.split(",").filter { it.isNotEmpty() }.map { p ->
            var res = 0L
            // Any exception from toLong is caught here, including the one for a value too large
            // for a Long. In that case the entry keeps its starting value of 0. For example, "3,x"
            // becomes [3, 0].
            try {
                res = p.toLong()
            } catch (_: Exception) {
            }
            res
        }
        return Pigeon.Plan.PlanBuilder()
            .setUuid(uuid)
            .setVersion(version)
            .setIsDeleted(isDeleted)
            .setIsSynced(isSynced)
            .setUserUuid(userUuid)
            .setIcon(icon)
            .setName(name)
            .setType(type)
            .setStartTime(startTime)
            .setCreateTime(createTime)
            .setDuration(duration)
            .setDurationUnit(durationUnit)
            .setMoney(money)
            .setIsFinish(isFinish)
            .setCompleteIndex(completeIndex)
            .build()
    }
}
