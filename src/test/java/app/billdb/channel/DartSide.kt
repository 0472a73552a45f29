package app.billdb.channel

import cn.cysalor.tallynote.MainActivity
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec
import org.robolectric.Robolectric
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Plays the Dart side: MainActivity starts as the host starts it, and calls go over its channels. */
class DartSide {
    /**
     * setup() takes the activity through create, start and resume, as the host would before any
     * call.
     */
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Sends the arguments to dev.flutter.pigeon.<api>.<method> and waits for the reply map. */
    fun call(api: String, method: String, codec: MessageCodec<Any?>, vararg args: Any?, seconds: Long = 10): Map<*, *> {
        val replies = LinkedBlockingQueue<Any>()
        val messenger = activity.flutterEngine!!.dartExecutor.binaryMessenger
        // When no handler answers, the messenger replies null; that is queued as a string so the
        // Map cast below fails.
        BasicMessageChannel(messenger, "dev.flutter.pigeon.$api.$method", codec)
            .send(args.toList()) { replies.put(it ?: "no handler") }
        // The reply may arrive later, so it is awaited with a timeout; a timeout or a reply that
        // is not a map raises.
        return replies.poll(seconds, TimeUnit.SECONDS) as? Map<*, *> ?: error("$api.$method: no reply")
    }

    /**
     * Fails on any error reply and returns only the result entry.
     */
    fun result(api: String, method: String, codec: MessageCodec<Any?>, vararg args: Any?): Any? {
        val reply = call(api, method, codec, *args)
        check("error" !in reply) { "$api.$method failed: ${reply["error"]}" }
        return reply["result"]
    }
}
