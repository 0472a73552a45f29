/*
 * Converts each image message to a Picture and updates it, one call per item.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon
import app.alarm.model.Picture

suspend fun update(
    application: WdApplication,
    images: List<Pigeon.Image>,
    callback: Pigeon.Callback<Void?>?
) {
    val dao = application.database().pictureDao()
    for (item in images) {
        dao.update(Picture.fromMessage(item))
    }
    // Success is sent only after every update has returned.
    callback?.success(null)
}
