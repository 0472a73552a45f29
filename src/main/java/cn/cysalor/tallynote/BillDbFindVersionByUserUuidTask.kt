/*
 * Reads the bill version stored for a user uuid and reports it to the callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class BillDbFindVersionByUserUuidTask(private val application: WdApplication, private val userUuid : String, private val callback: Pigeon.Callback<Long>?) {
	suspend fun run() {
		val dao = application.database().billDao()
		// A null version from the DAO becomes 0 before it reaches the callback.
		callback?.success(dao.findVersionByUserUuid(userUuid)?: 0)
	}
}
