/*
 * Converts ZonedDateTime values to and from JSON strings for Gson. Writing shifts the value to UTC
 * and emits ISO zoned text, while reading parses ISO zoned text and shifts it into the device's
 * default zone. In both directions a formatting or parsing failure is logged and becomes a JSON
 * null or a null result instead of an exception.
 */
package com.nortaria.api.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import org.threeten.bp.DateTimeException
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

/**
 * A generic ZonedDateTime -> json adapter.
 */
class GsonZonedDateTimeTypeAdapter : TypeAdapter<ZonedDateTime?>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, date: ZonedDateTime?) {
        try {
            if (date == null) {
                out.nullValue()
            } else {
                // Normalize the date by sending it back in utc.
                val value = date.withZoneSameInstant(ZoneOffset.UTC)
                // Because the zone is UTC first, a value at 10:00 in a +02:00 offset is written as
                // 08:00 with a Z offset.
                out.value(DateTimeFormatter.ISO_ZONED_DATE_TIME.format(value))
            }
        } catch (e: DateTimeException) {
            Timber.e(e, "Error formatting date:%s", date)
            out.nullValue()
        }

    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): ZonedDateTime? {
        // The null token must be consumed with nextNull, or the reader stays on it and the next
        // read fails.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        val value = reader.nextString()
        return try {
            // Only the instant survives a round trip, because the parsed zone is replaced by the
            // system default.
            ZonedDateTime.parse(value).withZoneSameInstant(ZoneId.systemDefault())
        } catch (e: DateTimeParseException) {
            Timber.e(e, "Error parsing date:%s", value)
            null
        }

    }
}
