/*
 * Robolectric tests that call each BillDbApi channel the way the Dart side does and pin down what
 * it answers. Because several channel names do not say which filter they apply, the expected uuid
 * sets here are what records the filters each handler uses. Other tests cover read-back after
 * save, update, delete and clear, the version lookups that answer the highest version or 0, and
 * arguments that come back as error replies.
 */
package app.billdb.channel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillDbApiTest {
    private val dart by lazy { DartSide() }

    private fun bills(method: String, vararg args: Any?) =
        dart.result("BillDbApi", method, Pigeon.RecordCodec.INSTANCE, *args)

    /**
     * Compares sets of uuids, so the order of the returned list is not checked.
     */
    private fun uuids(method: String, vararg args: Any?) =
        (bills(method, *args) as List<*>).map { (it as Pigeon.Record).uuid }.toSet()

    @Test
    fun savedBillReadsBackUntilUpdatedDeletedOrCleared() {
        // Saved without a book, then read back whole to compare every field.
        val first = record("a", "u1", null, "out")
        bills("saveRecord", first)
        bills("saveRecord", record("b", "u1", "b1", "in"))
        assertEquals(first.toMap(), (bills("getRecord", "a") as Pigeon.Record).toMap())

        // Changes only the local object; the stored amount changes once updateRecord sends it.
        first.amount = 99
        bills("updateRecord", first)
        assertEquals(99L, (bills("getRecord", "a") as Pigeon.Record).amount)

        // A deleted record reads back as null and drops out of listAll.
        bills("deleteRecord", "a")
        assertNull(bills("getRecord", "a"))
        assertEquals(setOf("b"), uuids("listAll"))

        bills("clearAll")
        assertEquals(emptySet<String>(), uuids("listAll"))
    }

    @Test
    fun eachListAppliesTheFiltersItsHandlerRoutesTo() {
        listOf(
            record("a", "u1", "b1", "out"),
            record("b", "u1", "b1", "in", isSynced = true),
            record("c", "u1", "b2", "out", isDeleted = true),
            record("d", "u2", "b1", "out", isSynced = true),
            record("e", "u1", "b1", "out", isSynced = true),
        ).forEach { bills("saveRecord", it) }

        // listAll has no filter: the deleted row c and u2's row d are included.
        assertEquals(setOf("a", "b", "c", "d", "e"), uuids("listAll"))
        // Gives the four u1 rows whatever their type or flags, so this method filters by user
        // only.
        assertEquals(setOf("a", "b", "c", "e"), uuids("listByType", "u1"))
        // Gives the four rows in book b1, across users and types, so this filters by book only.
        assertEquals(setOf("a", "b", "d", "e"), uuids("listByCategory", "b1"))
        // Gives a, d and e, the out rows of book b1: the second argument is a type, and no date is
        // involved.
        assertEquals(setOf("a", "d", "e"), uuids("listByBookAndDate", "b1", "out"))
        // Gives a, c and e, the out rows of u1; deleted c is included, so no deleted filter
        // applies.
        assertEquals(setOf("a", "c", "e"), uuids("listByUserAndType", "u1", "out"))
        // listByBook and listDeleted hand their flag to the synced-flag lookups.
        assertEquals(setOf("b", "d", "e"), uuids("listByBook", "b1", true))
        // Gives a and c, the unsynced rows of u1; c is deleted yet still returned.
        assertEquals(setOf("a", "c"), uuids("listDeleted", "u1", false))
        // Gives only c: u1's out rows a and e are not deleted, so the flag here matches on
        // isDeleted.
        assertEquals(setOf("c"), uuids("listUnsynced", "u1", "out", true))
        // Gives a, d and e: the first string is a book uuid, and a is unsynced while d and e are
        // synced, so no synced filter applies.
        assertEquals(setOf("a", "d", "e"), uuids("listRecordsByUser", "b1", "out", false))
        // Gives only e, u1's out row that is not deleted and is synced; a is unsynced and c is
        // deleted.
        assertEquals(setOf("e"), uuids("listByRange", "u1", "out", false, true))
        // Gives only a, the out row in b1 that is neither deleted nor synced; d and e are synced.
        assertEquals(setOf("a"), uuids("listBookRecordsByTypeAndFilter", "b1", "out", false, false))
    }

    @Test
    fun versionLookupsAnswerTheHighestVersionOrZero() {
        bills("saveRecord", record("a", "u1", "b1", "out", version = 3))
        bills("saveRecord", record("b", "u1", "b2", "out", version = 7))
        bills("saveRecord", record("c", "u2", "b1", "out", version = 5))

        // Answers 5, the highest version in book b1 (a at 3, c at 5), not a sum of amounts.
        assertEquals(5L, bills("sumAmount", "b1"))
        // Answers 7 from b, the highest version across both of u1's books.
        assertEquals(7L, bills("countRecords", "u1"))
        // A book with no bills gives 0, not null.
        assertEquals(0L, bills("sumAmount", "none"))
        assertEquals(0L, bills("countRecords", "none"))
    }

    @Test
    fun missingArgumentsAreErrorRepliesAndStoreNothing() {
        val withoutUuid = record("x", "u1", "b1", "out")
        // Sets the uuid field to null through reflection, so the record is sent with no uuid.
        Pigeon.Record::class.java.getDeclaredField("uuid").apply { isAccessible = true }.set(withoutUuid, null)

        // Three bad calls: a record without uuid, a null record, and no arguments at all.
        for (args in listOf(arrayOf<Any?>(withoutUuid), arrayOf<Any?>(null), emptyArray())) {
            val reply = dart.call("BillDbApi", "saveRecord", Pigeon.RecordCodec.INSTANCE, *args)
            assertTrue(reply.toString(), "error" in reply)
        }
        // Sending 42 where getRecord casts to String fails the cast, and the error reply's code
        // names the exception class.
        val error = dart.call("BillDbApi", "getRecord", Pigeon.RecordCodec.INSTANCE, 42)["error"] as Map<*, *>
        assertEquals("ClassCastException", error["code"])
        // None of the failed saves left a row behind.
        assertEquals(emptySet<String>(), uuids("listAll"))
    }
}
