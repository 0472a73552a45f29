package cn.cysalor.tallynote

import app.billdb.channel.Pigeon.Callback

suspend fun userDeleteAllCoroutine(
    application: WdApplication,
    callback: Callback<Void?>?
) {
    // Success is reported only after deleteAll returns; if it throws, no reply is sent.
    val userDao = application.database().userDao()
    userDao.deleteAll()
    callback?.success(null)
}
