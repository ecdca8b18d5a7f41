package diagnostic

/**
 * Interface for reporting errors at a position in a source file
 */
public interface ErrorReporter {

    /**
     * Report an error at the given position of a source file
     *
     * @param filePath The source file path
     * @param position The position within the file
     */
    public fun report(filePath: String,position: Position,message: String?, category: ReportCategory?, advice: String?)

    /**
     * Check if error reporting is enabled
     *
     * @return true if errors should be reported, false otherwise
     */
    public val isEnabled: Boolean

    /**
     * Default implementation that does nothing
     */
    public object NoOpReporter : ErrorReporter {
        /**
         * Drops every argument, null message, category and advice included; nothing is stored or
         * thrown.
         */
        override fun report(filePath: String,position: Position, message: String?, category: ReportCategory?, advice: String?) {
            // No-op
        }

        /**
         * Always false here, so callers that check it first can skip building a report.
         */
        override val isEnabled: Boolean = false
    }
}
