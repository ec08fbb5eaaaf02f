package com.nortaria.api.adapters

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.util.ISO8601Utils
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates travel as ISO 8601 text. A date-time with no offset is taken as device time; a date
 * alone as midnight UTC. Dates are written in UTC with milliseconds. An empty string reads as
 * null; other text that does not parse throws JsonParseException.
 */
class GsonDateTypeAdapter : TypeAdapter<Date?>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, date: Date?) {
        if (date == null) {
            out.nullValue()
        } else {
            out.value(ISO8601Utils.format(date, true))
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        val value = reader.nextString()
        if (value.isBlank()) {
            return null
        }
        return try {
            ISO8601Utils.parse(value, ParsePosition(0))
        } catch (e: ParseException) {
            parseLocal(value) ?: throw JsonParseException("Error parsing date:$value", e)
        }
    }

    private fun parseLocal(value: String): Date? {
        for (pattern in LOCAL_PATTERNS) {
            val position = ParsePosition(0)
            val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
            val date = format.parse(value, position)
            if (date != null && position.index == value.length) {
                return date
            }
        }
        return null
    }

    private companion object {
        val LOCAL_PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss")
    }
}
