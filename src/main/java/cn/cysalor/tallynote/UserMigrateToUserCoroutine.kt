package cn.cysalor.tallynote

import app.billdb.channel.Pigeon.Callback
import app.billdb.channel.Pigeon.UserProfile

/**
 * Each DAO call runs on its own, so if one throws, earlier moves stay, later ones are skipped, and
 * finally still reports success.
 */
suspend fun userMigrateToUserCoroutine(
    application: WdApplication,
    localUser: UserProfile,
    newUser: UserProfile,
    callback: Callback<Void?>?
) {
    try {
        val localUuid = localUser.uuid
        val newUuid = newUser.uuid
        val defaultBookUuid = newUser.defaultBookUuid

        // 将老数据更新到正式用户下
        application.database().bookDao()
            .migrateToUser(
                localUuid,
                newUuid,
            )

        // Bills and categories also receive the new user's default book uuid.
        application.database().billDao()
            .migrateToUser(
                localUuid,
                newUuid,
                defaultBookUuid,
            )
        application.database().categoryDao()
            .migrateToUser(
                localUuid,
                newUuid,
                defaultBookUuid,
            )
        application.database().accountDao()
            .migrateToUser(
                localUuid,
                newUuid,
            )
        application.database().saveMoneyDao()
            .migrateToUser(
                localUuid,
                newUuid,
            )
    } finally {
        callback?.success(null)
    }
}
