// Stand-in for data binding's DataBindingUtil (not served anywhere reachable): binds a layout
// root that data binding's compiler tagged "layout/<layout name>_0" to its binding class.
package androidx.databinding

import android.view.View

object DataBindingUtil {
    /** The binding [T] of [root], made from its views, or null when [root] is no binding root. */
    inline fun <reified T> bind(root: View?): T? {
        val tag = root?.tag as? String ?: return null
        if (!tag.matches(Regex("layout/\\w+_0"))) return null
        return T::class.java.getConstructor(View::class.java).newInstance(root)
    }
}
