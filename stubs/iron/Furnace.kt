// Stand-in for the unavailable "iron" library: hands out converters and the default codec.
package iron

import android.util.Base64

class Furnace(val converterFactory: Converter.Factory) {

    /** Base64 without line breaks. */
    class DefaultCodec : Codec {
        override fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
        override fun decode(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)
    }
}
