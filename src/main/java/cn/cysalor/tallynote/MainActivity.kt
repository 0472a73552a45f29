/*
 * Hosts the Flutter UI in an Android activity and connects Dart-side APIs to native handlers for
 * bills, categories, reminders, images, saving plans, users and key-value settings. onCreate
 * styles the system bars, pre-initializes the Umeng SDK, and then registers one handler instance
 * per API on the engine's binary messenger. Most handler methods cast the application to
 * WdApplication, launch a coroutine on its applicationScope, and hand the Dart callback to a
 * query, write function or Task object that completes it later. Several overrides only forward
 * their arguments by position to helper methods whose parameter names differ from theirs.
 * PrefsHandler is the exception: it answers synchronously from SharedPreferences.
 */
package cn.cysalor.tallynote

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.ViewCompat
import app.billdb.channel.AlarmDbApiSetup
import app.billdb.channel.BillDbApiSetup
import app.billdb.channel.CategoryDbApiSetup
import app.billdb.channel.Pigeon.AlarmDbApi
import app.billdb.channel.Pigeon.BillDbApi
import app.billdb.channel.Pigeon.Record as BillRecord
import app.billdb.channel.Pigeon.Callback
import app.billdb.channel.Pigeon.Category
import app.billdb.channel.Pigeon.CategoryDbApi
import app.billdb.channel.Pigeon.Image
import app.billdb.channel.Pigeon.ImageDbApi
import app.billdb.channel.Pigeon.Plan
import app.billdb.channel.Pigeon.Reminder
import app.billdb.channel.Pigeon.SaveMoneyDbApi
import app.billdb.channel.Pigeon.SettingsApi
import app.billdb.channel.Pigeon.UserDbApi
import app.billdb.channel.Pigeon.UserProfile
import app.billdb.channel.PictureDbApiSetup
import app.billdb.channel.SaveMoneyDbApiSetup
import app.billdb.channel.StorageApiSetup
import app.billdb.channel.UserDbApiSetup
import com.umeng.commonsdk.UMConfigure
import io.flutter.embedding.android.FlutterActivity
import kotlinx.coroutines.launch
import platform.DeviceApi
import platform.PlatformApi
import util.ChannelProvider

/**
 * Every handler is an inner class, so each instance holds a reference to this activity and reads
 * its application and context through it.
 */
