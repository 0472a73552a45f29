/*
 * Looks up pictures by their data UUID and hands them to the optional callback as image messages.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun findByDataUuid(
    application: WdApplication,
    dataUuid: String,
    callback: Pigeon.Callback<List<Pigeon.Image>>?
) {
    val result = application.database().pictureDao().findByDataUuid(dataUuid)
    callback?.success(result.map { it.toMessage() })
}
