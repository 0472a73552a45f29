/*
 * Converts the Pigeon category to the `Category` model, applies it with the DAO's `update`, and
 * then reports completion.
 */
package cn.cysalor.tallynote

import app.billdb.channel.Pigeon
import app.alarm.model.Category

class CategoryUpdateTask(
    private val application: WdApplication,
    private val category: Pigeon.Category,
    private val callback: Pigeon.Callback<Void?>?
) {
    suspend fun run() {
        application.database().categoryDao().update(Category.fromMessage(category))
        // The callback gets `success(null)` only once `update` has returned normally.
        callback?.success(null)
    }
}
