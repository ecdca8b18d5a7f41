package json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import d7.l_2;

import j7.a_2;

/**
 * Type factory which can only serialize and deserialize a single type.
 */
public class SingleTypeFactory implements l_2 {
  /**
   * Matched by identity, so subclasses of this type are not served.
   */
  public final Class<?> type;
  public final TypeAdapter<?> adapter;

  public SingleTypeFactory(Class<?> type, TypeAdapter<?> adapter) {
    this.type = type;
    this.adapter = adapter;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> a(Gson gson, a_2<T> type) {
    // Returning null lets Gson go on to the next factory for any other type.
    return type.a == this.type ? (TypeAdapter<T>) adapter : null;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    result.append("Factory[type=");
    // For example "Factory[type=java.util.Date,adapter=...]".
    TypeNameUtil.appendClassName(type, result, ",adapter=");
    result.append(adapter).append("]");
    return result.toString();
  }
}
