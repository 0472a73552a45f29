/*
 * Deletes the category matching both a book uuid and a category uuid, then signals completion to
 * the callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class CategoryDbDeleteByBookUuidAndUuidTask(private val application: WdApplication, private val bookUuid : String, private val uuid : String, private val callback: Pigeon.Callback<Void?>?) {
	suspend fun run() {
		val dao = application.database().categoryDao()
		dao.deleteByBookUuidAndUuid(bookUuid, uuid)
		// Success is reported after the delete call returns.
		callback?.success(null)
	}
}
