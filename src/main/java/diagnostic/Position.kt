package diagnostic

import java.io.Serializable

/**
 * Represents a position in a source file with line and column information
 *
 * @property line The line number
 * @property column The column number
 * @constructor Creates a new Position with the given line and column
 */
public data class Position(
    val line: Int,
    val column: Int
) : Serializable {
    /**
     * Position is a data class, so any Position(-1, -1) equals UNSET, not only this instance.
     */
    public companion object {

        /**
         * Position marking an unset location (line and column -1)
         */
        public val UNSET: Position = Position(-1, -1)
    }
}
