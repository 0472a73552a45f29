/*
 * Looks up one alarm by uuid and sends it as a Reminder; a missing row sends null.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun alarmFindByUuidCoroutine(application: WdApplication, uuid: String, callback: Pigeon.Callback<Pigeon.Reminder>?) {
    val alarmEntity = application.database().alarmDao().findByUuid(uuid)
    callback?.success(alarmEntity?.toMessage())
}
