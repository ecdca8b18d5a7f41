package json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapters.k_2;

import j7.a_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Adapts the runtime type of values when serializing to JSON. This is needed when a field is declared to be some narrow
 * type like {@code Object}, but the actual type is a subtype like {@code String}.
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
  public final Gson gson;
  public final TypeAdapter<T> delegate;
  public final Type runtimeType;

  public RuntimeTypeAdapter(Gson context, TypeAdapter<T> delegate,
      Type runtimeType) {
    this.gson = context;
    this.delegate = delegate;
    this.runtimeType = runtimeType;
  }

  /**
   * Reading always uses the declared-type delegate; runtime type selection applies only to
   * writing.
   */
  @Override public T read(JsonReader in) throws IOException {
    return delegate.read(in);
  }

  @SuppressWarnings({"unchecked", "rawtypes"}) // Runtime type is almost certainly Class<? extends T>
  @Override public void write(JsonWriter out, T value) throws IOException {
    // Order of preference for choosing type adapters
    // First preference: a type adapter registered for the runtime type
    // Second preference: a type adapter registered for the declared type
    // Third preference: reflective type adapter for the runtime type (if it is a sub class of the declared type)
    // Fourth preference: reflective type adapter for the declared type
    TypeAdapter chosen = delegate;
    // A null value keeps the declared type, because there is no runtime class to inspect.
    Type type = runtimeType;
    // Use the runtime type only if the declared type is Object, a type variable or a class
    if (value != null && (type == Object.class || type instanceof TypeVariable<?>
          || type instanceof Class<?>)) {
      type = value.getClass();
    }
    // If value.getClass() is the declared class itself, type keeps the same reference, the lookup
    // is skipped and the delegate writes.
    if (type != runtimeType) {
      TypeAdapter runtimeTypeAdapter = gson.getAdapter(new a_2<>(type));
      if (!(runtimeTypeAdapter instanceof k_2.a_2)) {
        // The user registered a type adapter for the runtime type
        // Use this in preference to any other adapters
        chosen = runtimeTypeAdapter;
      } else if (!(delegate instanceof k_2.a_2)) {
        // The user registered a type adapter for the declared type, and not the runtime type, use this in preference to
        // reflective adapters
        chosen = delegate;
      } else {
        // use the best of the delegate or runtime type reflective adapter
        chosen = runtimeTypeAdapter;
      }
    }
    // chosen is the raw delegate or an adapter for the value's own class, which is why the
    // unchecked call is needed.
    chosen.write(out, value);
  }
}
