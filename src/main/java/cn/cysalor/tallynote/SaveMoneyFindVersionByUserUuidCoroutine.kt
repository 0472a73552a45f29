package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

/**
 * The callback takes a non-null Long, so a missing version must become 0.
 */
suspend fun findVersionByUserUuid(
    application: WdApplication,
    userUuid: String,
    callback: Pigeon.Callback<Long>?
) {
    val result = application.database().saveMoneyDao().findVersionByUserUuid(userUuid)
    // No stored version yet counts as version 0
    callback?.success(result ?: 0L)
}
