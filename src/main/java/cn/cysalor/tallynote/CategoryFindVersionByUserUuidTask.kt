/*
 * Reads the category version number for a user from the DAO and reports it through the optional
 * callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class CategoryFindVersionByUserUuidTask(
    private val application: WdApplication,
    private val userUuid: String,
    private val callback: Pigeon.Callback<Long>?
) {
    suspend fun run() {
        val result = application.database().categoryDao().findVersionByUserUuid(userUuid)
        // A null version becomes 0L, so callers always receive a number.
        callback?.success(result ?: 0L)
    }
}
