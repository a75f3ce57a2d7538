package unnamed

/** An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
internal class IntProgressionIterator(first: Int, last: Int, step: Int) : IntIterator() {
    private val finalElement = last
    /**
     * Computed once up front. A range that is empty from the start leaves next at finalElement, so
     * the first nextInt throws.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step: Int = step
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Stopping on equality with the last element, instead of comparing past it, avoids
        // overflow when last is Int.MAX_VALUE. This requires that last is reached exactly in whole
        // steps.
        if (value == finalElement) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
