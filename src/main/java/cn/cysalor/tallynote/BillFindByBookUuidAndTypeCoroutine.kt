/*
 * Looks up bills by book UUID and type in the bill DAO and sends their toMessage mapping to the
 * callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun MainActivity.BillDbApiImpl.findByBookUuidAndType(
    application: WdApplication,
    bookUuid: String,
    type: String,
    callback: Pigeon.Callback<List<Pigeon.Record>>?,
): Unit {
    val dao = application.database().billDao()
    val entities = dao.findByBookUuidAndType(bookUuid, type)
    callback?.success(entities.map { it.toMessage() })
}
