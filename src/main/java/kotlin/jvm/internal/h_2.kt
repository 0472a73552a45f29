package kotlin.jvm.internal

interface h_2<R> : c3.c<R> {
    /**
     * Reports how many parameters the function takes.
     */
    fun getArity(): Int
}
