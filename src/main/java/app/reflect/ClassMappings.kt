package app.reflect

import kotlin.jvm.internal.d_2
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass

/**
 * The cast fails with ClassCastException if this KClass is not also a d_2.
 */
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.java: Class<T>
        get() = (this as d_2).jClass() as Class<T>

/**
 * Returns the [Java class][Class] that represents the runtime representation of the erasure of this
 * type in Kotlin.
 *
 * For non-primitive types this will be equivalent to [java].
 *
 * For primitive types, it will return its wrapper class.
 */
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        val javaClass = this.java
        // Non-primitive classes are already their own object type and come back unchanged.
        if (!javaClass.isPrimitive) return javaClass

        // Matches on the primitive's JVM name, for example "int" maps to the Integer wrapper; an
        // unknown name returns the class as it is.
        return when (javaClass.name) {
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.javaObjectType
            else -> javaClass
        } as Class<T>

    }
