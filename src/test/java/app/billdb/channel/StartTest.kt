/*
 * Starts MainActivity through DartSide and checks that BillDbApi answers countRecords, for a user
 * with no records, with a reply map holding result 0.
 */
package app.billdb.channel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startedActivityAnswersOnItsChannels() {
        val dart = DartSide()
        val reply = dart.call("BillDbApi", "countRecords", Pigeon.RecordCodec.INSTANCE, "user-1")
        println("BillDbApi.countRecords(\"user-1\") -> $reply")
        assertEquals(mapOf("result" to 0L), reply)
    }
}
