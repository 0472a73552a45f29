/*
 * Returns one user's saved-money records, filtered by their sync flag, to the callback as plan
 * messages.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun findByUserUuidAndIsSynced(
    application: WdApplication,
    userUuid: String,
    isSynced: Boolean,
    callback: Pigeon.Callback<List<Pigeon.Plan>>?
) {
    val result = application.database().saveMoneyDao().findByUserUuidAndIsSynced(userUuid, isSynced)
    callback?.success(result.map { it.toMessage() })
}
