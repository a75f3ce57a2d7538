package unnamed

/**
 * A progression of values of type `Char`.
 */
public open class CharProgression
/**
 * Internal, so code outside this module cannot build a progression directly.
 */
internal constructor
(
    start: Char,
    endInclusive: Char,
    step: Int
) : Iterable<Char> {
    init {
        // A zero step would never move from first, so it is rejected.
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Int.MIN_VALUE cannot be negated without overflow, and toString negates the step.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: Char = start
    /**
     * The last element in the progression.
     */
    public val last: Char = getProgressionLastElement(start.toInt(), endInclusive.toInt(), step).toChar()
    /**
     * The step of the progression.
     */
    public val step: Int = step

    /**
     * Checks if the progression is empty.
     */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)

    // Every empty progression is equal to every other, whatever its bounds or step.
    override fun equals(other: Any?): Boolean = other is CharProgression && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last && step == other.step)

    // All empty progressions hash to -1, which keeps hashCode consistent with equals.
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * (31 * first.toInt() + last.toInt()) + step)

    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    public companion object {
    }
}
