/*
 * Converts the incoming Reminder to an AlarmEntity, saves it through the DAO, then reports null
 * success to the callback.
 */
package cn.cysalor.tallynote

import app.alarm.model.AlarmEntity
import app.billdb.channel.Pigeon

suspend fun alarmSaveCoroutine(
    application: WdApplication,
    reminder: Pigeon.Reminder,
    callback: Pigeon.Callback<Void?>?
) {
    application.database().alarmDao().save(AlarmEntity.fromMessage(reminder))
    callback?.success(null)
}
