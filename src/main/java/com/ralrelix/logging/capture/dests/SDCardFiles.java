/*
 * Writes each captured log line as UTF-8 to an appending file under the app's external files
 * directory, starting a new minute-stamped file once the current one is six hours old and deleting
 * "log" files older than four days each time a file is opened. The constructor opens a file at
 * once; log() only checks the file's age, while logLine() does the writing and flushes after every
 * line. An IO error on write, or a roll() call, closes the file and opens a fresh one. While out
 * is null nothing is written, which is how enable(false) and a missing storage directory turn this
 * destination off.
 */
package com.ralrelix.logging.capture.dests;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.ralrelix.logging.capture.LogCapture;
import com.ralrelix.logging.capture.LogDest;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class SDCardFiles implements LogDest
{
	private static final String LOG_TAG= "File Logging";
	private static final int HOURS_IN_SINGLE_LOG_FILE= 6;
	private static final int DAYS_OF_LOGS_TO_KEEP= 4;

	/**
	 * Platform line separator as bytes, written after every line.
	 */
	static byte[] eol;
	static {
		try {
			eol=  System.getProperty("line.separator").getBytes("UTF8");
		} catch (UnsupportedEncodingException e) {
		}
	}
	
	Context appContext;
	
	/**
	 * Guards out and lastFileCreation between logLine, flush, roll and open.
	 */
	Object lock= new Object();
	OutputStream out;
	/**
	 * Wall-clock milliseconds at which the current file was opened; rotateLogFile measures the
	 * file's age from it.
	 */
	long lastFileCreation;
	
	public SDCardFiles(Context context)
	{
		appContext= context.getApplicationContext();
		open();
	}
	
	/**
	 * Always closes first, so enabling again starts a new file; failures are logged and not
	 * thrown.
	 */
	public void enable(boolean enable)
	{
		try {
			close();
			if (enable) {
				open();
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "Log saving setup failed", e);
		}
	}
	
	@Override
	public boolean log(LogCapture.LogEntry entry)
	{
		// No writing happens here; the formatted text arrives through logLine, so this only
		// rotates when due and accepts every entry.
		if (out != null) {
			rotateLogFile();
		}
		return true;
	}

	@Override
	public void logLine(String line)
	{
		if (out != null && line != null) {
			synchronized (lock) {
				try {
					byte[] data= line.getBytes("UTF8");
					
					out.write(data);
					out.write(eol);
					// Flushing each line pushes it out of the BufferedOutputStream straight away
					// instead of holding it in the buffer.
					out.flush();
				} catch (UnsupportedEncodingException e) {
					/* this is bad; we should handle it --- maybe it's most
					 * useful to save the line as byte[] even as we're logging it
					 */
				} catch (IOException e) {
					Log.e(LOG_TAG, "Unable to save log message [" + e.getClass().getSimpleName() + "/" + e.getMessage() + "]: " + line);
					// Drops the failed stream and opens again, giving a new file if the minute has
					// changed.
					reopen();
				}
			}
		}
	}

	@Override
	public void flush()
	{
		synchronized (lock) {
			if (out != null) {
				try {
					out.flush();
				} catch (IOException e) {
					Log.e(LOG_TAG, "failed to flush log file", e);
				}
			}
		}
	}

	@Override
	public void roll()
	{
		synchronized (lock) {
			if (out != null) {
				reopen();
			}
		}
	}

	@Override
	public void shutdown()
	{
		close();
	}
	
	
	/**
	 * Old files are pruned before opening; if no directory is found, out keeps its previous value,
	 * which is null after close().
	 */
	private void open()
	{
		File logDir= getLogDir();
		if (logDir != null) {
			cleanupLogDir(logDir);
			File logFile= getLogFile(logDir);
			Log.i(LOG_TAG, "Saving logs to: " + logFile.getAbsolutePath());
			synchronized (lock) {
				try {
					out= new BufferedOutputStream(new FileOutputStream(logFile, true));
					lastFileCreation= System.currentTimeMillis();
					lock.notifyAll();
					Log.i(LOG_TAG, "Writing logs to file: " + logFile.getAbsolutePath());
				} catch (IOException e) {
					Log.e(LOG_TAG, "Failed to setup log file: " + logFile.getAbsolutePath(), e);
				}
			}
		} else {
			Log.w(LOG_TAG, "Unable to get log file directory");
		}
	}
	
	private void close()
	{
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
				Log.e(LOG_TAG, "failed to close log file", e);
			} finally {
				out= null;
			}
		}
	}
	
	private void reopen()
	{
		close();
		open();
	}
	
	
	protected void rotateLogFile()
	{
		long rollAfterHours= HOURS_IN_SINGLE_LOG_FILE;
		// Six hours is 6 × 60 × 60 × 1000 = 21,600,000 ms; a file opened earlier than that is
		// replaced.
		if (lastFileCreation < System.currentTimeMillis() - (rollAfterHours * 60 /* min/hr */ * 60 /* s/min */ * 1000 /* ms/s */)) {
			reopen();
		}
	}
	
	protected void cleanupLogDir(File logDir)
	{
		if (logDir == null) {
			Log.w(LOG_TAG, "No directory found to cleanup");
			return;
		}
		try {
			File[] files= logDir.listFiles();
			for (File file : files) {
				// Only visible regular files whose names begin with "log" are candidates, so other
				// files in the directory survive.
				if (! file.isHidden() && ! file.isDirectory() && file.getName().startsWith(baseLogFileName())) {
					int daysOfLogsToKeep=DAYS_OF_LOGS_TO_KEEP;
					// Four days is 4 × 24 × 60 × 60 × 1000 = 345,600,000 ms, judged by the file's
					// last-modified time.
					if (file.lastModified() < System.currentTimeMillis() - (daysOfLogsToKeep * 24 /* hr/d */ * 60 /* min/hr */ * 60 /* s/min */ * 1000 /* ms/s */)) {
						file.delete();
						Log.i(LOG_TAG, "Removed old log file: " + file.getAbsolutePath());
					}
				}
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "Failed to cleanup log dir", e);
		}
	}
	
	protected static String baseLogFileName()
	{
		return "log";
	}
	
	protected File getLogFile(File logDir)
	{
		// Minutes since the epoch, e.g. 1,700,000,000,000 ms gives "log-28333333". Two opens in
		// the same minute share a name, and the file is appended to.
		File file= new File(logDir, baseLogFileName() + "-" + System.currentTimeMillis() / 1000 / 60 /* timestamp the file, making it extremely unlikely that there will ever be collisions */);
		Log.i(LOG_TAG, "Capturing logs to: " + file.getAbsolutePath() + "...");
		return file;
	}
	
	protected File getLogDir()
	{
		final String LOG_TAG= "File Logging";
		Log.i(LOG_TAG, "MediaState: " + Environment.getExternalStorageState());
		// getExternalFilesDir returns null when external storage is unavailable, which disables
		// file logging.
		File dir= appContext == null ? null : appContext.getExternalFilesDir(null);
		if (dir == null) {
			Log.w(LOG_TAG, "No storage card to log to");
			return null;
		} else {
			dir= new File(dir, logDirName());
			dir.mkdirs();
			if (! dir.exists()) {
				Log.w(LOG_TAG, "Can't create logging directory: " + dir.getAbsolutePath());
				return null;
			} else {
				// The suffix is the current milliseconds mod 1000, so 0–999; the probe file is
				// created and deleted only when it is absent, and an IOException makes the
				// directory unusable.
				File testFile= new File(dir, "test-" + System.currentTimeMillis() % 1000);
				try {
					if (! testFile.exists() && ! testFile.canWrite()) {
						testFile.createNewFile();
						if (! testFile.canWrite()) {
							Log.w(LOG_TAG, "Can't write logs to file: " + testFile);
						}
						testFile.delete();
					}
				} catch (IOException e) {
					Log.w(LOG_TAG, "Can't write logs to: " + dir.getAbsolutePath());
					return null;
				}
				if (!dir.canWrite()) {
					Log.w(LOG_TAG, "Can't write logs to: " + dir.getAbsolutePath());
				}
			}
			return dir;
		}
	}

	
	protected String logDirName()
	{
		// Each app gets its own subdirectory, named after its package.
		return appContext == null ? "gimbal-logs" : appContext.getPackageName();
	}
	

}
