package unnamed

/** An iterator over a progression of values of type `Char`, stepping through their codes.
 */
internal class CharProgressionIterator(first: Char, last: Char, step: Int) : CharIterator() {
    private val codes = IntProgressionIterator(first.toInt(), last.toInt(), step)

    override fun hasNext(): Boolean = codes.hasNext()

    override fun nextChar(): Char = codes.nextInt().toChar()
}
