/*
 * A Gson factory that returns one fixed adapter when the requested raw type is exactly the stored
 * class, and null otherwise so that Gson falls back to its other factories.
 */
package json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

/**
 * Type factory which can only serialize and deserialize a single type.
 */
public class SingleTypeFactory implements TypeAdapterFactory {
  public final Class<?> type;
  public final TypeAdapter<?> adapter;

  public SingleTypeFactory(Class<?> type, TypeAdapter<?> adapter) {
    this.type = type;
    this.adapter = adapter;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Generic arguments are ignored: List<String> and List<Integer> both match a factory built for
    // List.class, while ArrayList does not.
    return type.getRawType() == this.type ? (TypeAdapter<T>) adapter : null;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    result.append("Factory[type=");
    // Produces Factory[type=<class name>,adapter=<adapter>].
    TypeNameUtil.appendClassName(type, result, ",adapter=");
    result.append(adapter).append("]");
    return result.toString();
  }
}
