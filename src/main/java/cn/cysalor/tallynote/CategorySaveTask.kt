/*
 * Converts the incoming Pigeon category to the `Category` model, stores it with the DAO's `save`,
 * then signals completion.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon
import app.alarm.model.Category

class CategorySaveTask(
    private val application: WdApplication,
    private val category: Pigeon.Category,
    private val callback: Pigeon.Callback<Void?>?
) {
    suspend fun run() {
        application.database().categoryDao().save(Category.fromMessage(category))
        // Success is sent only after `save` returns, so if `save` throws, the callback is never
        // called.
        callback?.success(null)
    }
}
