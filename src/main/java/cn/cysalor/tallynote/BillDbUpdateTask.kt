/*
 * Converts a Pigeon.Record to a BillEntity, updates the stored bill through the DAO, then signals
 * completion.
 */
package cn.cysalor.tallynote

import app.alarm.model.BillEntity
import app.billdb.channel.Pigeon

class BillDbUpdateTask(private val application: WdApplication, private val record : Pigeon.Record, private val callback: Pigeon.Callback<Void?>?) {
	suspend fun run() {
		val dao = application.database().billDao()
		dao.update(BillEntity.fromMessage(record))
		// This runs only once update has returned; an exception from update leaves the callback
		// uncalled.
		callback?.success(null)
	}
}
