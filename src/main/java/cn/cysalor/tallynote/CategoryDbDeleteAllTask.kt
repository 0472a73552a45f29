/*
 * Removes every category row through the category DAO, then signals completion to the callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class CategoryDbDeleteAllTask(private val application: WdApplication, private val callback: Pigeon.Callback<Void?>?) {
	suspend fun run() {
		val dao = application.database().categoryDao()
		dao.deleteAll()
		// The callback is reached only after deleteAll returns.
		callback?.success(null)
	}
}
