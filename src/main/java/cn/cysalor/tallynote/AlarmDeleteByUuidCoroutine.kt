/*
 * Deletes the alarm with the given uuid, then reports null success to the callback if present.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun alarmDeleteByUuidCoroutine(application: WdApplication, uuid: String, callback: Pigeon.Callback<Void?>?) {
    application.database().alarmDao().deleteByUuid(uuid)
    callback?.success(null)
}
