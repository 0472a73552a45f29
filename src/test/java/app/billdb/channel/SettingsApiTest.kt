/*
 * Checks SettingsApi through the channel: values that are set read back through the getters, the
 * string is found in the wandou_tally shared preferences, and setting null removes each key.
 */
package app.billdb.channel

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsApiTest {
    private val dart by lazy { DartSide() }

    private fun settings(method: String, vararg args: Any?) =
        dart.result("SettingsApi", method, Pigeon.SettingsCodec.INSTANCE, *args)

    @Test
    fun valuesSetThroughTheChannelReadBackAndNullRemovesThem() {
        settings("setString", "theme", "dark")
        settings("setBool", "sound", true)
        settings("setLong", "lastSync", 1_700_000_000_000L)
        assertEquals("dark", settings("getString2", "theme"))
        assertEquals(true, settings("getBool", "sound"))
        assertEquals(1_700_000_000_000L, settings("getLong2", "lastSync"))
        // Reads the preferences directly to show that the channel writes to this file.
        val prefs = dart.activity.getSharedPreferences("wandou_tally", Context.MODE_PRIVATE)
        assertEquals("dark", prefs.getString("theme", null))

        settings("setString", "theme", null)
        settings("setBool", "sound", null)
        settings("setLong", "lastSync", null)
        assertEquals(null, settings("getString2", "theme"))
        // With the keys gone, the getters answer defaults: null, false and 0.
        assertEquals(false, settings("getBool", "sound"))
        assertEquals(0L, settings("getLong2", "lastSync"))
        assertFalse(prefs.contains("sound") || prefs.contains("lastSync") || prefs.contains("theme"))
    }

    @Test
    fun aWrongTypeIsAnErrorReply() {
        // A String where setLong takes a number comes back as an error reply.
        val reply = dart.call("SettingsApi", "setLong", Pigeon.SettingsCodec.INSTANCE, "lastSync", "soon")
        assertTrue(reply.toString(), "error" in reply)
    }
}
