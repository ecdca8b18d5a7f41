/*
 * Reads and writes single values in one private SharedPreferences file, which prefs opens again on
 * every call. Writes use apply, which updates the values in memory at once and writes them to disk
 * in the background. The several put, save and set names for strings all write the same key in the
 * same way. The permission methods store a boolean under the key prefix plus the permission name.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences (user, business, filters, flags), all in one preferences file, the
 * one the rest of the app reads directly. Writing null removes the key.
 */
class AppSettings {

    companion object {
        /**
         * Changing this name leaves every value stored under the old name behind.
         */
        const val PREFS_NAME = "xYBvVnqC5n"
        /**
         * A permission p is stored under this prefix + p, which keeps these flags apart from keys
         * that do not start with the prefix.
         */
        private const val PERMISSION_REQUESTED_PREFIX = "permissionRequested_"

        private fun prefs(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        @JvmStatic
        fun getString(context: Context, key: String, default: String?): String? =
            prefs(context).getString(key, default)

        @JvmStatic
        fun putString(context: Context, key: String, value: String?) {
            // A null value removes the key, so a later getString returns the caller's default.
            prefs(context).edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
        }

        @JvmStatic
        fun save(context: Context, key: String, value: String?) = putString(context, key, value)

        @JvmStatic
        fun saveString(context: Context, key: String, value: String?) = putString(context, key, value)

        @JvmStatic
        fun setValue(context: Context, key: String, value: String?) = putString(context, key, value)

        /**
         * Removes the key whatever type of value it holds.
         */
        @JvmStatic
        fun remove(context: Context, key: String) = prefs(context).edit().remove(key).apply()

        @JvmStatic
        fun getBoolean(context: Context, key: String, default: Boolean): Boolean =
            prefs(context).getBoolean(key, default)

        @JvmStatic
        fun putBoolean(context: Context, key: String, value: Boolean) =
            prefs(context).edit().putBoolean(key, value).apply()

        @JvmStatic
        fun getInt(context: Context, key: String, default: Int): Int = prefs(context).getInt(key, default)

        @JvmStatic
        fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()

        /** Marks that the app has asked the user for [permission] at least once. */
        @JvmStatic
        fun setPermissionRequested(context: Context, permission: String, requested: Boolean) =
            putBoolean(context, PERMISSION_REQUESTED_PREFIX + permission, requested)

        @JvmStatic
        fun setPermissionAsked(context: Context, permission: String, asked: Boolean) =
            setPermissionRequested(context, permission, asked)

        @JvmStatic
        fun writePermissionFlag(context: Context, permission: String, asked: Boolean) =
            setPermissionRequested(context, permission, asked)

        /**
         * Returns false until one of the permission setters has written true for this permission.
         */
        @JvmStatic
        fun readPermissionFlag(context: Context, permission: String): Boolean =
            getBoolean(context, PERMISSION_REQUESTED_PREFIX + permission, false)
    }
}
