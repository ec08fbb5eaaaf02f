// Stand-in for the unavailable "iron" library: a key-value text store.
package iron

interface Storage {
    fun put(key: String, value: String)
    fun get(key: String): String?
    fun remove(key: String)
    fun contains(key: String): Boolean
}
