/*
 * The same marker shape with six parameter types; it declares no invoke method.
 */
package unnamed

interface SixParamFunction<P1, P2, P3, P4, P5, P6, out R> : kotlin.Function<R>
