// Stand-in for the unavailable "iron" library's keystore cipher: AES-GCM with a key kept in the app's preferences, one per algorithm name.
package iron.cipher

import android.content.Context
import android.util.Base64
import iron.Cipher
import java.security.SecureRandom
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Instances with the same context and algorithm share one key, so they decrypt each other's
 * output. The output is the 12-byte IV followed by the cipher text.
 */
class AndroidCipher(context: Context, algorithm: Algorithm) : Cipher {

    private val prefs = context.getSharedPreferences("iron-cipher-keys", Context.MODE_PRIVATE)
    private val alias = algorithm.name

    private val key: SecretKey
        @Synchronized get() {
            prefs.getString(alias, null)?.let {
                return SecretKeySpec(Base64.decode(it, Base64.NO_WRAP), "AES")
            }
            val generator = KeyGenerator.getInstance("AES")
            generator.init(256)
            val created = generator.generateKey()
            prefs.edit().putString(alias, Base64.encodeToString(created.encoded, Base64.NO_WRAP)).commit()
            return created
        }

    override fun encrypt(plain: ByteArray): ByteArray {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = javax.crypto.Cipher.getInstance(TRANSFORMATION)
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        return iv + cipher.doFinal(plain)
    }

    override fun decrypt(encrypted: ByteArray): ByteArray {
        val cipher = javax.crypto.Cipher.getInstance(TRANSFORMATION)
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key,
            GCMParameterSpec(TAG_BITS, encrypted, 0, IV_SIZE))
        return cipher.doFinal(encrypted, IV_SIZE, encrypted.size - IV_SIZE)
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
        const val TAG_BITS = 128
    }
}
