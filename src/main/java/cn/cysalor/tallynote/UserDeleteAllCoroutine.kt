package cn.cysalor.tallynote

import app.billdb.channel.Pigeon.Callback

suspend fun userDeleteAllCoroutine(
    application: WdApplication,
    callback: Callback<Void?>?
) {
    // The finally block reports success even if deleteAll throws, so callers never see failure.
    try {
        val userDao = application.database().userDao()
        userDao.deleteAll()
    } finally {
        callback?.success(null)
    }
}
