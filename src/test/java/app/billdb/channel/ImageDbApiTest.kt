/*
 * Checks the ImageDbApi handlers by sending Pigeon.Image lists and uuid lists over ImageCodec
 * through DartSide. byUuid maps each image in a list reply to its full field map, so replies
 * compare whole and regardless of order.
 */
package app.billdb.channel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageDbApiTest {
    private val dart by lazy { DartSide() }

    private fun images(method: String, vararg args: Any?) =
        dart.result("ImageDbApi", method, Pigeon.ImageCodec.INSTANCE, *args)

    private fun byUuid(method: String, vararg args: Any?) =
        (images(method, *args) as List<*>).associate { (it as Pigeon.Image).uuid to it.toMap() }

    private fun image(uuid: String, dataUuid: String, md5: String? = null): Pigeon.Image =
        Pigeon.Image.ImageBuilder()
            .setUuid(uuid).setLocalFilePath("/photos/$uuid.jpg").setPrivateKey(null).setPublicUrl(null)
            .setMd5(md5).setWidth(640).setHeight(null).setIsSynced(false).setIsDeleted(false)
            .setDataUuid(dataUuid).setUserUuid("u1").build()

    @Test
    fun saveImagesStoresNewAndChangedImagesAndLookupsAnswerOnlyTheirOwn() {
        images("saveImages", listOf(image("i1", "bill-1"), image("i2", "bill-1")))
        val changed = image("i1", "bill-1", md5 = "abc")
        val added = image("i3", "bill-2")
        // i1 is sent again with an md5, so saveImages must replace its stored row, not keep the
        // first one.
        images("saveImages", listOf(changed, added))

        assertEquals(setOf("i1", "i2"), byUuid("listImages", "bill-1").keys)
        // The unknown uuid is simply absent from the reply.
        assertEquals(
            mapOf("i1" to changed.toMap(), "i3" to added.toMap()),
            byUuid("getImages", listOf("i1", "i3", "missing")),
        )

        images("clearAll")
        // clearAll removes the images of every dataUuid, bill-1 and bill-2 alike.
        assertEquals(emptyMap<String, Any>(), byUuid("getImages", listOf("i1", "i2", "i3")))
    }

    @Test
    fun missingArgumentIsAnErrorReplyAndStoresNothing() {
        val reply = dart.call("ImageDbApi", "saveImages", Pigeon.ImageCodec.INSTANCE, null)
        assertTrue(reply.toString(), "error" in reply)
        // The failed save left bill-1 with no images.
        assertEquals(emptyMap<String, Any>(), byUuid("listImages", "bill-1"))
    }
}
