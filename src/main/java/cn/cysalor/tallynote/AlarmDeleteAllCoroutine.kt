/*
 * Deletes every alarm row, then reports null success to the callback if one is given.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun alarmDeleteAllCoroutine(application: WdApplication, callback: Pigeon.Callback<Void?>?) {
    application.database().alarmDao().deleteAll()
    callback?.success(null)
}
