package json

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * A JSON object that the entities build for a request body, key by key, in insertion order.
 * Retrofit's Gson converter writes it as a plain object of its members; a null value is left out.
 */
@JsonAdapter(JsonBody.Serializer::class)
class JsonBody {
    val members: MutableMap<String, Any?> = LinkedHashMap()
    val map: MutableMap<String, Any?> get() = members
    val values: MutableMap<String, Any?> get() = members

    fun put(key: String, value: Any?) {
        members[key] = value
    }

    fun putString(key: String, value: String?) = put(key, value)
    fun putBoolean(key: String, value: Boolean?) = put(key, value)
    fun putNumber(key: String, value: Number?) = put(key, value)
    fun add(key: String, value: Any?) = put(key, value)
    fun addString(key: String, value: String?) = put(key, value)
    fun addBoolean(key: String, value: Boolean?) = put(key, value)
    fun addProperty(key: String, value: Any?) = put(key, value)

    class Serializer : JsonSerializer<JsonBody> {
        override fun serialize(src: JsonBody, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            JsonObject().apply {
                src.members.forEach { (key, value) -> if (value != null) add(key, context.serialize(value)) }
            }
    }
}

/** A JSON array of request values (line items, payment lines...), written as a plain array. */
@JsonAdapter(JsonArray.Serializer::class)
class JsonArray {
    val items: MutableList<Any?> = ArrayList()

    fun add(value: Any?) {
        items.add(value)
    }

    class Serializer : JsonSerializer<JsonArray> {
        override fun serialize(src: JsonArray, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            com.google.gson.JsonArray().apply { src.items.forEach { add(context.serialize(it)) } }
    }
}
