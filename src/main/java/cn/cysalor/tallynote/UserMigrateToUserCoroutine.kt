package cn.cysalor.tallynote

import app.billdb.channel.Pigeon.Callback
import app.billdb.channel.Pigeon.UserProfile

/**
 * The DAO calls run in one transaction, so if one throws, no move stays and no reply is sent;
 * success is reported only after all of them have run.
 */
suspend fun userMigrateToUserCoroutine(
    application: WdApplication,
    localUser: UserProfile,
    newUser: UserProfile,
    callback: Callback<Void?>?
) {
    application.database().runInTransaction {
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
    }
    callback?.success(null)
}
