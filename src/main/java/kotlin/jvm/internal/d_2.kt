package kotlin.jvm.internal

/**
 * Adds access to the backing Java class on top of r3.d_2.
 */
interface d_2 : r3.d_2 {
    fun b(): Class<*>
}
