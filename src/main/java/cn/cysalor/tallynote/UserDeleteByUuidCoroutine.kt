package cn.cysalor.tallynote

import app.billdb.channel.Pigeon.Callback

/**
 * User: 通过 uuid 删除单个用户
 */
suspend fun userDeleteByUuidCoroutine(
    application: WdApplication,
    uuid: String,
    callback: Callback<Void?>?
) {
    // Success is reported only after the delete returns, not when it throws.
    val userDao = application.database().userDao()
    userDao.deleteByUuid(uuid)
    callback?.success(null)
}
