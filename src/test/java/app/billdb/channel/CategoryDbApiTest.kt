/*
 * Drives the CategoryDbApi handlers as the Dart side would, sending Pigeon.Category messages over
 * CategoryCodec through DartSide. categories() fails the test on an error reply, so the
 * missing-argument test uses dart.call to see the error map itself.
 */
package app.billdb.channel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryDbApiTest {
    private val dart by lazy { DartSide() }

    private fun categories(method: String, vararg args: Any?) =
        dart.result("CategoryDbApi", method, Pigeon.CategoryCodec.INSTANCE, *args)

    /**
     * Reduces a list reply to a set of uuids, so the checks ignore the order of the list.
     */
    private fun uuids(method: String, vararg args: Any?) =
        (categories(method, *args) as List<*>).map { (it as Pigeon.Category).uuid }.toSet()

    @Test
    fun savedCategoryReadsBackUntilUpdatedDeletedOrCleared() {
        val first = category(1, "c1", "u1", "b1")
        categories("saveCategory", first)
        // Same uuid c1, but in book b2; since getCategory takes book and uuid, b1's c1 still reads
        // back as first.
        categories("saveCategory", category(2, "c1", "u1", "b2"))
        assertEquals(first.toMap(), (categories("getCategory", "b1", "c1") as Pigeon.Category).toMap())

        first.name = "Meals"
        first.parentUuid = "c0"
        categories("updateCategory", first)
        val updated = categories("getCategory", "b1", "c1") as Pigeon.Category
        assertEquals("Meals" to "c0", updated.name to updated.parentUuid)

        categories("deleteCategory", "b1", "c1")
        assertNull(categories("getCategory", "b1", "c1"))
        assertEquals(setOf("c1"), uuids("listByBook", "b2"))

        categories("clearAll")
        assertEquals(emptySet<String>(), uuids("listByBook", "b2"))
    }

    @Test
    fun eachListAppliesTheFiltersItsHandlerRoutesTo() {
        listOf(
            category(1, "a", "u1", "b1"),
            category(2, "b", "u1", "b1", type = "in", isDeleted = true),
            category(3, "c", "u1", "b2", isSynced = true),
            category(4, "d", "u2", "b1", isSynced = true),
        ).forEach { categories("saveCategory", it) }

        // b1 holds a, the deleted b and u2's d, and listByBook returns all three; c is in b2.
        assertEquals(setOf("a", "b", "d"), uuids("listByBook", "b1"))
        // Of b1's rows only b is deleted, so true here selects by the deleted flag.
        assertEquals(setOf("b"), uuids("listCategories", "b1", true))
        // Of u1's a, b and c, the deleted b is left out, while the synced c and the unsynced a
        // both stay.
        assertEquals(setOf("a", "c"), uuids("listActive", "u1", false))
        assertEquals(setOf("c"), uuids("listSystem", "u1", true))
        assertEquals(setOf("a", "c"), uuids("listByUserAndType", "u1", "out", false))
    }

    @Test
    fun sortOrderAndVersionLookupsAnswerTheHighestOrZero() {
        categories("saveCategory", category(1, "a", "u1", "b1", sortOrder = 4, version = 2))
        categories("saveCategory", category(2, "b", "u1", "b1", sortOrder = 9, version = 6))
        categories("saveCategory", category(3, "c", "u1", "b1", type = "in", sortOrder = 20))

        // Worked case: b1's out rows have sort orders 4 and 9, giving 9; c's 20 is type in and not
        // counted.
        assertEquals(9L, categories("countCategories", "b1", "out"))
        // The highest version among u1's rows: 2, 6 and c's default 1 give 6.
        assertEquals(6L, categories("countByUser", "u1"))
        assertEquals(0L, categories("countCategories", "b1", "transfer"))
        assertEquals(0L, categories("countByUser", "none"))
    }

    @Test
    fun missingArgumentsAreErrorReplies() {
        for (method in listOf("saveCategory", "getCategory", "listByBook")) {
            val reply = dart.call("CategoryDbApi", method, Pigeon.CategoryCodec.INSTANCE, null, null)
            assertTrue(reply.toString(), "error" in reply)
        }
        assertEquals(emptySet<String>(), uuids("listByBook", "b1"))
    }
}
