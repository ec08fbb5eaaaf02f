/*
 * Base of the event and report envelopes: holds the shared EventHeader and turns the whole object
 * into gzip-compressed UTF-8 JSON bytes for sending.
 */
package net.teldalix.dsb.application.entities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPOutputStream;

import net.teldalix.dsb.licensing.dispatch.EventMarker;

public class JSONTypeRecord implements EventMarker
{
	private EventHeader header;

	public JSONTypeRecord()
	{
	}

	public JSONTypeRecord(JSONTypeRecord jsonTypeRecord)
	{
		this.header = jsonTypeRecord.header;
	}

	public byte[] getDataEvent() throws IOException
	{
		Gson gson = new GsonBuilder().disableHtmlEscaping().create();
		// Gson serializes the runtime class, so subclass fields such as events or reports are
		// included; null fields are left out by default.
		String jsonEvent = gson.toJson(this);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(jsonEvent.getBytes(Charset.forName("UTF-8")));
		// Closing the gzip stream writes the trailer, so it must happen before toByteArray or the
		// bytes are truncated.
		gzip.close();

		return out.toByteArray();
	}

	public EventHeader getHeader()
	{
		return header;
	}
	public void setHeader(EventHeader header)
    {
        this.header = header;
    }
}
