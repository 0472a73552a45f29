package app.reflect

import kotlin.jvm.internal.d_2
import org.junit.Assert.assertEquals
import org.junit.Test
import r3.c

class ClassMappingsTest {
    /** A class reference as the shrunk runtime hands it over: b() gives the Java class. */
    private class Reference<T : Any>(private val javaClass: Class<*>) : c<T>, d_2 {
        override fun b(): Class<*> = javaClass
    }

    @Test
    fun primitiveClassesMapToTheirWrappersAndOtherClassesStayAsTheyAre() {
        val int = Reference<Int>(Integer.TYPE)
        assertEquals(Integer.TYPE, int.java)
        assertEquals(Integer::class.java, int.javaObjectType)
        assertEquals(java.lang.Boolean::class.java, Reference<Boolean>(java.lang.Boolean.TYPE).javaObjectType)
        assertEquals(String::class.java, Reference<String>(String::class.java).javaObjectType)
    }
}
