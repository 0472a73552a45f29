/*
 * Queries the category DAO for one book's categories matching the given deleted flag, and passes
 * them to the optional callback as Pigeon messages.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class CategoryFindByBookUuidAndIsDeletedTask(
    private val application: WdApplication,
    private val bookUuid: String,
    private val isDeleted: Boolean,
    private val callback: Pigeon.Callback<List<Pigeon.Category>>?
) {
    suspend fun run() {
        val result = application.database().categoryDao().findByBookUuidAndIsDeleted(bookUuid, isDeleted)
        // An empty result reaches the callback as an empty list, not null.
        callback?.success(result.map { it.toMessage() })
    }
}
