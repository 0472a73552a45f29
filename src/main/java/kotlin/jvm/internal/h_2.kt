/*
 * Declares a function type that also reports its arity through getArity.
 */
package kotlin.jvm.internal

interface h_2<R> : Function<R> {
    fun getArity(): Int
}
