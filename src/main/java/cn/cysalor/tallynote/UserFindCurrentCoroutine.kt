/*
 * Replies with the profile of the first row that findCurrent returns, or with null when the list
 * is empty; any later rows are ignored.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon.Callback
import app.billdb.channel.Pigeon.UserProfile

/**
 * User: 查询当前用户
 */
suspend fun userFindCurrentCoroutine(
    application: WdApplication,
    callback: Callback<UserProfile>?
) {
    val userDao = application.database().userDao()
    val users = userDao.findCurrent()
    if (users.isNotEmpty()) {
        callback?.success(users[0].toUserProfile())
    } else {
        callback?.success(null)
    }
}
