/*
 * Looks up one user by uuid through the user DAO and replies with its UserProfile, or with null
 * when no user matches.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon.Callback
import app.billdb.channel.Pigeon.UserProfile

/**
 * User: 通过 uuid 查询单个用户
 */
suspend fun userFindByUuidCoroutine(
    application: WdApplication,
    uuid: String,
    callback: Callback<UserProfile>?
) {
    val userDao = application.database().userDao()
    val user = userDao.findByUuid(uuid)
    if (user == null) {
        callback?.success(null)
    } else {
        callback?.success(user.toUserProfile())
    }
}
