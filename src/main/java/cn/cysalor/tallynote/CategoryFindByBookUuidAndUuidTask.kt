/*
 * Looks up a single category by book uuid and uuid, and hands it to the optional callback as a
 * Pigeon message.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class CategoryFindByBookUuidAndUuidTask(
    private val application: WdApplication,
    private val bookUuid: String,
    private val uuid: String,
    private val callback: Pigeon.Callback<Pigeon.Category>?
) {
    suspend fun run() {
        val result = application.database().categoryDao().findByBookUuidAndUuid(bookUuid, uuid)
        // If the DAO finds no match, the callback gets null instead of an error.
        callback?.success(result?.toMessage())
    }
}
