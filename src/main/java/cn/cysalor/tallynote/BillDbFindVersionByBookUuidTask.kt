/*
 * Reads the bill version stored for a book uuid and reports it to the callback.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class BillDbFindVersionByBookUuidTask(private val application: WdApplication, private val bookUuid : String, private val callback: Pigeon.Callback<Long>?) {
	suspend fun run() {
		val dao = application.database().billDao()
		// A null version from the DAO is reported as 0, so the callback never receives null.
		callback?.success(dao.findVersionByBookUuid(bookUuid)?: 0)
	}
}
