/*
 * Works the same way as the save path: the table is cleared and the converted User inserted, so an
 * update leaves only this user stored.
 */
package cn.cysalor.tallynote

import app.alarm.model.User
import app.billdb.channel.Pigeon.Callback
import app.billdb.channel.Pigeon.UserProfile

/**
 * User: 更新用户
 */
suspend fun userUpdateCoroutine(
    application: WdApplication,
    profile: UserProfile,
    callback: Callback<Void?>?
) {
    val user = User.fromProfile(profile)
    val userDao = application.database().userDao()
    android.util.Log.d("MainActivity", "updateUser: $user\n message ${profile.uuid}")
    userDao.deleteAll()
    userDao.insert(user)
    callback?.success(null)
}
