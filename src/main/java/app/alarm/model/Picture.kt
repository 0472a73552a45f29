/*
 * Stores one picture record in the Room table "picture" and converts it to and from the
 * Pigeon.Image message. fromMessage and toMessage copy the same eleven fields in both directions
 * without changing them. Nullable fields such as the file path, URL, md5 and size stay null when
 * they are unset.
 */
package app.alarm.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.billdb.channel.Pigeon

/**
 * uuid is a plain string primary key that is not generated, so the caller must supply a unique
 * value for each picture. dataUuid holds the uuid of the record the picture belongs to.
 */
@Entity(tableName = "picture")
data class Picture(
    @PrimaryKey val uuid: String,
    @ColumnInfo(name = "localFilePath") val localFilePath: String?,
    @ColumnInfo(name = "privateKey") val privateKey: String?,
    @ColumnInfo(name = "publicUrl") val publicUrl: String?,
    @ColumnInfo(name = "md5") val md5: String?,
    @ColumnInfo(name = "width") val width: Long?,
    @ColumnInfo(name = "height") val height: Long?,
    @ColumnInfo(name = "isSynced") val isSynced: Boolean,
    @ColumnInfo(name = "isDeleted") val isDeleted: Boolean,
    @ColumnInfo(name = "dataUuid") val dataUuid: String,
    @ColumnInfo(name = "userUuid") val userUuid: String,
) {
    companion object {
        /**
         * Maps each field one to one, so width and height pass through as nullable Longs with no
         * range checks.
         */
        fun fromMessage(message: Pigeon.Image): Picture {
            return Picture(
                uuid = message.uuid,
                localFilePath = message.localFilePath,
                privateKey = message.privateKey,
                publicUrl = message.publicUrl,
                md5 = message.md5,
                width = message.width,
                height = message.height,
                isSynced = message.isSynced,
                isDeleted = message.isDeleted,
                dataUuid = message.dataUuid,
                userUuid = message.userUuid
            )
        }
    }

    fun toMessage(): Pigeon.Image {
        // Any null optional field is passed to its setter as null, leaving that field unset in the
        // message.
        return Pigeon.Image.ImageBuilder()
            .setUuid(uuid)
            .setLocalFilePath(localFilePath)
            .setPrivateKey(privateKey)
            .setPublicUrl(publicUrl)
            .setMd5(md5)
            .setWidth(width)
            .setHeight(height)
            .setIsDeleted(isDeleted)
            .setIsSynced(isSynced)
            .setDataUuid(dataUuid)
            .setUserUuid(userUuid)
            .build()
    }
}
