/*
 * Fetches a user's categories whose synced flag equals `isSynced`, converts each to a Pigeon
 * message, and passes the list to the optional callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class CategoryFindByUserUuidAndIsSyncedTask(
    private val application: WdApplication,
    private val userUuid: String,
    private val isSynced: Boolean,
    private val callback: Pigeon.Callback<List<Pigeon.Category>>?
) {
    suspend fun run() {
        val result = application.database().categoryDao().findByUserUuidAndIsSynced(userUuid, isSynced)
        // When the callback is null, the query still runs but its result is discarded.
        callback?.success(result.map { it.toMessage() })
    }
}
