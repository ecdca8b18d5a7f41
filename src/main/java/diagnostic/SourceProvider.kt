package diagnostic

/**
 * Provides access to source file information for error diagnostics
 */
public interface SourceProvider {
    /**
     * Carries the file path and position used when raising diagnostics.
     */
    val source: SourceFile
}
