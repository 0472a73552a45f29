/*
 * Fetches bills filtered by book UUID, type, deletion flag and sync flag, maps them with
 * toMessage, and delivers them through the callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun MainActivity.BillDbApiImpl.findByBookUuidAndTypeAndIsDeletedAndIsSynced(
    application: WdApplication,
    bookUuid: String,
    type: String,
    isDeleted: Boolean,
    isSynced: Boolean,
    callback: Pigeon.Callback<List<Pigeon.Record>>?,
): Unit {
    val dao = application.database().billDao()
    val entities = dao.findByBookUuidAndTypeAndIsDeletedAndIsSynced(bookUuid, type, isDeleted, isSynced)
    callback?.success(entities.map { it.toMessage() })
}
