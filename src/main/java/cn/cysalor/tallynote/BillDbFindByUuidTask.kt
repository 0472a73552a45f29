/*
 * Loads one bill by uuid and reports it to the callback as a Pigeon.Record.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon

class BillDbFindByUuidTask(private val application: WdApplication, private val uuid : String, private val callback: Pigeon.Callback<Pigeon.Record>?) {
	suspend fun run() {
		val dao = application.database().billDao()
		// When findByUuid returns null, success receives null rather than a record.
		callback?.success(dao.findByUuid(uuid)?.toMessage())
	}
}
