/*
 * Asks the category DAO for the largest sort order within one book and type, and reports it to the
 * optional callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class CategoryFindMaxSortOrderByBookUuidAndTypeTask(
    private val application: WdApplication,
    private val bookUuid: String,
    private val type: String,
    private val callback: Pigeon.Callback<Long>?
) {
    suspend fun run() {
        val result = application.database().categoryDao().findMaxSortOrderByBookUuidAndType(bookUuid, type)
        // A null maximum from the DAO is reported as 0L.
        callback?.success(result ?: 0L)
    }
}
