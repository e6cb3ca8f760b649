/*
 * Produces uppercase hex MD5 digests of files and of a package's signing certificate, and can run
 * either digest on a new thread. Both digest paths end in toHexString, and both return an empty
 * string on failure instead of throwing.
 */
package app.upload2

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

object ChecksumUtils {
    fun computeFileMd5(file: File): String {
        return try {
            // Missing or unreadable files yield an empty string without opening a stream.
            if (!file.exists() || !file.canRead()) return ""
            val digest = MessageDigest.getInstance("MD5")
            val buffer = ByteArray(8192)
            FileInputStream(file).use { fis ->
                var read = fis.read(buffer)
                // Reads in 8 KB chunks until read returns -1 at end of stream, hashing only the
                // bytes actually read.
                while (read > 0) {
                    digest.update(buffer, 0, read)
                    read = fis.read(buffer)
                }
            }
            toHexString(digest)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // Computes the file checksum on a new thread; the result is read from the returned task
    fun fileMd5Async(file: File): FutureTask<String> {
        // get() on the returned task blocks until the hash is done; errors arrive as an empty
        // string.
        val task = FutureTask(Callable { computeFileMd5(file) })
        Thread(task).start()
        return task
    }

    fun signatureMd5(signatures: Array<Signature>): String {
        val digest = MessageDigest.getInstance("MD5")
        // Only the first entry is hashed; an empty array throws, so callers check isNotEmpty
        // first.
        digest.update(signatures[0].toByteArray())
        return toHexString(digest)
    }

    fun toHexString(digest: MessageDigest): String {
        // digest() finalizes and resets the digest, and each of MD5's 16 bytes becomes two
        // characters, e.g. byte -1 gives FF.
        val bytes = digest.digest()
        val sb = StringBuilder()
        for (b in bytes) {
            sb.append(String.format("%02X", b))
        }
        return sb.toString()
    }

    fun getSignatureMd5(pi: PackageInfo): String {
        try {
            // On API 28 and later the apk content signers are tried first; an empty result falls
            // through to the legacy field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val signingInfo = pi.signingInfo
                if (signingInfo != null) {
                    val signers = signingInfo.apkContentsSigners
                    if (signers != null && signers.isNotEmpty()) {
                        return signatureMd5(signers)
                    }
                }
            }
            // Older platforms, or no signing info: fall back to the legacy signatures
            val signatures = pi.signatures
            if (signatures != null && signatures.isNotEmpty()) {
                return signatureMd5(signatures)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    // Computes the signature checksum on a new thread; the result is read from the returned task
    fun getSignatureMd5Async(pi: PackageInfo): FutureTask<String> {
        val task = FutureTask(Callable { getSignatureMd5(pi) })
        Thread(task).start()
        return task
    }

    fun getRequestedPermissions(pi: PackageInfo): Array<String> {
        // A package that declares no permissions gives an empty array rather than null.
        return pi.requestedPermissions ?: emptyArray()
    }
}
