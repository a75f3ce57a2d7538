package unnamed

private fun mod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

// (a - b) mod c, computed without overflow
private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)

/**
 * The last element reached from [start] in whole steps of [step] without passing [end].
 * An empty progression gives [end].
 */
internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = if (step > 0) {
    if (start >= end) end else end - differenceModulo(end, start, step)
} else {
    if (start <= end) end else end + differenceModulo(start, end, -step)
}
