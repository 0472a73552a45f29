/*
 * Queries bills by user UUID and type, converts them with toMessage, and delivers the list through
 * the callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun MainActivity.BillDbApiImpl.findByUserUuidAndType(
    application: WdApplication,
    userUuid: String,
    type: String,
    callback: Pigeon.Callback<List<Pigeon.Record>>?,
): Unit {
    val dao = application.database().billDao()
    val entities = dao.findByUserUuidAndType(userUuid, type)
    callback?.success(entities.map { it.toMessage() })
}
