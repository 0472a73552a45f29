/*
 * Calls the picture DAO's `deleteAll` from a coroutine, then reports completion to the optional
 * callback with a null success.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class PictureDeleteAllTask(
    private val application: WdApplication,
    private val callback: Pigeon.Callback<Void?>?
) {
    suspend fun run() {
        application.database().pictureDao().deleteAll()
        callback?.success(null)
    }
}
