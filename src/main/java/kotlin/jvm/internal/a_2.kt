package kotlin.jvm.internal

private class a_2<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T = try {
        // The position advances before the read, so a failed read must undo it.
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // step back so the position stays at the end
        index--
        throw NoSuchElementException(e.message)
    }
}
