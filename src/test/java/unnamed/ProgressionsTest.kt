/*
 * Checks char and int progressions, the range and coerce helpers and an event data class on small
 * values that can be traced by hand, including empty progressions and refused arguments.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ProgressionsTest {
    @Test
    fun charProgressionIteratesBothWays() {
        // Step 2 from 'a' (97) stops short of 'f' (102): the last element is 102 - (102 - 97) mod
        // 2 = 101, 'e', so the progression equals 'a'..'e' step 2.
        val up = CharProgression('a', 'f', 2)
        assertEquals("ace", up.joinToString(""))
        assertEquals("a..e step 2", up.toString())
        assertEquals(CharProgression('a', 'e', 2), up)
        assertEquals(CharProgression('a', 'e', 2).hashCode(), up.hashCode())
        // Going down by 2, the last element is 97 + (102 - 97) mod 2 = 98, 'b'.
        val down = CharProgression('f', 'a', -2)
        assertEquals("fdb", down.joinToString(""))
        assertEquals("f downTo b step 2", down.toString())
        assertNotEquals(up, down)
    }

    @Test
    fun intProgressionIteratorYieldsThenThrows() {
        // The values are 1, 4 and 7, and 7 is the last; one more nextInt throws.
        val iterator = IntProgressionIterator(1, 7, 3)
        assertEquals(listOf(1, 4, 7), List(3) { iterator.nextInt() })
        assertFalse(iterator.hasNext())
        assertThrows(NoSuchElementException::class.java) { iterator.nextInt() }
    }

    @Test
    fun rangeHelpers() {
        assertEquals(listOf(5, 4, 3), (5 downTo 3).toList())
        assertEquals(0..2, 0 until 3)
        assertEquals(listOf(10, 0, 7), listOf(15, -3, 7).map { it.coerceIn(0, 10) })
        assertEquals(listOf(10, 8), listOf(12, 8).map { it.coerceAtMost(10) })
        assertEquals(listOf(0, 9), listOf(-5, 9).map { it.coerceAtLeast(0) })
        assertEquals(listOf(10L, 8L), listOf(12L, 8L).map { it.coerceAtMost(10L) })
        assertEquals(listOf(0L, 9L), listOf(-5L, 9L).map { it.coerceAtLeast(0L) })
    }

    @Test
    fun emptyProgressionsAndRefusedArguments() {
        // 'z' to 'a' with step 1 is empty, and equals any other empty progression, such as
        // 'a'..'z' step -3; its hash is -1.
        val empty = CharProgression('z', 'a', 1)
        assertTrue(empty.isEmpty())
        assertFalse(empty.iterator().hasNext())
        assertEquals(CharProgression('a', 'z', -3), empty)
        assertEquals(-1, empty.hashCode())
        assertThrows(NoSuchElementException::class.java) { IntProgressionIterator(5, 1, 1).nextInt() }
        assertTrue((1 downTo 5).isEmpty())
        // No Int lies below Int.MIN_VALUE, so this range is empty.
        assertTrue((0 until Int.MIN_VALUE).isEmpty())
        // Step 0 is refused, and so is Int.MIN_VALUE, which has no positive negation.
        assertThrows(IllegalArgumentException::class.java) { CharProgression('a', 'e', 0) }
        assertThrows(IllegalArgumentException::class.java) { CharProgression('a', 'e', Int.MIN_VALUE) }
        // coerceIn refuses a minimum that is above its maximum.
        assertThrows(IllegalArgumentException::class.java) { 5.coerceIn(10, 0) }
    }

    @Test
    fun aliAccessTokenEventIsADataClass() {
        // A copy equals the original; changing authCode gives the same event as building it with
        // that code, while changing userId breaks equality.
        val event = AliAccessTokenEvent("u1", "open1", "code1")
        assertEquals(event, event.copy())
        assertEquals(AliAccessTokenEvent("u1", "open1", "code2"), event.copy(authCode = "code2"))
        assertNotEquals(event, event.copy(userId = "u2"))
        assertTrue(event.toString().startsWith("ALiAccessTokenEvent(userId=u1"))
    }
}
