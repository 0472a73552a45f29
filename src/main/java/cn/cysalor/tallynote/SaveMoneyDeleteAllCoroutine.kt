/*
 * Clears every saved-money record, then reports success with no payload.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun deleteAll(
    application: WdApplication,
    callback: Pigeon.Callback<Void?>?
) {
    application.database().saveMoneyDao().deleteAll()
    callback?.success(null)
}
