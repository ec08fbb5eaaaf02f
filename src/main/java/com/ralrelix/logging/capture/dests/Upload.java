/*
 * Buffers log lines in "debug-<millis>.txt" files under the app's private data directory and
 * uploads them oldest first by HTTP PUT on a background thread. log() filters entries by logger
 * name, logLine() appends to the newest file, and flush() flushes it and starts the uploader if
 * none is running. The uploader waits 10 s, then loops: getUploadable hands out the oldest file,
 * starting a new current file when only one exists, the file is PUT, uploaded() deletes it, and
 * the thread sleeps 5 s until no file remains. fileTimes is read from disk once and then kept in
 * memory; the file methods synchronize on the instance, and the thread handle uses lock.
 */
package com.ralrelix.logging.capture.dests;

import android.content.Context;
import android.util.Log;

import com.ralrelix.logging.capture.LogCapture;
import com.ralrelix.logging.capture.LogDest;
import com.ralrelix.logging.capture.rest.Requester;
import com.ralrelix.logging.capture.rest.RestException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Upload implements LogDest, Runnable
{
	private static final String LOG_TAG= "----- Log Debug";
	private static final String prefix= "debug-";
	private static final String extension= ".txt";
	static String eol= System.getProperty("line.separator");
	
	private Object lock= new Object();

	private Context appContext;
	private String host;
	private String authToken;
	private String appId;
	private String appInstance;
	/**
	 * An empty set accepts every logger.
	 */
	private Set<String> loggers= new HashSet<String>();

	private Writer current;
	/**
	 * Ascending timestamps of the debug files; the last one is the file being written. Null until
	 * getFileTimes first loads it.
	 */
	private List<Long> fileTimes;
	private Thread thread;

	public Upload(Context context, String host, String authToken, String appId, String appInstance)
	{
		appContext= context.getApplicationContext();
		this.host= host;
		this.authToken= authToken;
		setAppInfo(appId, appInstance);
		Log.i(LOG_TAG, "Uploading logs to url: " + getUrl());
	}
	
	public Upload setAppInfo(String appId, String appInstance)
	{
		this.appId= appId;
		this.appInstance= appInstance;
		Log.i(LOG_TAG, "Now uploading logs to url: " + getUrl());
		return this;
	}
	
	public Upload setUploadableLoggers(String csvOfLoggers)
	{
		loggers.clear();
		if (csvOfLoggers != null) {
			// Names are not trimmed, so "a, b" stores "a" and " b".
			for (String logger : csvOfLoggers.split(",")) {
				loggers.add(logger);
			}
		}
		return this;
	}
	
	@Override
	public boolean log(LogCapture.LogEntry entry)
	{
		// With loggers {"net"}, an entry from "net" is accepted and one from "ui" is refused.
		return loggers.size() == 0 || loggers.contains(entry.getLogger());
	}
	
	@Override
	public void logLine(String line)
	{
		if (line != null) {
			try {
				Writer out= getCurrent();
				
				out.append(line);
				out.append(eol);
			} catch (IOException e) {
				Log.e(LOG_TAG, "Unable to save debug message [" + e.getClass().getSimpleName() + "/" + e.getMessage() + "]: " + line);
			}
		}
	}

	@Override
	public void flush()
	{
		try {
			getCurrent().flush();
			start();
		} catch (IOException e) {
			Log.e(LOG_TAG, "Unable to flush [" + e.getClass().getSimpleName() + "/" + e.getMessage() + "]");
		}
	}
	
	@Override
	public void roll()
	{
		try {
			getUploadable();
		} catch (IOException e) {
		}
	}
	
	@Override
	public void shutdown()
	{
		try {
			closeCurrent();
		} catch (IOException e) {
		}
	}
	
	
	// -----------------------------------------------------
	// log file management ---------------------------------
	private synchronized Writer getCurrent()
	throws IOException
	{
		if (current == null) {
			getFileTimes();
			if (fileTimes.size() > 0) {
				// Appends to the newest existing file, so logging continues in it after a restart.
				current= new FileWriter(getFile(fileTimes.get(fileTimes.size() - 1)), true);
			} else {
				File file= addFile();
				current= new FileWriter(file);
			}
		}
		return current;
	}
	
	private void closeCurrent()
	throws IOException
	{
		if (current != null) {
			current.close();
		}
		// Cleared even if nothing was open, so the next getCurrent reopens from fileTimes.
		current= null;
	}
	
	
	private synchronized File addFile()
	throws IOException
	{
		// Closing here makes the next getCurrent open the newly added last entry.
		closeCurrent();

		long newTime= System.currentTimeMillis();
		// Only the last timestamp is compared: if it equals now, the new file gets now + 1, so
		// names stay unique and the list stays sorted.
		while (fileTimes.size() > 0 && fileTimes.get(fileTimes.size() - 1) == newTime) {
			++newTime;
		}
		fileTimes.add(newTime);
		return getFile(newTime);
	}
	
	
	// returns the oldest log file; if it is the only one, a new current file is started first
	public synchronized File getUploadable()
	throws IOException
	{
		getFileTimes();
		if (fileTimes.size() == 0) {
			return null;
		}
		File file= getFile(fileTimes.get(0));
		// A lone file is the one being written; adding a new current file frees it for upload, but
		// an empty one yields null.
		if (fileTimes.size() == 1) {
			// it's the current file; needs to close and be replaced
			if (file.length() == 0) {
				/* it's the current file and it's empty; don't upload this 
				 * --- can just return null
				 */
				return null;
			} else {
				// okay to close and return the current file
				addFile();
			}
		}
		return file;
	}
	
	/**  marks the file returned by getUploadable as uploaded and deletes it
	 */
	public synchronized void uploaded(File file)
	throws IOException
	{
		getFileTimes();
		if (fileTimes.size() == 0) {
			return;
		}
		
		// Only the current oldest file is deleted; any other path is ignored.
		if (file.getAbsolutePath().equals(getFile(fileTimes.get(0)).getAbsolutePath())) {
			file.delete();
			fileTimes.remove(0);	
		}
	}
	
	
	
	private synchronized List<Long> getFileTimes()
	throws IOException
	{
		if (fileTimes == null) {
			List<Long> fileTimes= new ArrayList<Long>();
			File[] files= getDebugDir().listFiles();
			if (files != null) {
				for (File file : files) {
					System.out.println(file.getAbsolutePath()+": "+file.length());
					String name= file.getName();
					if (name.startsWith(prefix) && name.endsWith(extension)) {
						// "debug-1700000000000.txt" yields "1700000000000"; names that do not
						// parse are skipped.
						String value= name.substring(prefix.length()).substring(0, name.length() - prefix.length() - extension.length());
						try {
							fileTimes.add(Long.parseLong(value));
						} catch (NumberFormatException e) {
							// ignore it
						}
					}
				}
			}
			Collections.sort(fileTimes);
			this.fileTimes= fileTimes;
		}
		return fileTimes;
	}

	private File getDebugDir()
	throws IOException
	{
		// Private app storage, unlike the external directory used for plain file logging.
		File dir= new File(appContext.getApplicationInfo().dataDir + "/debug-logs");
		dir.mkdirs();
		if (! dir.exists()) {
			throw new IOException("Couldn't create debug dir at: " + dir.getAbsolutePath());
		}
		return dir;
	}
	
	private File getFile(long time)
	throws IOException
	{
		return new File(getDebugDir(), prefix + time + extension);
	}

	
	// -----------------------------------------------------
	// upload ----------------------------------------------
	protected void start()
	{
		synchronized (lock) {
			// At most one uploader at a time; run() clears thread in its finally block so a later
			// flush can start another.
			if (thread == null) {
				thread= new Thread(this, "Debug Upload");
				thread.start();
			}
		}
	}
	
	@Override
	public void run()
	{
		try {
			Thread.sleep(10000);
			upload();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (RestException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
		} finally {
			synchronized (lock) {
				thread= null;
			}
		}
	}
	
	public void upload()
	throws IOException, InterruptedException, RestException
	{
		// A failed PUT throws out of the loop before uploaded(), so the file stays for the next
		// run.
		while (! Thread.currentThread().isInterrupted()) {
			File file= getUploadable();
			if (file == null) {
				return;
			}
			
			upload(file);
			uploaded(file);
			Thread.sleep(5000);
		}
	}
	
	protected void upload(File file)
	throws IOException, RestException
	{
		Requester requester= new Requester();
		requester.setLogOptions(false, false, 1000, true);
		// The auth token travels as a "token" request header.
		requester.setExtraHeader("token", authToken);
		requester.put(getUrl(), file, "text/plain");
	}
	
	private String getUrl()
	{
		return "https://" + host + "/log/" + appId + "/" + appInstance + "/";
	}
}
