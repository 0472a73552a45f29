/*
 * Fetches every bill for one book UUID, converts each with toMessage, and passes the resulting
 * list to the callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun MainActivity.BillDbApiImpl.findByBookUuid(
    application: WdApplication,
    bookUuid: String,
    callback: Pigeon.Callback<List<Pigeon.Record>>?,
): Unit {
    val dao = application.database().billDao()
    val entities = dao.findByBookUuid(bookUuid)
    callback?.success(entities.map { it.toMessage() })
}
