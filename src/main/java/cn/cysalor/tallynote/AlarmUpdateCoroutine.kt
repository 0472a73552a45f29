/*
 * Converts the Reminder to an AlarmEntity, updates the stored row through the DAO, then reports
 * null success to the callback.
 */
package cn.cysalor.tallynote

import app.alarm.model.AlarmEntity
import app.billdb.channel.Pigeon

suspend fun alarmUpdateCoroutine(
    application: WdApplication,
    reminder: Pigeon.Reminder,
    callback: Pigeon.Callback<Void?>?
) {
    application.database().alarmDao().update(AlarmEntity.fromMessage(reminder))
    callback?.success(null)
}
