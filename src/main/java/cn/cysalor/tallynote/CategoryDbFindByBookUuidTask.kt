/*
 * Loads every category for a book uuid and returns them to the callback as Pigeon.Category
 * messages.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class CategoryDbFindByBookUuidTask(private val application: WdApplication, private val bookUuid : String, private val callback: Pigeon.Callback<List<Pigeon.Category>>?) {
	suspend fun run() {
		val dao = application.database().categoryDao()
		// A null callback skips this whole argument, so the query does not run.
		callback?.success(dao.findByBookUuid(bookUuid).map { it.toMessage() })
	}
}
