/*
 * An attribute that reports whether its holder is flagged.
 */
package sollaza

import attributes.Attribute

interface Flagged : Attribute {
    fun isFlagged(): Boolean
}
