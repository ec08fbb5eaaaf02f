/*
 * Converts Date values for Gson. read tries the strict ISO 8601 parser first, and only when it
 * throws does parseLocal try the offset-free form; the error is raised only when both fail.
 */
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
            // The true flag adds three fraction digits; the text ends in Z for UTC.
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
        // Uses isBlank, so text of spaces only reads as null, like an empty string.
        if (value.isBlank()) {
            return null
        }
        return try {
            // ISO8601Utils throws ParseException for a date-time with no offset, which sends the
            // value on to parseLocal.
            ISO8601Utils.parse(value, ParsePosition(0))
        } catch (e: ParseException) {
            parseLocal(value) ?: throw JsonParseException("Error parsing date:$value", e)
        }
    }

    /**
     * A date-time with no offset, with any number of fraction digits, in the device's zone.
     */
    private fun parseLocal(value: String): Date? {
        // matchEntire needs the whole text to fit, so a value with an offset or extra text returns
        // null.
        val match = LOCAL_DATE_TIME.matchEntire(value) ?: return null
        // Non-lenient, so a field out of range, such as month 13, fails instead of rolling over;
        // parsed in the device zone.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { isLenient = false }
        val date = format.parse(match.groupValues[1], ParsePosition(0)) ?: return null
        // Fraction digits are padded and cut to three as milliseconds: ".5" gives 500, ".123456"
        // gives 123, and no fraction gives 0.
        val millis = (match.groupValues[2] + "000").take(3).toLong()
        return Date(date.time + millis)
    }

    private companion object {
        val LOCAL_DATE_TIME = Regex("""(\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2})(?:\.(\d+))?""")
    }
}
