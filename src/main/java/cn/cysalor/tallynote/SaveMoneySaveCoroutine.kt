/*
 * Converts a plan message into a SaveMoney record, stores it, then reports success with no value.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon
import app.alarm.model.SaveMoney

suspend fun save(
    application: WdApplication,
    planPigeon: Pigeon.Plan,
    callback: Pigeon.Callback<Void?>?
) {
    application.database().saveMoneyDao().save(SaveMoney.fromMessage(planPigeon))
    callback?.success(null)
}
