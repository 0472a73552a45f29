/*
 * Fetches pictures whose UUIDs appear in the given list and returns them to the callback as image
 * messages.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun findByUuidList(
    application: WdApplication,
    uuids: List<String>,
    callback: Pigeon.Callback<List<Pigeon.Image>>?
) {
    val result = application.database().pictureDao().findByUuidList(uuids)
    callback?.success(result.map { it.toMessage() })
}
