/*
 * Builds KClass references whose Java class comes from d_2's jClass(), and checks java and
 * javaObjectType on them: int and boolean map to Integer and Boolean, and String stays String.
 */
package app.reflect

import kotlin.jvm.internal.d_2
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.reflect.KClass

class ClassMappingsTest {
    /** A class reference that is also a d_2: jClass() gives the Java class. */
    private class Reference<T : Any>(private val javaClass: Class<*>) : KClass<T> by Any::class as KClass<T>, d_2 {
        override fun jClass(): Class<*> = javaClass
    }

    @Test
    fun primitiveClassesMapToTheirWrappersAndOtherClassesStayAsTheyAre() {
        val int = Reference<Int>(Integer.TYPE)
        assertEquals(Integer.TYPE, int.java)
        assertEquals("java.lang.Integer", int.javaObjectType.name)
        assertEquals("java.lang.Boolean", Reference<Boolean>(java.lang.Boolean.TYPE).javaObjectType.name)
        assertEquals("".javaClass, Reference<String>("".javaClass).javaObjectType)
    }
}
