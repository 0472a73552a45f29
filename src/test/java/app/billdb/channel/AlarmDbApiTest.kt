/*
 * Robolectric tests that drive AlarmDbApi through its channels the way the Dart side does, via
 * DartSide, and check what each call answers. They pin down that a deleted reminder reads back as
 * null, which flag each list method filters on, that the count method answers the highest version,
 * and that a missing argument gives an error reply and stores nothing.
 */
package app.billdb.channel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlarmDbApiTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own DartSide, built when
     * first used.
     */
    private val dart by lazy { DartSide() }

    private fun reminders(method: String, vararg args: Any?) =
        dart.result("AlarmDbApi", method, Pigeon.ReminderCodec.INSTANCE, *args)

    /**
     * Compares sets of uuids, so the order of the returned list is not checked.
     */
    private fun uuids(method: String, vararg args: Any?) =
        (reminders(method, *args) as List<*>).map { (it as Pigeon.Reminder).uuid }.toSet()

    /**
     * Hour and minute are fixed at 21:30; only uuid, user, flags and version vary between rows.
     */
    private fun reminder(
        uuid: String, userUuid: String, isDeleted: Boolean = false, isSynced: Boolean = false, version: Long = 1,
    ): Pigeon.Reminder = Pigeon.Reminder.ReminderBuilder()
        .setUuid(uuid).setVersion(version).setHour(21).setMinute(30)
        .setIsDeleted(isDeleted).setIsSynced(isSynced).setUserUuid(userUuid).build()

    @Test
    fun savedReminderReadsBackUntilUpdatedDeletedOrCleared() {
        // Kept so its map can be compared field for field with what getReminder decodes.
        val first = reminder("r1", "u1")
        reminders("saveReminder", first)
        reminders("saveReminder", reminder("r2", "u1"))
        assertEquals(first.toMap(), (reminders("getReminder", "r1") as Pigeon.Reminder).toMap())

        // Changes only the local object; the stored row changes once updateReminder sends it.
        first.hour = 7
        reminders("updateReminder", first)
        assertEquals(7L, (reminders("getReminder", "r1") as Pigeon.Reminder).hour)

        reminders("deleteReminder", "r1")
        // After deleteReminder, getReminder answers null, and the row also drops out of the active
        // list below.
        assertNull(reminders("getReminder", "r1"))
        assertEquals(setOf("r2"), uuids("listActiveReminders", "u1", false))

        reminders("clearAll")
        assertNull(reminders("getReminder", "r2"))
    }

    @Test
    fun listsFilterByUserAndFlagAndVersionIsTheHighestOrZero() {
        listOf(
            reminder("a", "u1", version = 4),
            reminder("b", "u1", isDeleted = true, isSynced = true, version = 9),
            reminder("c", "u1", isSynced = true),
            reminder("d", "u2", version = 12),
        ).forEach { reminders("saveReminder", it) }

        // Gives a and c, the rows of u1 that are not deleted: b is deleted and d belongs to u2.
        assertEquals(setOf("a", "c"), uuids("listActiveReminders", "u1", false))
        // Gives b and c, the synced rows of u1, so this flag selects on isSynced, and deleted b is
        // included.
        assertEquals(setOf("b", "c"), uuids("listReminders", "u1", true))
        // Answers 9, the highest version among u1's rows, from deleted b; a and c have 4 and 1,
        // and d's 12 belongs to u2.
        assertEquals(9L, reminders("countReminders", "u1"))
        // A user with no rows gives 0, not null.
        assertEquals(0L, reminders("countReminders", "none"))
    }

    @Test
    fun missingArgumentIsAnErrorReplyAndStoresNothing() {
        // The null reminder reaches the api as null, and the reply holds an error instead of a
        // result.
        val reply = dart.call("AlarmDbApi", "saveReminder", Pigeon.ReminderCodec.INSTANCE, null)
        assertTrue(reply.toString(), "error" in reply)
        assertEquals(emptySet<String>(), uuids("listActiveReminders", "u1", false))
    }
}
