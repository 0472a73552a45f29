/*
 * Reads all bill rows from the bill DAO and passes their toMessage conversions to the Pigeon
 * callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun MainActivity.BillDbApiImpl.findAll(
    application: WdApplication,
    callback: Pigeon.Callback<List<Pigeon.Record>>?,
): Unit {
    val dao = application.database().billDao()
    // If this query throws, the exception leaves the function and the callback is never called.
    val entities = dao.findAll()
    val records = entities.map { it.toMessage() }
    callback?.success(records)
}
