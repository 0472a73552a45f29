package cn.cysalor.tallynote

import android.app.Application
import androidx.room.Room
import app.alarm.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Holds what outlives the activities: the scope the channel tasks run in, off the main thread,
 * and the one Room database, built on first use.
 */
class WdApplication : Application() {
    /**
     * SupervisorJob keeps one failing child from cancelling the scope and the other tasks in it.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * database.
     */
    private val appDatabase by lazy {
        Room.databaseBuilder(this, AppDatabase::class.java, "tally_note.db").build()
    }

    fun database(): AppDatabase = appDatabase
}
