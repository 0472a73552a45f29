/*
 * Loads all saved-money records of one user and passes them to the callback as plan messages.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun findByUserUuid(
    application: WdApplication,
    userUuid: String,
    callback: Pigeon.Callback<List<Pigeon.Plan>>?
) {
    val result = application.database().saveMoneyDao().findByUserUuid(userUuid)
    callback?.success(result.map { it.toMessage() })
}
