package json

import com.google.gson.annotations.SerializedName

// The JSON key of an API field. The entities name Gson's @SerializedName under these names;
// Gson reads the real annotation, so parsing and writing follow the given keys.
typealias JsonName = SerializedName
typealias JsonField = SerializedName
typealias ApiField = SerializedName
typealias ApiKey = SerializedName
