/*
 * Sends a user's alarm version to the callback, using 0 when the DAO returns null.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun alarmFindVersionByUserUuidCoroutine(
    application: WdApplication,
    userUuid: String,
    callback: Pigeon.Callback<Long>?
) {
    val version = application.database().alarmDao().findVersionByUserUuid(userUuid) ?: 0L
    callback?.success(version)
}
