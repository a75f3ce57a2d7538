/*
 * Checks that AlphaAnimator makes a single 300 ms alpha ObjectAnimator with a linear interpolator,
 * which fades a fresh View from 0 to 1.
 */
package unnamed

import android.animation.ObjectAnimator
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AlphaAnimatorTest {
    @Test
    fun fadesAViewIn() {
        val view = View(RuntimeEnvironment.getApplication())
        val animator = AlphaAnimator().createAnimators(view).single() as ObjectAnimator
        assertEquals("alpha", animator.propertyName)
        assertEquals(300L, animator.duration)
        assertTrue(animator.interpolator is LinearInterpolator)
        // Starting applies the first frame at once, so alpha reads 0 before any time passes.
        animator.start()
        assertEquals(0f, view.alpha)
        // 400 ms of main-looper time outlasts the 300 ms duration, so the fade has ended at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(1f, view.alpha)
    }
}
