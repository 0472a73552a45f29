/*
 * Deletes the bill with the given uuid, then reports null success to the callback if present.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun billDeleteByUuidCoroutine(application: WdApplication, uuid: String, callback: Pigeon.Callback<Void?>?) {
    application.database().billDao().deleteByUuid(uuid)
    callback?.success(null)
}
