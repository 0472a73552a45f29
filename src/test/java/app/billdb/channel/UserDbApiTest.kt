/*
 * Checks UserDbApi through the channel: the single stored user, merging a local user's data into a
 * signed-in user, and calls that fail. Records, categories and plans are made through their own
 * channel APIs, while book and account rows are written and read with SQL on the WdApplication
 * database the handlers use; the failure test drops tables there so the handlers' queries throw.
 */
package app.billdb.channel

import cn.cysalor.tallynote.WdApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDbApiTest {
    private val dart by lazy { DartSide() }

    private fun users(method: String, vararg args: Any?) =
        dart.result("UserDbApi", method, Pigeon.UserCodec.INSTANCE, *args)

    private fun user(uuid: String, defaultBookUuid: String = "book-$uuid"): Pigeon.UserProfile =
        Pigeon.UserProfile.UserProfileBuilder()
            .setUuid(uuid).setVersion(1).setToken(null).setGender("f").setUsername("Lin").setMobile(null)
            .setBirthYear(1990).setAvatarKey(null).setModifiedAt(1_700_000_000_000).setBindApple(false)
            .setBindWeChat(true).setTheme(null).setDetailSwitch(true).setSoundSwitch(false)
            .setDefaultBookName("Daily").setDefaultBookUuid(defaultBookUuid).build()

    /**
     * Nullable cast, so a null reply gives null rather than a failed cast.
     */
    private fun profile(value: Any?) = (value as Pigeon.UserProfile?)?.toMap()

    @Test
    fun oneUserIsKeptAndReadsBackUntilDeletedOrTheSessionIsCleared() {
        assertNull(users("getCurrentUser"))
        users("saveUser", user("u1"))
        val second = user("u2")
        // Saving u2 replaces u1: u1 no longer reads back by uuid.
        users("saveUser", second)
        assertEquals(second.toMap(), profile(users("getCurrentUser")))
        assertEquals(second.toMap(), profile(users("getUser", "u2")))
        assertNull(users("getUser", "u1"))

        second.username = "Lin Mei"
        users("updateUser", second)
        assertEquals(second.toMap(), profile(users("getCurrentUser")))

        users("deleteUser", "u2")
        assertNull(users("getCurrentUser"))

        users("saveUser", user("u3"))
        // clearSession removes the saved user.
        users("clearSession")
        assertNull(users("getUser", "u3"))
    }

    @Test
    fun mergeMovesTheLocalUsersRowsToTheNewUserAndItsDefaultBook() {
        val bills = { method: String, args: Array<Any?> -> dart.result("BillDbApi", method, Pigeon.RecordCodec.INSTANCE, *args) }
        bills("saveRecord", arrayOf(record("bill-local", "local", "book-local", "out")))
        bills("saveRecord", arrayOf(record("bill-other", "other", "book-other", "out")))
        dart.result("CategoryDbApi", "saveCategory", Pigeon.CategoryCodec.INSTANCE, category(1, "cat-local", "local", "book-local"))
        dart.result("SaveMoneyDbApi", "savePlan", Pigeon.PlanCodec.INSTANCE, plan("plan-local", "local"))
        val db = (dart.activity.application as WdApplication).database().openHelper.writableDatabase
        // Each table gets one row for local and one for other, so the check after the merge shows
        // that only local's rows move.
        for (table in listOf("book", "account")) {
            db.execSQL("INSERT INTO $table (uuid, userUuid) VALUES (?, ?)", arrayOf("$table-local", "local"))
            db.execSQL("INSERT INTO $table (uuid, userUuid) VALUES (?, ?)", arrayOf("$table-other", "other"))
        }

        // Worked case: local's bill moves to signed-in and to book-main, the signed-in user's
        // defaultBookUuid; other's bill keeps other and book-other.
        users("mergeUser", user("local"), user("signed-in", defaultBookUuid = "book-main"))

        val bill = { uuid: String -> bills("getRecord", arrayOf(uuid)) as Pigeon.Record }
        assertEquals("signed-in" to "book-main", bill("bill-local").let { it.userUuid to it.bookUuid })
        assertEquals("other" to "book-other", bill("bill-other").let { it.userUuid to it.bookUuid })
        // The category is now found under book-main, so the merge moved its book as well as its
        // user.
        val category = dart.result("CategoryDbApi", "getCategory", Pigeon.CategoryCodec.INSTANCE, "book-main", "cat-local")
        assertEquals("signed-in", (category as Pigeon.Category).userUuid)
        val plan = dart.result("SaveMoneyDbApi", "getPlan", Pigeon.PlanCodec.INSTANCE, "plan-local")
        assertEquals("signed-in", (plan as Pigeon.Plan).userUuid)
        for (table in listOf("book", "account")) {
            db.query("SELECT uuid, userUuid FROM $table ORDER BY uuid").use {
                // Reads each row as a uuid to userUuid pair; ORDER BY uuid puts the local row
                // first.
                val rows = generateSequence { if (it.moveToNext()) it.getString(0) to it.getString(1) else null }.toList()
                assertEquals(listOf("$table-local" to "signed-in", "$table-other" to "other"), rows)
            }
        }
    }

    @Test
    fun aDeleteOrMergeThatThrowsIsNotAnsweredAsSuccess() {
        dart.result("BillDbApi", "saveRecord", Pigeon.RecordCodec.INSTANCE, record("bill-local", "local", "book-local", "out"))
        val db = (dart.activity.application as WdApplication).database().openHelper.writableDatabase
        // With account gone the merge throws; the bill check below shows the record still on local
        // and book-local afterwards.
        db.execSQL("DROP TABLE account")
        val noReply = { method: String, args: Array<Any?> ->
            runCatching { dart.call("UserDbApi", method, Pigeon.UserCodec.INSTANCE, *args, seconds = 2) }.isFailure
        }
        assertTrue(noReply("mergeUser", arrayOf(user("local"), user("signed-in"))))
        val bill = dart.result("BillDbApi", "getRecord", Pigeon.RecordCodec.INSTANCE, "bill-local") as Pigeon.Record
        assertEquals("local" to "book-local", bill.userUuid to bill.bookUuid)

        // Dropping user makes deleteUser and clearSession throw as well.
        db.execSQL("DROP TABLE user")
        assertTrue(noReply("deleteUser", arrayOf("local")))
        assertTrue(noReply("clearSession", emptyArray()))
    }

    @Test
    fun missingArgumentIsAnErrorReply() {
        // The signed-in user is null.
        val reply = dart.call("UserDbApi", "mergeUser", Pigeon.UserCodec.INSTANCE, user("local"), null)
        assertTrue(reply.toString(), "error" in reply)
    }
}
