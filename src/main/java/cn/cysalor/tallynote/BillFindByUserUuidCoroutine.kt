/*
 * Loads the bills of one user UUID from the DAO and reports their toMessage conversions through
 * the callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun MainActivity.BillDbApiImpl.findByUserUuid(
    application: WdApplication,
    userUuid: String,
    callback: Pigeon.Callback<List<Pigeon.Record>>?,
): Unit {
    val dao = application.database().billDao()
    val entities = dao.findByUserUuid(userUuid)
    callback?.success(entities.map { it.toMessage() })
}
