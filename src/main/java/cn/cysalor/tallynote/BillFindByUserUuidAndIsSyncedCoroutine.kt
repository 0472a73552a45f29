/*
 * Selects bills by user UUID and sync flag, maps each through toMessage, and completes the
 * callback with that list.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun MainActivity.BillDbApiImpl.findByUserUuidAndIsSynced(
    application: WdApplication,
    userUuid: String,
    isSynced: Boolean,
    callback: Pigeon.Callback<List<Pigeon.Record>>?,
): Unit {
    val dao = application.database().billDao()
    val entities = dao.findByUserUuidAndIsSynced(userUuid, isSynced)
    callback?.success(entities.map { it.toMessage() })
}
