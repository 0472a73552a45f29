/*
 * Loads a user's alarms with the given synced flag, converts each entity with toMessage, and
 * passes the list to the callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun alarmFindByUserUuidAndIsSyncedCoroutine(
    application: WdApplication,
    userUuid: String,
    isSynced: Boolean,
    callback: Pigeon.Callback<List<Pigeon.Reminder>>?
) {
    val list = application.database().alarmDao().findByUserUuidAndIsSynced(userUuid, isSynced)
    callback?.success(list.map { it.toMessage() })
}
