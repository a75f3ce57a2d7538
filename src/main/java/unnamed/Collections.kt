/*
 * Declares an empty singleton object named Collections in this package.
 */
package unnamed

object Collections
