/*
 * Deletes the saved-money record with the given UUID, then signals success with no payload.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

suspend fun deleteByUuid(
    application: WdApplication,
    uuid: String,
    callback: Pigeon.Callback<Void?>?
) {
    application.database().saveMoneyDao().deleteByUuid(uuid)
    callback?.success(null)
}
