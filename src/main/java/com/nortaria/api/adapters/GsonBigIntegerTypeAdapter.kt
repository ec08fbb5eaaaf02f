/*
 * Writes BigInteger as a plain JSON number; reading goes through BigDecimal so any numeric text is
 * accepted.
 */
package com.nortaria.api.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import timber.log.Timber

/**
 * Reads a BigInteger from a JSON number or a numeric string. An empty string reads as null, a
 * fraction is cut to its integer part, and text that is not a number is logged and read as null.
 */
class GsonBigIntegerTypeAdapter : TypeAdapter<BigInteger?>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: BigInteger?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value)
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): BigInteger? {
        // The null token must be consumed before returning, or the reader stays on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // nextString also takes a number token and returns its text, so 42 and "42" read alike.
        val value = reader.nextString().trim()
        if (value.isEmpty()) {
            return null
        }
        return try {
            // BigDecimal accepts fractions and exponents: "12.9" gives 12, "1e3" gives 1000, and
            // "-2.7" gives -2, since toBigInteger truncates toward zero.
            BigDecimal(value).toBigInteger()
        } catch (e: NumberFormatException) {
            Timber.e(e, "Error parsing number:%s", value)
            null
        }
    }
}
