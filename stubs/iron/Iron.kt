// Stand-in for the unavailable "iron" secure store: one typed value per key, converted, encrypted, encoded and stored.
package iron

/**
 * Keeps one value of type T under [key]: converted to text, encrypted, encoded and put in [storage].
 */
class Iron<T : Any>(
    private val key: String,
    private val converter: Converter<T>,
    private val codec: Codec,
    private val cipher: Cipher,
    private val storage: Storage
) {
    fun write(value: T) {
        val plain = converter.serialize(value).toByteArray(Charsets.UTF_8)
        storage.put(key, codec.encode(cipher.encrypt(plain)))
    }

    fun read(): T? {
        val stored = storage.get(key) ?: return null
        val plain = cipher.decrypt(codec.decode(stored))
        return converter.deserialize(String(plain, Charsets.UTF_8))
    }

    fun delete() = storage.remove(key)

    fun exists(): Boolean = storage.contains(key)
}
