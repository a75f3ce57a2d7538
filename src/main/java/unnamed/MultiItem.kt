/*
 * Exposes an integer itemType value that each implementing item supplies.
 */
package unnamed

interface MultiItem {
    val itemType: Int
}
