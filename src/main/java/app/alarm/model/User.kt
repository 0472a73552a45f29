/*
 * Room entity for the user table that mirrors the Pigeon.UserProfile message field by field.
 * fromProfile copies a received profile into a row, and toUserProfile builds a profile from a
 * stored row, both over the same sixteen fields. The Kotlin types decide which fields may be
 * stored as null: uuid, version, modifiedAt, the four Boolean flags and both default-book fields
 * are non-null, while the token, the profile details, the avatar key and the theme are nullable.
 */
package app.alarm.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.billdb.channel.Pigeon

/**
 * The signed-in user, one column per Pigeon.UserProfile field.
 */
@Entity(tableName = "user")
data class User(
    @PrimaryKey val uuid: String,
    @ColumnInfo(name = "version") val version: Long,
    @ColumnInfo(name = "token") val token: String?,
    @ColumnInfo(name = "gender") val gender: String?,
    @ColumnInfo(name = "username") val username: String?,
    @ColumnInfo(name = "mobile") val mobile: String?,
    @ColumnInfo(name = "birthYear") val birthYear: Long?,
    @ColumnInfo(name = "avatarKey") val avatarKey: String?,
    @ColumnInfo(name = "modifiedAt") val modifiedAt: Long,
    @ColumnInfo(name = "bindApple") val bindApple: Boolean,
    @ColumnInfo(name = "bindWeChat") val bindWeChat: Boolean,
    @ColumnInfo(name = "theme") val theme: String?,
    @ColumnInfo(name = "detailSwitch") val detailSwitch: Boolean,
    @ColumnInfo(name = "soundSwitch") val soundSwitch: Boolean,
    @ColumnInfo(name = "defaultBookName") val defaultBookName: String,
    @ColumnInfo(name = "defaultBookUuid") val defaultBookUuid: String,
) {
    /**
     * On the companion so a User can be built from a profile without an existing instance.
     */
    companion object {
        /**
         * The profile's getters are Java and give platform types, so a null uuid, version,
         * modifiedAt, flag or default-book field fails here with an exception instead of reaching
         * the table.
         */
        fun fromProfile(profile: Pigeon.UserProfile): User {
            return User(
                uuid = profile.uuid,
                version = profile.version,
                token = profile.token,
                gender = profile.gender,
                username = profile.username,
                mobile = profile.mobile,
                birthYear = profile.birthYear,
                avatarKey = profile.avatarKey,
                modifiedAt = profile.modifiedAt,
                bindApple = profile.isBindApple,
                bindWeChat = profile.isBindWeChat,
                theme = profile.theme,
                detailSwitch = profile.isDetailSwitch,
                soundSwitch = profile.isSoundSwitch,
                defaultBookName = profile.defaultBookName,
                defaultBookUuid = profile.defaultBookUuid,
            )
        }
    }

    /**
     * Sets all sixteen fields on Pigeon's builder from the matching columns, the inverse of
     * fromProfile.
     */
    fun toUserProfile(): Pigeon.UserProfile {
        return Pigeon.UserProfile.UserProfileBuilder()
            .setUuid(uuid)
            .setVersion(version)
            .setToken(token)
            .setGender(gender)
            .setUsername(username)
            .setMobile(mobile)
            .setBirthYear(birthYear)
            .setAvatarKey(avatarKey)
            .setModifiedAt(modifiedAt)
            .setBindApple(bindApple)
            .setBindWeChat(bindWeChat)
            .setTheme(theme)
            .setDetailSwitch(detailSwitch)
            .setSoundSwitch(soundSwitch)
            .setDefaultBookName(defaultBookName)
            .setDefaultBookUuid(defaultBookUuid)
            .build()
    }
}
