package kotlin.jvm.internal

private class a_2<T>(private val array: Array<T>) : Iterator<T> {
    private var b = 0

    override fun hasNext(): Boolean = b < array.size

    override fun next(): T = try {
        // The position advances before the read, so a failed read must undo it.
        array[b++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // step back so the position stays at the end
        b--
        throw NoSuchElementException(e.message)
    }
}
