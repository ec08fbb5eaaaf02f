// Stand-in for the unavailable "iron" library: turns encrypted bytes into storable text and back.
package iron

interface Codec {
    fun encode(bytes: ByteArray): String
    fun decode(text: String): ByteArray
}
