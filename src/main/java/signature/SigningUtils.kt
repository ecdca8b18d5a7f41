/*
 * Hashes each signing certificate of the named package with a caller-chosen digest and reports
 * whether expectedHash is among the results. On API 28 and later it reads signingInfo and checks
 * every digest, written by bytesToHex. Older APIs use GET_SIGNATURES and toColonHex. Errors are
 * logged, not thrown.
 */
package signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.os.Build
import app.analytics.DateFormatter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * Checks the signing certificates of the app against an expected key hash.
 */
object SigningUtils {
    init {
        // URL escape table, built but not used
        hashMapOf(
            "+" to "%2B",
            "!" to "%21",
            "*" to "%2A",
            "'" to "%27",
            "(" to "%28",
            ")" to "%29",
            "," to "%2C"
        ).entries
    }

    /**
     * JvmStatic lets Java callers invoke this on SigningUtils directly, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun anySigningKeyMatchesHash(context: Context, hashAlgorithm: String, expectedHash: String): Boolean {
        var found = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Holds one hex digest per signer, separated by newlines, so the check after the try
            // can split them back into a list and look for an exact match.
            val san = StringBuilder()
            try {
                val pkgInfo = context.packageManager.getPackageInfo(
                    "com.zenvonor.accounting",
                    PackageManager.GET_SIGNING_CERTIFICATES
                )

                // The !! throws if signingInfo is null; the generic catch logs it and the check
                // then runs on whatever was gathered.
                val si = pkgInfo.signingInfo!!
                // multiple signers: the current signers; otherwise the certificate history
                val signers = if (si.hasMultipleSigners())
                    si.apkContentsSigners
                else
                    si.signingCertificateHistory

                for (signature in signers) {
                    // A new MessageDigest per signer; an unknown hashAlgorithm name raises
                    // NoSuchAlgorithmException, which is caught and logged below.
                    val digest = MessageDigest.getInstance(hashAlgorithm)
                    digest.update(signature.toByteArray())
                    val keyShaHash = DateFormatter.bytesToHex(digest.digest())

                    if (san.isNotEmpty()) {
                        san.append('\n')
                    }
                    san.append(keyShaHash)

                    Log.i("SigningUtils", "Signing Key Hash (api28): $keyShaHash")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("SigningUtils", "name not found: $e")
            } catch (e: NoSuchAlgorithmException) {
                Log.e("SigningUtils", "no such an algorithm: $e")
            } catch (e: Exception) {
                Log.e("SigningUtils", "exception: $e")
            }
            found = san.toString().split('\n').contains(expectedHash)
            Log.i("SigningUtils", "anySigningKeyMatchesHashApi28: found=$found hash:$expectedHash")
        } else {
            // Overwritten for each signature, so with several signatures only the last one's
            // digest is compared.
            var keyHash = ""

            try {
                val packageInfo = context.packageManager.getPackageInfo(
                    "com.zenvonor.accounting",
                    PackageManager.GET_SIGNATURES
                )
                for (signature in packageInfo.signatures) {
                    val digest = MessageDigest.getInstance(hashAlgorithm)
                    digest.update(signature.toByteArray())
                    val keyShaHash = digest.digest()

                    keyHash = keyShaHash.toColonHex()

                    Log.i("SigningUtils", "Signing Key Hash: $keyHash")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("SigningUtils", "name not found: $e")
            } catch (e: NoSuchAlgorithmException) {
                Log.e("SigningUtils", "no such an algorithm: $e")
            } catch (e: Exception) {
                Log.e("SigningUtils", "exception: $e")
            }
            // Exact string match, so expectedHash must be in the colon-separated uppercase form
            // that toColonHex produces.
            found = keyHash == expectedHash
        }

        return found
    }

    /**
     * Turns each byte into two uppercase hex digits joined by colons; for example, bytes 0x0A and
     * 0xFF (-1) give 0A:FF.
     */
    @JvmStatic
    fun ByteArray.toColonHex(): String = this.joinToString(separator = ":") { eachByte -> "%02x".format(Locale.ROOT, eachByte).uppercase(Locale.ROOT) }

}
