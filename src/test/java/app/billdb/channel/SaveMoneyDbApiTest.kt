/*
 * Checks the SaveMoneyDbApi handlers, which store Pigeon.Plan messages sent over PlanCodec through
 * DartSide, with the plan's completeIndex list kept alongside its other fields.
 */
package app.billdb.channel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SaveMoneyDbApiTest {
    private val dart by lazy { DartSide() }

    private fun plans(method: String, vararg args: Any?) =
        dart.result("SaveMoneyDbApi", method, Pigeon.PlanCodec.INSTANCE, *args)

    private fun uuids(method: String, vararg args: Any?) =
        (plans(method, *args) as List<*>).map { (it as Pigeon.Plan).uuid }.toSet()

    @Test
    fun savedPlanReadsBackWithItsCompleteIndexUntilUpdatedDeletedOrCleared() {
        val first = plan("p1", "u1")
        plans("savePlan", first)
        plans("savePlan", plan("p2", "u1", completeIndex = emptyList()))
        assertEquals(first.toMap(), (plans("getPlan", "p1") as Pigeon.Plan).toMap())
        // An empty completeIndex comes back as an empty list, not null.
        assertEquals(emptyList<Long>(), (plans("getPlan", "p2") as Pigeon.Plan).completeIndex)

        // Comparing the whole map after changing the list and the finish flag shows that
        // updatePlan rewrites completeIndex too.
        first.completeIndex = listOf(0, 2, 5, 6)
        first.setIsFinish(true)
        plans("updatePlan", first)
        assertEquals(first.toMap(), (plans("getPlan", "p1") as Pigeon.Plan).toMap())

        plans("deletePlan", "p1")
        assertNull(plans("getPlan", "p1"))
        assertEquals(setOf("p2"), uuids("listPlansByUser", "u1"))

        plans("deleteAll")
        assertEquals(emptySet<String>(), uuids("listPlansByUser", "u1"))
    }

    @Test
    fun listsFilterByUserAndSyncedFlagAndVersionIsTheHighestOrZero() {
        listOf(
            plan("a", "u1", version = 3),
            plan("b", "u1", isSynced = true, version = 8),
            plan("c", "u2", isSynced = true, version = 11),
        ).forEach { plans("savePlan", it) }

        assertEquals(setOf("a", "b"), uuids("listPlansByUser", "u1"))
        // u1 has the unsynced a and the synced b, so the flag splits them; c belongs to u2.
        assertEquals(setOf("b"), uuids("listPlans", "u1", true))
        assertEquals(setOf("a"), uuids("listPlans", "u1", false))
        // Worked case: u1's versions 3 and 8 give 8; c's 11 belongs to u2.
        assertEquals(8L, plans("countPlans", "u1"))
        assertEquals(0L, plans("countPlans", "none"))
    }

    @Test
    fun completeIndexSentAsSmallIntegersDecodesAsLong() {
        @Suppress("UNCHECKED_CAST")
        val sent = plan("p1", "u1", completeIndex = listOf(0, 2, 5) as List<Long>)
        val codec = Pigeon.PlanCodec.INSTANCE
        assertEquals(listOf(0L, 2L, 5L), (codec.decodeMessage(codec.encodeMessage(sent)) as Pigeon.Plan).completeIndex)
    }

    @Test
    fun missingArgumentIsAnErrorReplyAndStoresNothing() {
        // A single null in place of the plan.
        val reply = dart.call("SaveMoneyDbApi", "savePlan", Pigeon.PlanCodec.INSTANCE, null)
        assertTrue(reply.toString(), "error" in reply)
        assertEquals(emptySet<String>(), uuids("listPlansByUser", "u1"))
    }
}
