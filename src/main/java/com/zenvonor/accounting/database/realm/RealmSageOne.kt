/*
 * Builds Realm configurations for a region, user and business, and deletes their files.
 * dbDirAndName maps those three values to a directory under the app's files dir, a file name and
 * the realm extension. Both getMainConfig and deleteRealmFiles use it, so a configuration and its
 * deletion address the same files. getMainConfig also initialises Realm, checks the directory,
 * sets the schema version, module, migration and UI-thread access, and adds an encryption key when
 * asked.
 */
package com.zenvonor.accounting.database.realm

import android.content.Context
import android.util.Log
import com.zenvonor.accounting.database.realm.module.RealmMainModule
import app.attachments.FileUtils
import oauth.OAuthRegion
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import java.util.Arrays
import java.util.Locale

object RealmSageOne {
    private val TAG = "RealmSageOne"
    private val DEFAULT_DIR = "test"
    private val DEFAULT_SUB_DIR = "user"
    private val DEFAULT_DB_NAME = "business"
    private val DB_EXTENSION = "realm"
    private val DB_NAME_FORMAT = "%s"
    /**
     * Unencrypted files get an open_ prefix, so business "b1" is named "b1" when encrypted and
     * "open_b1" when not; the two never share a file.
     */
    private val UNENCRYPTED_DB_NAME_FORMAT = "open_%s"

    /**
     * A single migration object, shared by every configuration built here.
     */
    internal val REALM_MIGRATION = RealmAccountingMigration()

    /**
     * Walks one directory per OAuthRegion value, named after the region. Any exception is logged
     * and ends the loop, leaving later regions untouched.
     */
    fun deleteAllRealmFiles(context: Context) {
        try {
            OAuthRegion.values().forEach { region ->
                val dir = File(context.filesDir, region.name)
                if (dir.isDirectory) {
                    dir.listFiles()?.forEach { FileUtils.deleteRecursively(it) }
                }
                // Runs whether or not the directory existed; File.delete returns false rather than
                // throwing when it cannot remove it.
                dir.delete()
            }
        } catch (e: Exception) {
            Log.w(TAG, "Unable to delete ALL realm files")
        }
    }

    fun deleteRealmFiles(
        context: Context,
        oAuthRegion: OAuthRegion?,
        userId: String?,
        businessId: String?,
        useEncryption: Boolean
    ) {
        val (dir, name, extension) = dbDirAndName(oAuthRegion, userId, businessId, useEncryption)
        try {
            Log.w(TAG, "Deleting $name realm from $dir")
            // For region UKI, user "u" and business "b", unencrypted, this is
            // filesDir/UKI/u/open_b; the .realm, .realm.lock and .realm.note files and the
            // .realm.management folder beside it are removed.
            val realmFile = File(context.filesDir, "$dir/$name")
            val realmManagementFolder = File("$realmFile.$extension.management")
            if (realmManagementFolder.isDirectory) {
                realmManagementFolder.listFiles()?.forEach { FileUtils.deleteRecursively(it) }
            }
            // Manually remove the artifacts created by realm
            realmManagementFolder.delete()
            File("$realmFile.$extension.lock").delete()
            File("$realmFile.$extension.note").delete()
            File("$realmFile.$extension").delete()
        } catch (e: Exception) {
            Log.w(TAG, "Unable to delete $name realm from $dir")
        }
    }

    fun getMainConfig(
        context: Context,
        oAuthRegion: OAuthRegion? = OAuthRegion.UKI,
        userId: String? = "user",
        businessId: String? = "business",
        useEncryption: Boolean = false,
        appVersionCode: Int = 1
    ): RealmConfiguration {
        val (dir: String, name: String, extension: String) = dbDirAndName(
            oAuthRegion,
            userId,
            businessId,
            useEncryption
        )
        // Realm.init runs on every call, guarded by the Realm class lock so that concurrent
        // callers do not initialise it at the same time.
        synchronized(Realm::class.java) {
            Realm.init(context, "")
        }
        val file = File(context.filesDir, dir)
        // The checks run in order: an existing plain file, then a directory that cannot be
        // created, then one that is not writable. Each throws IllegalArgumentException.
        val builder = RealmConfiguration.Builder().let { builder ->
            when {
                file.isFile -> {
                    throw IllegalArgumentException(
                        "'dir' is a file, not a directory: ${file.absolutePath}."
                    )
                }
                !file.exists() && !file.mkdirs() -> {
                    throw IllegalArgumentException(
                        "Could not create the specified directory: ${file.absolutePath}."
                    )
                }
                !file.canWrite() -> {
                    throw IllegalArgumentException(
                        "Realm directory is not writable: ${file.absolutePath}."
                    )
                }
                else -> builder.directory(file)
            }
        }
        "$name.$extension".apply {
            if (isNullOrEmpty()) {
                throw IllegalArgumentException(
                    "A non-empty filename must be provided"
                )
            }
            builder.name(this)
        }
        // The app version code becomes the schema version, so 42 gives 42L; a negative code
        // throws.
        appVersionCode.let { schemaVersion ->
            if (schemaVersion < 0) {
                throw IllegalArgumentException(
                    "Realm schema version numbers must be 0 (zero) or higher. " +
                            "Yours was: $schemaVersion"
                )
            }
            builder.schemaVersion(schemaVersion.toLong())
        }

        builder
            .modules(RealmMainModule())

        // Every configuration built here allows both reads and writes on the UI thread.
        builder
            .allowWritesOnUiThread(true)
        builder
            .allowQueriesOnUiThread(true)

        REALM_MIGRATION.let { migration ->
            requireNotNull(migration) { "A non-null migration must be provided" }
            builder.migration(migration)
        }

        if (useEncryption) {
            val realmEncryption = RealmEncryption(context)
            val encryptionKey = realmEncryption.encryptionKey
            if (encryptionKey != null) {
                // Realm requires a 64-byte key, and a key of any other length throws. The key is
                // copied, so later changes to the source array do not reach the configuration.
                if (encryptionKey.size != 64) {
                    throw IllegalArgumentException(
                        String.format(
                            Locale.US,
                            "The provided key must be %s bytes. Yours was: %s",
                            64,
                            encryptionKey.size
                        )
                    )
                }
                builder.encryptionKey(Arrays.copyOf(encryptionKey, encryptionKey.size))
            } else {
                Log.e(
                    TAG,
                    "Should be using encryption but, could not get encryption key"
                )
            }
        }
        return builder.build()
    }

    @JvmStatic
    internal fun dbDirAndName(
        oAuthRegion: OAuthRegion?,
        userId: String?,
        businessId: String?,
        useEncryption: Boolean
    ): Triple<String, String, String> {
        // Null inputs fall back to defaults: (null, null, null, false) gives ("test/user",
        // "open_business", "realm"), and (UKI, "u", "b", true) gives ("UKI/u", "b", "realm").
        var userId = userId ?: DEFAULT_SUB_DIR
        val dbNameFormat = if (useEncryption) DB_NAME_FORMAT else UNENCRYPTED_DB_NAME_FORMAT
        var businessId = businessId ?: DEFAULT_DB_NAME
        val dbBaseDir = oAuthRegion?.name ?: DEFAULT_DIR
        var dbName = String.format(dbNameFormat, businessId)
        val dbDir = "$dbBaseDir/$userId"
        Log.w(TAG, " \ndir=$dbDir\nname=$dbName")
        return Triple(dbDir, dbName, DB_EXTENSION)
    }
}
