package json.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import d7.e_2;
import d7.f_2;
import d7.g_2;
import d7.j_2;
import d7.k_2;
import d7.l_2;

import json.adapters.p_2;
import g7.p_2$u;

import j7.a_2;

import java.io.EOFException;
import java.io.IOException;

/**
 * Adapts a Gson 1.x tree-style adapter as a streaming TypeAdapter. Since the tree adapter may be serialization-only or
 * deserialization-only, this class has a facility to look up a delegate type adapter on demand.
 */
public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
  /**
   * Either serializer or deserializer may be null; the missing side is served by delegate().
   */
  public final k_2<T> serializer;

  public final JsonDeserializer<T> deserializer;
  public final Gson gson;
  public final a_2<T> typeToken;
  public final TreeContext context = new TreeContext();
  /**
   * Looked up on first use by delegate() and kept here; it stays null if both sides are set.
   */
  public TypeAdapter<T> delegate;

  public TreeTypeAdapter(k_2<T> serializer, JsonDeserializer<T> deserializer,
      Gson gson, a_2<T> typeToken, l_2 factory) {
    this.serializer = serializer;
    this.deserializer = deserializer;
    this.gson = gson;
    this.typeToken = typeToken;
  }

    @Override
  public T read(JsonReader in) throws IOException {
    if (deserializer == null) {
      return delegate().read(in);
    }
    // An empty document reads as a JSON null; a document cut off after its start is a syntax error
    boolean isEmpty = true;
    f_2 value;
    try {
      // peek() throws EOFException on an empty document before isEmpty is cleared, so only that
      // case falls through to g_2.a.
      in.peek();
      isEmpty = false;
      value = ((p_2$u) p_2.C).read(in);
    } catch (EOFException e) {
      // EOF after a successful peek means the document was cut off mid-value.
      if (!isEmpty) {
        throw new JsonSyntaxException(e);
      }
      value = g_2.a;
    } catch (MalformedJsonException e) {
      throw new JsonSyntaxException(e);
    } catch (IOException e) {
      throw new JsonIOException(e);
    } catch (NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }
    // The deserializer is never handed a g_2 tree; such input reads as null.
    if (value instanceof g_2) {
      return null;
    }
    return deserializer.deserialize(value, typeToken.b, context);
  }

    @Override
  public void write(JsonWriter out, T value) throws IOException {
    if (serializer == null) {
      delegate().write(out, value);
      return;
    }
    // Null values are written without calling the serializer.
    if (value == null) {
      out.nullValue();
      return;
    }
    f_2 tree = serializer.a(value, typeToken.b, context);
    ((p_2$u) p_2.C).write(out, tree);
  }

  /**
   * A plain check-then-assign, so concurrent first calls may each look up the delegate.
   */
  private TypeAdapter<T> delegate() {
    TypeAdapter<T> d = delegate;
    return d != null ? d : (delegate = gson.getDelegateAdapter(null, typeToken));
  }

  public final class TreeContext
      implements j_2, e_2 {
  }
}
