package json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

/**
 * Can deserialize and serialize a pair of related types. Uses the first type as the base type.
 * Reversed argument order of the class pair compared to {@link ClassPairFactory}.
 */
public class ReversedClassPairFactory implements TypeAdapterFactory {
  public final Class<?> baseType;
  public final Class<?> subType;
  public final TypeAdapter<?> adapter;

  /**
   * Same fields as ClassPairFactory; only the constructor argument order differs.
   */
  public ReversedClassPairFactory(Class<?> baseType, Class<?> subType, TypeAdapter<?> adapter) {
    this.baseType = baseType;
    this.subType = subType;
    this.adapter = adapter;
  }

  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Matching does not depend on which class is base and which is sub, so swapping the arguments
    // changes only toString.
    return type.getRawType() == baseType || type.getRawType() == subType ? (TypeAdapter<T>) adapter : null;
  }

  @Override public String toString() {
    StringBuilder result = new StringBuilder();
    result.append("Factory[type=");
    // Output is "Factory[type=<base>+<sub>,adapter=<adapter>]".
    TypeNameUtil.appendClassName(baseType, result, "+");
    TypeNameUtil.appendClassName(subType, result, ",adapter=");
    result.append(adapter).append("]");
    return result.toString();
  }
}
