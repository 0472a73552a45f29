/*
 * Fetches one saved-money record by UUID and returns it as a plan message.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun findByUuid(
    application: WdApplication,
    uuid: String,
    callback: Pigeon.Callback<Pigeon.Plan>?
) {
    val result = application.database().saveMoneyDao().findByUuid(uuid)
    // A missing record is passed on to the callback as null.
    callback?.success(result?.toMessage())
}
