package diagnostic

/**
 * Source file details for error diagnostics
 *
 * @property path The source file path
 * @property position The position within the file
 */
public interface SourceFile {

    /**
     * The source file path
     */
    val path: String

    /**
     * The position within the source file
     */
    val position: Position
}
