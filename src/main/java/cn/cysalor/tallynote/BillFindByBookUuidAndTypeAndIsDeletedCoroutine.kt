/*
 * Returns, through the callback, the toMessage form of bills matching a book UUID, a type and a
 * deletion flag; a null callback discards them.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun MainActivity.BillDbApiImpl.findByBookUuidAndTypeAndIsDeleted(
    application: WdApplication,
    bookUuid: String,
    type: String,
    isDeleted: Boolean,
    callback: Pigeon.Callback<List<Pigeon.Record>>?,
): Unit {
    val dao = application.database().billDao()
    val entities = dao.findByBookUuidAndTypeAndIsDeleted(bookUuid, type, isDeleted)
    callback?.success(entities.map { it.toMessage() })
}
