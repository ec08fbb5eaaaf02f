// Stand-in for the unavailable "iron" library: encrypts and decrypts stored values.
package iron

interface Cipher {
    fun encrypt(plain: ByteArray): ByteArray
    fun decrypt(encrypted: ByteArray): ByteArray
}
