/*
 * Deletes every bill row, then reports null success to the callback if one is given.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun billDeleteAllCoroutine(application: WdApplication, callback: Pigeon.Callback<Void?>?) {
    application.database().billDao().deleteAll()
    callback?.success(null)
}
