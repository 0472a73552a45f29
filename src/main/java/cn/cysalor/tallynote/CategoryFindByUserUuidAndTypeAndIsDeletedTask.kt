/*
 * Narrows a user's categories by type and deleted flag, then sends them to the optional callback
 * as Pigeon messages.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class CategoryFindByUserUuidAndTypeAndIsDeletedTask(
    private val application: WdApplication,
    private val userUuid: String,
    private val type: String,
    private val isDeleted: Boolean,
    private val callback: Pigeon.Callback<List<Pigeon.Category>>?
) {
    suspend fun run() {
        val result = application.database().categoryDao().findByUserUuidAndTypeAndIsDeleted(userUuid, type, isDeleted)
        // Each entity is converted on its own by `toMessage`, so the list order matches the DAO's
        // order.
        callback?.success(result.map { it.toMessage() })
    }
}
