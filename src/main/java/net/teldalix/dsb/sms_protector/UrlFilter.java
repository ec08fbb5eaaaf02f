package net.teldalix.dsb.sms_protector;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import applog.core.logger.DsbLogger;
import applog.core.logger.LogLevel;
import net.teldalix.dsb.cache.url.HostExceptionStore;
import net.teldalix.dsb.sms_protector.entities.URLsInformation;
import net.teldalix.dsb.sms_protector.url.PhishingHostChecker;

/**
 * Drops URL entries whose final redirect target is a host exception.
 */
public class UrlFilter {
	private Object logSource = this;
	private Context context;

	protected UrlFilter(Context paramContext) {
		this.context = paramContext;
	}

	protected List<URLsInformation> filterHostExceptions(List<URLsInformation> paramURLsInformation) {
		
		// A copy is filtered, so removing entries does not disturb the iteration over the input
		// list.
		List<URLsInformation> result = new ArrayList<>(paramURLsInformation);
		//Iterate over all URLs
		for (URLsInformation infoURL : paramURLsInformation) {
			// Only the last URL in each chain is checked, and an empty URL list throws
			// IndexOutOfBoundsException.
			String lastURL = (String) infoURL.getUrls().get(infoURL.getUrls().size() - 1);
			PhishingHostChecker checker = new PhishingHostChecker(new HostExceptionStore(context));
 			// Check if the host is a host exception
			if (checker.isPhishingHost(lastURL)) {
				DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromCode(2),
						"Url is host exception", true);
				//Remove the URL that's a host exception from the list to be checked
				result.remove(infoURL);
			}
		}
		return result;
	}
}
