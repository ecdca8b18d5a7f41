/*
 * A Gson factory that hands out one fixed adapter for exactly two raw classes and declines every
 * other type.
 */
package json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

/**
 * Can deserialize and serialize a pair of related types.
 */
public class ClassPairFactory implements TypeAdapterFactory {
  public final Class<?> baseType;
  public final Class<?> subType;
  public final TypeAdapter<?> adapter;

  /**
   * Takes the subtype first and the base type second; ReversedClassPairFactory takes them the
   * other way round.
   */
  public ClassPairFactory(Class<?> subType, Class<?> baseType, TypeAdapter<?> adapter) {
    this.baseType = baseType;
    this.subType = subType;
    this.adapter = adapter;
  }

  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Matching uses == on the raw class, so any third subclass of baseType gets null, and Gson
    // moves on to its next factory.
    return type.getRawType() == baseType || type.getRawType() == subType ? (TypeAdapter<T>) adapter : null;
  }

  @Override public String toString() {
    StringBuilder result = new StringBuilder();
    result.append("Factory[type=");
    TypeNameUtil.appendClassName(baseType, result, "+");
    // Gives output like Factory[type=Base+Sub,adapter=...], with base before sub whatever the
    // constructor order.
    TypeNameUtil.appendClassName(subType, result, ",adapter=");
    result.append(adapter).append("]");
    return result.toString();
  }
}
