/*
 * Converts a Pigeon.Record to a BillEntity, saves it through the bill DAO, then tells the callback
 * it finished.
 */
package cn.cysalor.tallynote

import app.alarm.model.BillEntity
import app.billdb.channel.Pigeon

class BillDbSaveTask(private val application: WdApplication, private val record : Pigeon.Record, private val callback: Pigeon.Callback<Void?>?) {
	suspend fun run() {
		val dao = application.database().billDao()
		dao.save(BillEntity.fromMessage(record))
		// This is reached only after save returns, so a thrown error skips the callback.
		callback?.success(null)
	}
}
