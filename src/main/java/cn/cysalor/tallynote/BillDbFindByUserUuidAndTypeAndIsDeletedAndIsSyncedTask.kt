/*
 * Looks up bill rows by user uuid, type, deleted flag and synced flag, and hands them to the
 * callback as Pigeon.Record messages.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class BillDbFindByUserUuidAndTypeAndIsDeletedAndIsSyncedTask(private val application: WdApplication, private val userUuid : String, private val type : String, private val isDeleted : Boolean, private val isSynced : Boolean, private val callback: Pigeon.Callback<List<Pigeon.Record>>?) {
	suspend fun run() {
		val dao = application.database().billDao()
		// If callback is null, the safe call skips its argument, so the query and mapping never
		// run.
		callback?.success(dao.findByUserUuidAndTypeAndIsDeletedAndIsSynced(userUuid, type, isDeleted, isSynced).map { it.toMessage() })
	}
}
