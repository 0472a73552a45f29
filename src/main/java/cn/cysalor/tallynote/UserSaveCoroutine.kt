/*
 * Stores the profile as the only user: the table is emptied, then the converted User is inserted.
 */
package cn.cysalor.tallynote

import app.alarm.model.User
import app.billdb.channel.Pigeon.Callback
import app.billdb.channel.Pigeon.UserProfile

/**
 * User: 保存用户到数据库
 */
suspend fun userSaveCoroutine(
    application: WdApplication,
    profile: UserProfile,
    callback: Callback<Void?>?
) {
    val user = User.fromProfile(profile)
    val userDao = application.database().userDao()
    android.util.Log.d("MainActivity", "insertUser: $user")
    // These two calls run outside any transaction, so if insert throws, the table stays empty and
    // no reply is sent.
    userDao.deleteAll()
    userDao.insert(user)
    callback?.success(null)
}
