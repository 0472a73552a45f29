/*
 * Queries a user's categories matching the deleted flag, with no book filter, and passes them to
 * the optional callback as Pigeon messages.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class CategoryFindByUserUuidAndIsDeletedTask(
    private val application: WdApplication,
    private val userUuid: String,
    private val isDeleted: Boolean,
    private val callback: Pigeon.Callback<List<Pigeon.Category>>?
) {
    suspend fun run() {
        val result = application.database().categoryDao().findByUserUuidAndIsDeleted(userUuid, isDeleted)
        // `run` is a suspend function, so callers must invoke it from a coroutine.
        callback?.success(result.map { it.toMessage() })
    }
}
