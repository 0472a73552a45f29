/*
 * Looks up bill rows by user uuid, type and deleted flag, and returns them through the callback as
 * Pigeon.Record messages.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class BillDbFindByUserUuidAndTypeAndIsDeletedTask(private val application: WdApplication, private val userUuid : String, private val type : String, private val isDeleted : Boolean, private val callback: Pigeon.Callback<List<Pigeon.Record>>?) {
	suspend fun run() {
		val dao = application.database().billDao()
		// A null callback means this argument is never evaluated, so no query runs.
		callback?.success(dao.findByUserUuidAndTypeAndIsDeleted(userUuid, type, isDeleted).map { it.toMessage() })
	}
}
