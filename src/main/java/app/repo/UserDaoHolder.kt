/*
 * Holds a UserDao that is passed in at construction and kept private.
 */
package app.repo

import app.alarm.db.UserDao

class UserDaoHolder(private val userDao: UserDao)
