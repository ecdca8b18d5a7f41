package json.adapters;

/**
 * Type name helpers.
 */
public final class TypeNameUtil {
  /**
   * Appends the class name to the given string builder, followed by the given suffix.
   */
  public static void appendClassName(Class<?> type, StringBuilder result, String suffix) {
    // getName() gives binary names, for example "java.util.Map$Entry" for a nested class.
    result.append(type.getName()).append(suffix);
  }
}