class MainActivity : FlutterActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run first. FlutterActivity attaches its engine during super.onCreate, and the
        // flutterEngine read below depends on that.
        super.onCreate(savedInstanceState)

        // Enable dark status bar icons
        val insetsController = ViewCompat.getWindowInsetsController(window.decorView)
        // getWindowInsetsController can return null. The safe call then skips the icon setting
        // without failing, and the bars keep their default icon appearance.
        insetsController?.isAppearanceLightStatusBars = true

        // Transparent status and navigation bars
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // The channel argument comes from ChannelProvider.Instance at each onCreate, so it is
        // resolved again whenever the activity is recreated.
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", ChannelProvider.Instance.channel())
        UMConfigure.setLogEnabled(false)

        // If no engine is attached, nothing below runs. Dart calls on these channels would then
        // have no native handler in this activity.
        flutterEngine?.let { flutterEngine ->
            PlatformApi.Instance.setUp(flutterEngine.dartExecutor.binaryMessenger, this)
            DeviceApi.Instance.setUp(flutterEngine.dartExecutor.binaryMessenger)
            // Each setup call gets a new handler instance created in this onCreate. A recreated
            // activity therefore registers handlers that point at the new activity.
            UserDbApiSetup.setUpUserDbApi(
                flutterEngine.dartExecutor.binaryMessenger,
                UserHandler()
            )
            BillDbApiSetup.setUp(flutterEngine.dartExecutor.binaryMessenger, BillDbApiImpl())
            CategoryDbApiSetup.setUpCategoryDbApi(
                flutterEngine.dartExecutor.binaryMessenger,
                CategoryHandler()
            )
            AlarmDbApiSetup.setUp(flutterEngine.dartExecutor.binaryMessenger, AlarmHandler())
            PictureDbApiSetup.setUpPictureDbApi(
                flutterEngine.dartExecutor.binaryMessenger,
                PictureHandler()
            )
            SaveMoneyDbApiSetup.setUp(flutterEngine.dartExecutor.binaryMessenger, SaveMoneyHandler())
            // PrefsHandler is the one handler here whose methods reply before returning, without
            // launching a coroutine.
            StorageApiSetup.setUp(flutterEngine.dartExecutor.binaryMessenger, PrefsHandler())
        }
    }

    /**
     * Handles every bill-record call from Dart. Each override either launches one query or write
     * on the application scope, or forwards by position to one of the public non-override helpers
     * defined in this class.
     */
    inner class BillDbApiImpl : BillDbApi {
        /**
         * The result is produced by findByUserUuid with the user UUID alone; no type value is
         * received or applied here.
         */
        override fun listByType(userUuid: String, callback: Callback<List<BillRecord>>?) {
            // The cast throws ClassCastException if the manifest's application class is not
            // WdApplication. The same cast precedes every launch in these handlers.
            val app = application as WdApplication
            // The method returns right away. Dart gets the list only when the launched coroutine
            // calls the callback, and calls launched one after another are not ordered by anything
            // in this class.
            app.applicationScope.launch { findByUserUuid(app, userUuid, callback) }
        }

        /**
         * Despite the name, the query is findByBookUuid, keyed by the book UUID passed in.
         */
        override fun listByCategory(bookUuid: String, callback: Callback<List<BillRecord>>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                findByBookUuid(
                    app,
                    bookUuid,
                    callback
                )
            }
        }

        override fun listAll(callback: Callback<List<BillRecord>>?) {
            val app = application as WdApplication
            app.applicationScope.launch { findAll(app, callback) }
        }

        /**
         * Only bookUuid and type reach findByBookUuidAndType; no date value is part of this
         * signature.
         */
        override fun listByBookAndDate(
            bookUuid: String,
            type: String,
            callback: Callback<List<BillRecord>>?
        ) {
            val app = application as WdApplication
            app.applicationScope.launch {
                findByBookUuidAndType(
                    app,
                    bookUuid,
                    type,
                    callback
                )
            }
        }

        override fun listByUserAndType(
            userUuid: String,
            type: String,
            callback: Callback<List<BillRecord>>?
        ) {
            val app = application as WdApplication
            app.applicationScope.launch {
                findByUserUuidAndType(
                    app,
                    userUuid,
                    type,
                    callback
                )
            }
        }

        /**
         * The Long sent back to Dart is whatever BillDbFindVersionByBookUuidTask produces for this
         * book UUID.
         */
        override fun sumAmount(bookUuid: String, callback: Callback<Long>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                BillDbFindVersionByBookUuidTask(
                    app,
                    bookUuid,
                    callback
                ).run()
            }
        }

        /**
         * This helper has no override keyword, so it is not part of BillDbApi. Dart reaches it
         * only through listByBook.
         */
        fun listByBookAndSynced(bookUuid: String, isSync: Boolean, callback: Callback<List<BillRecord>>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                findByBookUuidAndIsSynced(
                    app,
                    bookUuid,
                    isSync,
                    callback
                )
            }
        }

        /**
         * Not part of BillDbApi; listDeleted is its only caller here.
         */
        fun listByUserAndSynced(userUuid: String, isSync: Boolean, callback: Callback<List<BillRecord>>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                findByUserUuidAndIsSynced(
                    app,
                    userUuid,
                    isSync,
                    callback
                )
            }
        }

        /**
         * Not part of BillDbApi; listRecordsByUser forwards to it.
         */
        fun listByBookTypeAndDeleted(bookUuid: String, type: String, isDeleted: Boolean, callback: Callback<List<BillRecord>>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                findByBookUuidAndTypeAndIsDeleted(
                    app,
                    bookUuid,
                    type,
                    isDeleted,
                    callback
                )
            }
        }

        /**
         * Not part of BillDbApi; listUnsynced forwards to it. A Task object is built and run
         * inside the coroutine, with a new instance for every call.
         */
        fun listByUserTypeAndDeleted(userUuid: String, type: String, isDeleted: Boolean, callback: Callback<List<BillRecord>>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                BillDbFindByUserUuidAndTypeAndIsDeletedTask(
                    app,
                    userUuid,
                    type,
                    isDeleted,
                    callback
                ).run()
            }
        }

        /**
         * Not part of BillDbApi; listByRange is the caller, with its four filters in the same
         * order.
         */
        fun listByUserTypeDeletedAndSynced(
            userUuid: String,
            type: String,
            isDeleted: Boolean,
            isSync: Boolean,
            callback: Callback<List<BillRecord>>?
        ) {
            val app = application as WdApplication
            app.applicationScope.launch {
                BillDbFindByUserUuidAndTypeAndIsDeletedAndIsSyncedTask(
                    app,
                    userUuid,
                    type,
                    isDeleted,
                    isSync,
                    callback
                ).run()
            }
        }

        /**
         * Not part of BillDbApi; listBookRecordsByTypeAndFilter forwards to it.
         */
        fun listByBookTypeDeletedAndSynced(
            bookUuid: String,
            type: String,
            isDeleted: Boolean,
            isSync: Boolean,
            callback: Callback<List<BillRecord>>?
        ) {
            val app = application as WdApplication
            app.applicationScope.launch {
                findByBookUuidAndTypeAndIsDeletedAndIsSynced(
                    app,
                    bookUuid,
                    type,
                    isDeleted,
                    isSync,
                    callback
                )
            }
        }

        override fun listByRange(
            userUuid: String,
            type: String,
            isDeleted: Boolean,
            isSync: Boolean,
            callback: Callback<List<BillRecord>>?
        ) {
            // listByRange only forwards its four filter arguments unchanged to
            // listByUserTypeDeletedAndSynced. The user, type, deleted and sync filters are applied
            // inside that coroutine.
            listByUserTypeDeletedAndSynced(userUuid, type, isDeleted, isSync, callback)
        }

        /**
         * billDeleteAllCoroutine receives no user or book key, so nothing here narrows the
         * deletion.
         */
        override fun clearAll(callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch { billDeleteAllCoroutine(app, callback) }
        }

        override fun deleteRecord(uuid: String, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                billDeleteByUuidCoroutine(
                    app,
                    uuid,
                    callback
                )
            }
        }

        /**
         * The single record, or whatever the task reports for an unknown UUID, comes back through
         * the callback inside BillDbFindByUuidTask.
         */
        override fun getRecord(uuid: String, callback: Callback<BillRecord>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                BillDbFindByUuidTask(
                    app,
                    uuid,
                    callback
                ).run()
            }
        }

        /**
         * The count handed to Dart is produced by BillDbFindVersionByUserUuidTask for this user.
         */
        override fun countRecords(userUuid: String, callback: Callback<Long>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                BillDbFindVersionByUserUuidTask(
                    app,
                    userUuid,
                    callback
                ).run()
            }
        }

        /**
         * Saving and updating go through separate task classes, BillDbSaveTask and
         * BillDbUpdateTask. Dart has to pick the matching method for a new record or an existing
         * one.
         */
        override fun saveRecord(message: BillRecord, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch { BillDbSaveTask(app, message, callback).run() }
        }

        override fun updateRecord(message: BillRecord, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch { BillDbUpdateTask(app, message, callback).run() }
        }

        override fun listBookRecordsByTypeAndFilter(
            bookUuid: String,
            type: String,
            isDeleted: Boolean,
            isSync: Boolean,
            callback: Callback<List<BillRecord>>?
        ) {
            // All five arguments pass through by position, in the order (bookUuid, type,
            // isDeleted, isSync), to listByBookTypeDeletedAndSynced.
            listByBookTypeDeletedAndSynced(bookUuid, type, isDeleted, isSync, callback)
        }

        override fun listByBook(
            bookUuid: String,
            isDeleted: Boolean,
            callback: Callback<List<BillRecord>>?
        ) {
            // The isDeleted argument is passed into the isSync parameter of listByBookAndSynced,
            // which hands it to findByBookUuidAndIsSynced. The flag therefore reaches
            // the query whose name is about sync state.
            listByBookAndSynced(bookUuid, isDeleted, callback)
        }

        override fun listDeleted(
            userUuid: String,
            isDeleted: Boolean,
            callback: Callback<List<BillRecord>>?
        ) {
            // The isDeleted argument becomes isSync for findByUserUuidAndIsSynced.
            // Renaming either side must keep the positional order.
            listByUserAndSynced(userUuid, isDeleted, callback)
        }

        override fun listUnsynced(
            userUuid: String,
            type: String,
            isDeleted: Boolean,
            callback: Callback<List<BillRecord>>?
        ) {
            // Arguments go through positionally to listByUserTypeAndDeleted as (userUuid, type,
            // isDeleted).
            listByUserTypeAndDeleted(userUuid, type, isDeleted, callback)
        }

        override fun listRecordsByUser(
            bookUuid: String,
            type: String,
            isDeleted: Boolean,
            callback: Callback<List<BillRecord>>?
        ) {
            // The third argument goes to listByBookTypeAndDeleted, which passes it to
            // findByBookUuidAndTypeAndIsDeleted.
            listByBookTypeAndDeleted(bookUuid, type, isDeleted, callback)
        }
    }

    /**
     * Handles reminder calls from Dart. Each call launches one alarm coroutine function with the
     * application and the callback, or forwards to one of the two helpers at the end of this
     * class.
     */
    inner class AlarmHandler : AlarmDbApi {
        override fun clearAll(callback: Callback<Void?>?) {
            val app = application as WdApplication
            // alarmDeleteAllCoroutine is given only the application and the callback, with no user
            // filter.
            app.applicationScope.launch { alarmDeleteAllCoroutine(app, callback) }
        }

        override fun deleteReminder(uuid: String, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                alarmDeleteByUuidCoroutine(
                    app,
                    uuid,
                    callback
                )
            }
        }

        override fun getReminder(uuid: String, callback: Callback<Reminder>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                alarmFindByUuidCoroutine(
                    app,
                    uuid,
                    callback
                )
            }
        }

        override fun listActiveReminders(
            userUuid: String,
            isDeleted: Boolean,
            callback: Callback<List<Reminder>>?
        ) {
            // listActiveReminders delegates to listByUserAndDeleted, whose query filters on the
            // deleted flag.
            listByUserAndDeleted(userUuid, isDeleted, callback)
        }

        /**
         * The count returned to Dart comes from alarmFindVersionByUserUuidCoroutine.
         */
        override fun countReminders(userUuid: String, callback: Callback<Long>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                alarmFindVersionByUserUuidCoroutine(
                    app,
                    userUuid,
                    callback
                )
            }
        }

        override fun listReminders(
            userUuid: String,
            isDeleted: Boolean,
            callback: Callback<List<Reminder>>?
        ) {
            // The isDeleted argument lands in the isSync parameter of listByUserAndSynced and then
            // reaches alarmFindByUserUuidAndIsSyncedCoroutine.
            listByUserAndSynced(userUuid, isDeleted, callback)
        }

        /**
         * Save and update call different coroutine functions, alarmSaveCoroutine and
         * alarmUpdateCoroutine.
         */
        override fun saveReminder(message: Reminder, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                alarmSaveCoroutine(
                    app,
                    message,
                    callback
                )
            }
        }

        override fun updateReminder(message: Reminder, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                alarmUpdateCoroutine(
                    app,
                    message,
                    callback
                )
            }
        }

        /**
         * Not part of AlarmDbApi; listActiveReminders is its caller.
         */
        fun listByUserAndDeleted(
            userUuid: String,
            isDeleted: Boolean,
            callback: Callback<List<Reminder>>?
        ) {
            val app = application as WdApplication
            app.applicationScope.launch {
                alarmFindByUserUuidAndIsDeletedCoroutine(
                    app,
                    userUuid,
                    isDeleted,
                    callback
                )
            }
        }

        /**
         * Not part of AlarmDbApi; listReminders is its caller.
         */
        fun listByUserAndSynced(
            userUuid: String,
            isSync: Boolean,
            callback: Callback<List<Reminder>>?
        ) {
            val app = application as WdApplication
            app.applicationScope.launch {
                alarmFindByUserUuidAndIsSyncedCoroutine(
                    app,
                    userUuid,
                    isSync,
                    callback
                )
            }
        }
    }

    /**
     * Answers settings calls synchronously on the calling thread from one private
     * SharedPreferences file. A key must be read with the same type it was written with, or
     * SharedPreferences throws ClassCastException.
     */
    private inner class PrefsHandler : SettingsApi {
        /**
         * The getter calls getSharedPreferences on each access instead of storing the object. The
         * framework returns the same cached instance for a given name, so every method sees the
         * same data.
         */
        private val prefs get() = context.getSharedPreferences("wandou_tally", MODE_PRIVATE)
        override fun getString2(key: String, callback: Callback<String?>?) {
            // A key that was never set returns null to Dart.
            callback?.success(prefs.getString(key, null))
        }

        override fun setString(key: String, value: String?, callback: Callback<Void?>?) {
            // apply updates the in-memory map at once and writes to disk in the background, so a
            // getString2 right after this success already sees the value. A null value through
            // putString removes the key.
            prefs.edit().putString(key, value).apply()
            callback?.success(null)
        }

        override fun getBool(key: String, callback: Callback<Boolean?>?) {
            // A missing key reads as false, so Dart cannot tell an unset flag from one set to
            // false.
            callback?.success(prefs.getBoolean(key, false))
        }

        override fun setBool(key: String, value: Boolean?, callback: Callback<Void?>?) {
            // Null removes the key instead of storing a value. For example, setBool("k", null)
            // followed by getBool("k") returns false, the default.
            if (value == null) {
                prefs.edit().remove(key).apply()
            } else {
                prefs.edit().putBoolean(key, value).apply()
            }
            callback?.success(null)
        }

        override fun getLong2(key: String, callback: Callback<Long?>?) {
            // A missing key reads as 0L. After setLong(key, null) removes the entry, getLong2
            // returns 0.
            callback?.success(prefs.getLong(key, 0L))
        }

        override fun setLong(key: String, value: Long?, callback: Callback<Void?>?) {
            if (value == null) {
                prefs.edit().remove(key).apply()
            } else {
                prefs.edit().putLong(key, value).apply()
            }
            callback?.success(null)
        }

    }

    /**
     * Handles user-profile calls from Dart. Every method launches one user coroutine function on
     * the application scope and passes the callback on for the reply.
     */
    inner class UserHandler : UserDbApi {
        override fun getCurrentUser(callback: Callback<UserProfile>?) {
            val app = application as WdApplication
            app.applicationScope.launch { userFindCurrentCoroutine(app, callback) }
        }

        override fun updateUser(messageUser: UserProfile, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch { userUpdateCoroutine(app, messageUser, callback) }
        }

        /**
         * Both profiles are passed to userMigrateToUserCoroutine in the order (localUser,
         * newUser). Swapping them would swap the source and the target of the migration.
         */
        override fun mergeUser(localUser: UserProfile, newUser: UserProfile, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                userMigrateToUserCoroutine(
                    app, localUser, newUser,
                    callback
                )
            }
        }

        /**
         * Ending the session here means calling userDeleteAllCoroutine, with no user UUID given.
         */
        override fun clearSession(callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch { userDeleteAllCoroutine(app, callback) }
        }

        override fun saveUser(messageUser: UserProfile, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch { userSaveCoroutine(app, messageUser, callback) }
        }

        override fun deleteUser(userUuid: String, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch { userDeleteByUuidCoroutine(app, userUuid, callback) }
        }

        override fun getUser(userUuid: String, callback: Callback<UserProfile>?) {
            val app = application as WdApplication
            app.applicationScope.launch { userFindByUuidCoroutine(app, userUuid, callback) }
        }
    }

    /**
     * Handles category calls from Dart. Most calls build a task object inside a coroutine and run
     * it; the rest forward by position to the non-override helpers below.
     */
    inner class CategoryHandler : CategoryDbApi {
        override fun listByBook(
            bookUuid: String,
            callback: Callback<List<Category>>?
        ) {
            val app = application as WdApplication
            app.applicationScope.launch {
                CategoryDbFindByBookUuidTask(
                    app,
                    bookUuid,
                    callback
                ).run()
            }
        }

        override fun listCategories(
            bookUuid: String,
            isDeleted: Boolean,
            callback: Callback<List<Category>>?
        ) {
            // Forwards bookUuid and isDeleted unchanged to listByBookAndDeleted.
            listByBookAndDeleted(bookUuid, isDeleted, callback)
        }

        /**
         * The Long for Dart is what CategoryFindMaxSortOrderByBookUuidAndTypeTask produces for
         * this book and type pair.
         */
        override fun countCategories(bookUuid: String, type: String, callback: Callback<Long>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                CategoryFindMaxSortOrderByBookUuidAndTypeTask(
                    app,
                    bookUuid,
                    type,
                    callback
                ).run()
            }
        }

        /**
         * Deletion is keyed by both the book UUID and the category UUID, and both go to the task
         * in that order.
         */
        override fun deleteCategory(bookUuid: String, uuid: String, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                CategoryDbDeleteByBookUuidAndUuidTask(
                    app,
                    bookUuid,
                    uuid,
                    callback
                ).run()
            }
        }

        override fun getCategory(bookUuid: String, uuid: String, callback: Callback<Category>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                CategoryFindByBookUuidAndUuidTask(
                    app,
                    bookUuid,
                    uuid,
                    callback
                ).run()
            }
        }

        /**
         * The count comes from CategoryFindVersionByUserUuidTask.
         */
        override fun countByUser(userUuid: String, callback: Callback<Long>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                CategoryFindVersionByUserUuidTask(app, userUuid, callback).run()
            }
        }

        override fun clearAll(callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch { CategoryDbDeleteAllTask(app, callback).run() }
        }

        /**
         * Saving and updating use different tasks, CategorySaveTask and CategoryUpdateTask.
         */
        override fun saveCategory(message: Category, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch { CategorySaveTask(app, message, callback).run() }
        }

        override fun updateCategory(message: Category, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch { CategoryUpdateTask(app, message, callback).run() }
        }

        /**
         * Not part of CategoryDbApi; listCategories is its caller.
         */
        fun listByBookAndDeleted(
            bookUuid: String,
            isDeleted: Boolean,
            callback: Callback<List<Category>>?
        ) {
            val app = application as WdApplication
            app.applicationScope.launch {
                CategoryFindByBookUuidAndIsDeletedTask(
                    app,
                    bookUuid,
                    isDeleted,
                    callback
                ).run()
            }
        }

        /**
         * Not part of CategoryDbApi; listActive forwards its isActive flag here as isDeleted.
         */
        fun listByUserAndDeleted(
            userUuid: String,

            isDeleted: Boolean,
            callback: Callback<List<Category>>?
        ) {
            val app = application as WdApplication
            app.applicationScope.launch {
                CategoryFindByUserUuidAndIsDeletedTask(
                    app,
                    userUuid,
                    isDeleted,
                    callback
                ).run()
            }
        }

        /**
         * Not part of CategoryDbApi; listByUserAndType forwards to it.
         */
        fun listByUserTypeAndDeleted(
            userUuid: String,
            type: String,
            isDeleted: Boolean,
            callback: Callback<List<Category>>?
        ) {
            val app = application as WdApplication
            app.applicationScope.launch {
                CategoryFindByUserUuidAndTypeAndIsDeletedTask(
                    app,
                    userUuid,
                    type,
                    isDeleted,
                    callback
                ).run()
            }
        }

        /**
         * Not part of CategoryDbApi; listSystem forwards to it.
         */
        fun listByUserAndSynced(
            userUuid: String,
            isSynced: Boolean,
            callback: Callback<List<Category>>?
        ) {
            val app = application as WdApplication
            app.applicationScope.launch {
                CategoryFindByUserUuidAndIsSyncedTask(
                    app,
                    userUuid,
                    isSynced,
                    callback
                ).run()
            }
        }

        override fun listActive(
            userUuid: String,
            isActive: Boolean,
            callback: Callback<List<Category>>?
        ) {
            // The isActive flag is passed straight through as the isDeleted parameter, which
            // CategoryFindByUserUuidAndIsDeletedTask receives.
            listByUserAndDeleted(userUuid, isActive, callback)
        }

        override fun listSystem(userUuid: String, isSynced: Boolean, callback: Callback<List<Category>>?) {
            // The Boolean is forwarded as isSynced to CategoryFindByUserUuidAndIsSyncedTask.
            listByUserAndSynced(userUuid, isSynced, callback)
        }

        override fun listByUserAndType(
            userUuid: String,
            type: String,
            isDeleted: Boolean,
            callback: Callback<List<Category>>?
        ) {
            // The arguments keep their order (userUuid, type, isDeleted) into
            // listByUserTypeAndDeleted.
            listByUserTypeAndDeleted(userUuid, type, isDeleted, callback)
        }
    }

    /**
     * Handles saving-plan calls from Dart. It calls plain functions such as deleteAll, findByUuid
     * and save with the application as first argument, and those names are partly shared with
     * calls made by other handlers.
     */
    inner class SaveMoneyHandler : SaveMoneyDbApi {
        override fun deleteAll(callback: Callback<Void?>?) {
            val app = application as WdApplication
            // The two-argument call cannot match this one-parameter override, so it resolves to a
            // different deleteAll that takes the application. Changing either signature could
            // change which function this line calls.
            app.applicationScope.launch { deleteAll(app, callback) }
        }

        override fun deletePlan(uuid: String, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                deleteByUuid(
                    app,
                    uuid,
                    callback
                )
            }
        }

        override fun getPlan(uuid: String, callback: Callback<Plan>?) {
            val app = application as WdApplication
            app.applicationScope.launch { findByUuid(app, uuid, callback) }
        }

        /**
         * The count sent back comes from findVersionByUserUuid.
         */
        override fun countPlans(userUuid: String, callback: Callback<Long>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                findVersionByUserUuid(
                    app,
                    userUuid,
                    callback
                )
            }
        }

        /**
         * New plans go through save, while updatePlan uses saveMoneyUpdateCoroutine.
         */
        override fun savePlan(message: Plan, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch { save(app, message, callback) }
        }

        override fun listPlans(userUuid: String, isActive: Boolean, callback: Callback<List<Plan>>?) {
            // isActive becomes the flag given to findByUserUuidAndIsSynced.
            listByUserAndSynced(userUuid, isActive, callback)
        }

        /**
         * The name findByUserUuid is also called from BillDbApiImpl. Here the Callback<List<Plan>>
         * type is what separates the two calls.
         */
        override fun listPlansByUser(userUuid: String, callback: Callback<List<Plan>>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                findByUserUuid(
                    app,
                    userUuid,
                    callback
                )
            }
        }

        /**
         * Not part of SaveMoneyDbApi; listPlans forwards to it. The findByUserUuidAndIsSynced name
         * matches the bill lookup, and the callback's element type separates the two calls.
         */
        fun listByUserAndSynced(
            userUuid: String,
            isSynced: Boolean,
            callback: Callback<List<Plan>>?
        ) {
            val app = application as WdApplication
            app.applicationScope.launch {
                findByUserUuidAndIsSynced(
                    app,
                    userUuid,
                    isSynced,
                    callback
                )
            }
        }

        override fun updatePlan(message: Plan, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch { saveMoneyUpdateCoroutine(app, message, callback) }
        }
    }

    /**
     * Handles image calls from Dart. Each call launches a single lookup or write on the
     * application scope with the callback.
     */
    inner class PictureHandler : ImageDbApi {
        override fun clearAll(callback: Callback<Void?>?) {
            val app = application as WdApplication
            // PictureDeleteAllTask receives no data or UUID key.
            app.applicationScope.launch { PictureDeleteAllTask(app, callback).run() }
        }

        /**
         * Images are looked up by the UUID of the data they belong to, not by their own UUIDs.
         */
        override fun listImages(dataUuid: String, callback: Callback<List<Image>>?) {
            val app = application as WdApplication
            app.applicationScope.launch {
                findByDataUuid(
                    app,
                    dataUuid,
                    callback
                )
            }
        }

        /**
         * The UUID list is passed to findByUuidList as received, so an empty list goes through
         * unchanged.
         */
        override fun getImages(uuidList: MutableList<String>, callback: Callback<List<Image>>?) {
            val app = application as WdApplication
            app.applicationScope.launch { findByUuidList(app, uuidList, callback) }
        }

        /**
         * The whole list goes to update in a single call, so saving here means calling update, not
         * a separate insert function.
         */
        override fun saveImages(pictureList: MutableList<Image>, callback: Callback<Void?>?) {
            val app = application as WdApplication
            app.applicationScope.launch { update(app, pictureList, callback) }
        }
    }

}
