package json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import d7.l_2;

import j7.a_2;

/**
 * Can deserialize and serialize a pair of related types. Uses the first type as the base type.
 * Reversed argument order of the class pair compared to {@link ClassPairFactory}.
 */
public class ReversedClassPairFactory implements l_2 {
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
  @Override public <T> TypeAdapter<T> a(Gson gson, a_2<T> type) {
    // Matching does not depend on which class is base and which is sub, so swapping the arguments
    // changes only toString.
    return type.a == baseType || type.a == subType ? (TypeAdapter<T>) adapter : null;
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
