/*
 * Queries bills matching a book UUID and sync flag, converts each entity with toMessage, and
 * reports the list through the callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun MainActivity.BillDbApiImpl.findByBookUuidAndIsSynced(
    application: WdApplication,
    bookUuid: String,
    isSynced: Boolean,
    callback: Pigeon.Callback<List<Pigeon.Record>>?,
): Unit {
    val dao = application.database().billDao()
    val entities = dao.findByBookUuidAndIsSynced(bookUuid, isSynced)
    callback?.success(entities.map { it.toMessage() })
}
