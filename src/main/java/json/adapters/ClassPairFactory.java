package json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import d7.l_2;

import j7.a_2;

/**
 * Can deserialize and serialize a pair of related types.
 */
public class ClassPairFactory implements l_2 {
  public final Class<?> baseType;
  public final Class<?> subType;
  public final TypeAdapter<?> adapter;

  /**
   * The sub type comes first here; ReversedClassPairFactory takes the base type first.
   */
  public ClassPairFactory(Class<?> subType, Class<?> baseType, TypeAdapter<?> adapter) {
    this.baseType = baseType;
    this.subType = subType;
    this.adapter = adapter;
  }

  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> a(Gson gson, a_2<T> type) {
    // Exact identity match on either class; other subclasses of baseType are not served, and a
    // null result defers to the next factory.
    return type.a == baseType || type.a == subType ? (TypeAdapter<T>) adapter : null;
  }

  @Override public String toString() {
    StringBuilder result = new StringBuilder();
    result.append("Factory[type=");
    // Prints the base type first whatever the argument order, for example
    // "Factory[type=A+B,adapter=...]".
    TypeNameUtil.appendClassName(baseType, result, "+");
    TypeNameUtil.appendClassName(subType, result, ",adapter=");
    result.append(adapter).append("]");
    return result.toString();
  }
}
