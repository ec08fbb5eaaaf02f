package net.teldalix.dsb.device;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Normalizes URLs and builds the host and path variations of a normalized URL.
 */
 public class UrlNormalizer {

	/**
	 * Default ports of the supported URL schemes
	 */
	private static final Map<String, Integer> defaultPorts = new HashMap<String, Integer>();

	/**
	 * Set up the map with default ports.
	 */
	static {
		defaultPorts.put("http", 80);
		defaultPorts.put("https", 443);
		defaultPorts.put("ftp", 21);
	}

	/**
	 * Strict mode flag, set through setStrictMode(). Default is false.
	 */
	private boolean strictMode;

	/**
	 * Host variations built by addHostVariants()
	 */
	private ArrayList<String> hosts;

	/**
	 * Path variations built by buildPaths()
	 */
	private ArrayList<String> paths;

	/**
	 * Class constructor, sets strictMode as false
	 */
	public UrlNormalizer() {
		this.setStrictMode(false);
	}

	/**
	 * normalizePath() normalizes the given path string, resolving "." and ".." parts.
	 * @param urlpath The path to normalize.
	 * @return The normalized path.
	 */
	private String normalizePath(String urlpath) {
		List<String> pathFractions = new ArrayList<String>();  // the parts of the resulting path
		// an empty path becomes [/]
		if (urlpath == null || urlpath.length() == 0)
			return new String("/");

		// making the path absolute
		if (urlpath.charAt(0) != '/')
			urlpath = "/" + urlpath;

		// Encoding first makes sure escaped "%2E%2E" parts are resolved as ".." just like literal
		// ones.
		String resrcFragements[] = encodeUrl(urlpath).split("/");

		for (int i = 0; i < resrcFragements.length; i++) {
			if (resrcFragements[i].equals("..")) {  // removing the previous path fraction when [..]
				// A ".." at the root is dropped, so "/../a" becomes "/a".
				if (pathFractions.size() > 0)
					pathFractions.remove(pathFractions.size() - 1);
			} else if (resrcFragements[i].equals(".") || resrcFragements[i].equals("")) // skipping [.] and empty parts
				continue;
			else   // adding the fraction (a one file/folder name in the entire URI path hierarchy)
				pathFractions.add(resrcFragements[i]);
		}

		String newurlpath = "/" + joinPath(pathFractions);   // building the final resource path URI

		// filling back URI last character if it was deleted in above steps
		char lastcharoriginal = urlpath.charAt(urlpath.length() - 1);
		char lastcharnewpath = newurlpath.charAt(newurlpath.length() - 1);
		// The split drops the trailing slash, so "/a/b/" would come back as "/a/b" without this
		// step.
		return lastcharoriginal == '/' && lastcharnewpath != '/' ? newurlpath + '/' : newurlpath;
	}

	/**
	 * Unescapes every %XX sequence of the URL once.
	 * A % that is not followed by two hex digits is kept as it is.
	 *
	 * @param url the URL to unescape
	 * @return the unescaped URL
	 */
	private String decodePercent(String url) {
		// The -1 limit keeps trailing empty pieces, so "a%" splits to ["a", ""] and the trailing %
		// is rebuilt.
		String[] chars = url.split("\\%", -1);  // for each [%]
		if (chars.length == 1)   // no % found, so decoding not needed
			return url;
		String output = chars[0];    // text before the first %

		for (int i = 1; i < chars.length; i++) {
			// Only two hex digits right after the % decode; "%4g" is kept literally as "%4g".
			if (chars[i].matches("^[0-9a-fA-F]{2}.*$")) {  // if a hexadecimal appears after the %
				String charsDecoded = new String(Uri.decode("%" + chars[i].substring(0, 2)));   // decoded character of ['%' and the 2 hex digits after it]
				String out1 = chars[i].substring(2); // as these two characters are decoded out of the string
				output += charsDecoded + out1;
			} else {
				String ss2 = chars[i];
				output += "%" + ss2;  // adding the value as it is
			}
		}
		return output;
	}

	/**
	 * Unescapes the URL until it stops changing, then percent-encodes every byte outside the allowed characters.
	 */
	private String encodeUrl(String url) {
		byte byte1[] = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!\"$&'()*+,-./:;<=>?@[\\]^_`{|}~".getBytes();
		// unescaping repeatedly until the URL stops changing
		String escapedUrl;
		// Loops until a pass changes nothing, so "%2541" decodes to "%41" and then to "A".
		do {
			escapedUrl = url;
			url = decodePercent(url);
		} while (!url.equals(escapedUrl));

		byte oututb[] = null;
		try {
			// Decoding and re-encoding through the default charset means characters outside it
			// become bytes that are percent-encoded below.
			String instr = new String(url.getBytes(), "US-ASCII");
			oututb = instr.getBytes();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String outputEncodedStringTemp = "";
		for (int j = 0; j < oututb.length; j++) { // for each byte
			if (containsByte(byte1, oututb[j])) { // if contains, then add in
				outputEncodedStringTemp += (char) oututb[j];
			} else { // else percent-encode it

				// The byte is masked to 0-255 before being turned into hex, so a byte of -1 gives
				// "FF", not "FFFFFFFF".
				String hex = Integer.toHexString(0x00ff & oututb[j]).toUpperCase(); // convert to hex
				if (hex.length() == 1)
					outputEncodedStringTemp += Uri.decode("%0" + hex);
				else
					outputEncodedStringTemp += "%" + hex;
			}
		}
		escapedUrl = outputEncodedStringTemp;
		return escapedUrl;
	}

	/**
	 * Utility to build a string path from a hierarchical fractions structure.
	 * @param fractions The fractions composing the path.
	 * @return The path.
	 */
	private String joinPath(List<String> fractions) {
		String jjtemp = "";
		for (int i = 0; i < fractions.size(); i++)
			if (i == 0)
				jjtemp = fractions.get(i);
			else
				jjtemp += "/" + fractions.get(i);
		return jjtemp;
	}

	/**
	 * Utility to build a string hostname from a hierarchical fractions structure.
	 * @param fractions The fractions composing the hostname.
	 * @return The hostname.
	 */
	private String joinHost(String[] fractions) {
		String jjtemp = "";
		// The last label is always kept even when empty, so a host ending in "." keeps its
		// trailing dot.
		for (int i = 0; i < fractions.length; i++)
			if (i == fractions.length - 1)
				jjtemp += fractions[i];
			else if (fractions[i].length() > 0)   // empty labels are skipped
				jjtemp += fractions[i] + ".";
		return jjtemp;
	}

	private static boolean containsByte(byte[] array, byte element) {
		boolean found = false;
		for (byte b : array) {
			if (b == element) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Splits the given URL into scheme, host, path and query.
	 * If no separator follows the host, the rest of the URL is taken as the host.
	 *
	 * @param url the URL to split
	 * @return scheme, host, path and query
	 */
	private String[] splitUrl(String url) {
		String startLocation = ":";   // each URL has its scheme separated by [:]
		String slash = "/";
		String openBracket = "[";
		String questionMark = "?";
		String hash = "#";
		String closeBracket = "]";
		String backslash = "\\";   //hostname end too may occur with "\"
		String urlLocal = null;
		String parsedUrlArray[] = {"", "", "", ""};   // scheme, host, path, params

		// getting scheme part
		int index = url.indexOf(startLocation);
		// Index 0 means the URL starts with ":", which is not a scheme, so it is left in the path.
		if (index > 0) {
			String schemepart = url.substring(0, index);   // checking that the scheme holds only letters, digits and [+-.']
			if (schemepart.matches("[a-zA-Z0-9"
					+ "\\+" // plus
					+ "\\-" // minus
					+ "\\." // dot
					+ "\']+") && !url.substring(index + 1).matches("^\\d.*")) {   // a port number after [:] means there is no scheme
				parsedUrlArray[0] = schemepart;  // setting scheme to array first entry
				url = url.substring(index + 1); // removing scheme part form url (+1 for [:] as scheme)
			}
		}

		if (url.length() > 1 && url.substring(0, 2).equals("//")) {   //it is the host
			urlLocal = url.substring(2);  // removing [//]
			String hostSearch = urlLocal.split("[?#]", 2)[0];  // the part before any query or fragment
			// These checks pick the first separator type present in priority order, not the
			// earliest position, so "[" wins over an earlier "/".
			if (hostSearch.indexOf(openBracket) != -1) {  // ["[" is for IPv6 address separation, as IPv6 hosT part may contain ":" too not just after [:]]
				index = hostSearch.indexOf(openBracket);
			} else if (hostSearch.indexOf(slash) != -1) {
				index = hostSearch.indexOf(slash);
			} else if (hostSearch.indexOf(backslash) != -1) {
				index = hostSearch.indexOf(backslash);
			} else if (urlLocal.indexOf(questionMark) != -1) {
				index = urlLocal.indexOf(questionMark);
			} else if (urlLocal.indexOf(hash) != -1) {
				index = urlLocal.indexOf(hash);
			} else if (hostSearch.indexOf(closeBracket) != -1) {  // need to set here as it may be real domain end if not found any separator
				index = hostSearch.indexOf(closeBracket);
			} else
				index = -1;

			if (index == -1) {   // means only host found
				parsedUrlArray[1] = urlLocal;  // entire url is host here
				return parsedUrlArray;
			} else { // host found, removing the host part from the url
				parsedUrlArray[1] = urlLocal.substring(0, index);   // getting the host part
				urlLocal = urlLocal.substring(index);  // removing host part
				url = urlLocal;  // continuing with the rest after the host
			}
		}

		// so, now its separated into scheme and host. Now to find path and params
		index = url.indexOf(questionMark);
		// Path and query are split at the first "?" only; later "?" stay in the query.
		if (index != -1) {   // found the ? part, getting other parts
			parsedUrlArray[2] = url.substring(0, index);   // path
			parsedUrlArray[3] = url.substring(index + 1);  // parameters
		} else
			parsedUrlArray[2] = url;  // no parameters, just path. url contains full url here

		return parsedUrlArray;
	}

	/**
	 * parseIpv4 method parses the host(ip) address in case of IPv4
	 *
	 * @param ip IP address to parse
	 * @return the dotted IPv4 address, or "" if the host is not an IPv4 address
	 */
	public String parseIpv4(String ip) {
		Matcher matchma;
		String[] ipDeaths = new String[4];
		List<Byte> octets = new ArrayList<Byte>();

		if (ip.length() <= 15) {
			String newip;
			String t1 = "^(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}) ";
			matchma = Pattern.compile(t1).matcher(ip);    // \\d{1,3}<-one to three digits, \\.<-followed by an escaped dot
			if (ip.matches(t1)) {   // if there is matching case
				if (matchma.find()) {
					ipDeaths[0] = matchma.group(0); // first position in array must have full matching string
					ipDeaths[1] = matchma.group(1);
					ipDeaths[2] = matchma.group(2);
					ipDeaths[3] = matchma.group(3);
				}
				newip = ipDeaths[1];
				if (newip != null && newip.length() > 0)
					ip = ipDeaths[1];
			}
		}

		// now to get IP address
		if (!ip.matches("^((0x[0-9a-fA-F]+|[0-9\\.])+)$"))  // only hex or decimal numbers and dots, like 192.168.0.0
			return new String();
		// A part with a leading zero and an 8 or 9 turns off octal reading for every part.
		boolean validOctal = !ip.matches("(^|\\.)0\\d*[89]");

		String parts[] = ip.split("\\.");   // creating array based on each octet of ip
		if (parts.length > 4)
			return new String();  // not IP
		for (int i = 0; i < parts.length; i++) {
			long n1;
			int radix = 10;
			// choosing the radix of each part
			if (parts[i].matches("^0x([a-fA-F0-9]+)$"))
				radix = 16;   // hex
			else if (parts[i].matches("^0([0-7]+)$") && validOctal)
				radix = 8;
			else if (parts[i].matches("^(\\d+)$"))  // digits only, decimal
				radix = 10;
			else
				return new String(); // return empty String

			n1 = Long.valueOf(parts[i], radix);       // converts to decimal value
			// Only the last part may exceed 255; it spreads over the remaining octets, e.g.
			// "10.65536" gives 10.1.0.0.
			if (n1 > 255 && i >= parts.length - 1) {
				boolean nonZeroOctectSeen = false;
				for (int j = 24; j >= 0; j -= 8) {
					if (nonZeroOctectSeen || (n1 >> j & 0xff) > 0) {
						octets.add((byte) (n1 >> j & 0xff));
						nonZeroOctectSeen = true;
					}
				}
				if (octets.size() > 4)
					return new String();
			} else
				octets.add((byte) (n1 & 0xff));   // converting into byte and storing
		}

		// Short forms are padded on the right, so "10.1" gives 10.1.0.0.
		while (octets.size() < 4) {    // padding to four octets
			octets.add((byte) 0);
		}
		return String.format("%s.%s.%s.%s", octets.get(0) & 0xff, octets.get(1) & 0xff, octets.get(2) & 0xff, octets.get(3) & 0xff);   // returning as ip of four octet

	}

	/**
	 * Returns the host variations built by buildPaths
	 *
	 * @return List of host variations
	 */
	public ArrayList<String> getPaths() {
		return this.hosts;
	}

	/**
	 * Normalizes the given URL and builds its host and path variations.
	 * @param urlResult The URL to normalize
	 * @return If there was valid result return true, else false
	 */
	public boolean buildPaths(String urlResult) {
		String[] pathFractions;
		String[] urlParts;

		if (urlResult != null) {
			urlResult = normalizeUrl(urlResult);
			this.paths = new ArrayList<String>();   // path variations, from the most specific to the root
			paths.clear();

			// normalization
			if (urlResult != null && urlResult.length() > 0) {

				urlParts = splitUrl(urlResult);
				boolean gotHost = addHostVariants(urlParts[1]);

				if (!gotHost) {
					return false;
				}

				/*
				 * First entry should the most specific one
				 */
				if (urlParts[3] != null && urlParts[3].length() > 0)
					paths.add(urlParts[2] + "?" + urlParts[3]);  // path being added with query string

				paths.add(urlParts[2]); // this the main url

				/*
				 * Then the path prefixes, longest first, e.g. for /a/b/c/d:
				 * 1) /a/b/c/d/
				 * 2) /a/b/c/
				 * 3) /a/b/
				 * 4) /a/
				 * 5) /
				 */

				// Taking all paths first
				pathFractions = urlParts[2].trim().split("/");
				List<String> pathList = new ArrayList<String>();
				for (String word : pathFractions) {
					// skipping empty parts, keeping at most five
					if (!word.isEmpty() && pathList.size() <= 4)
						pathList.add(word);
				}

				// Split keeps a leading empty piece, so "/a/b" gives 3 pieces and its last part
				// "b" is dropped before the prefixes are added.
				if (urlParts[2].split("/").length < 4) {    // short paths drop their last part
					if (!(pathList.isEmpty()))  // if list was empty, it means the path had only [/], so no need to remove as no entry was added in list
						pathList.remove(pathList.size() - 1);
				}

				// remove element one by one
				while (pathList.size() > 0) {
					paths.add("/" + joinPath(pathList) + "/"); // adding the path
					pathList.remove(pathList.size() - 1);
				}
				if (!"/".equals(urlParts[2])) {   // adding the root path unless the path is already /
					paths.add("/");
				}

				return true;
			}
		}
		return false;
	}

	/**
	 * normalizeUrl methods implements URL Normalization
	 *
	 * @param url (to normalize)
	 * @return Normalized url, if not suitable to normalize returns ""
	 */
	public String normalizeUrl(String url) {
		String tempInput = "";
		String parsedUrl[];
		String scheme = "";
		String normalizedUrl;

		// Everything from the first "#" is dropped before any decoding, so an escaped "%23" stays
		// part of the URL.
		tempInput = url.split("#")[0];  // dropping the fragment
		tempInput = tempInput.trim();

		//remove newlines etc
		tempInput = tempInput.replace("\t", "");
		tempInput = tempInput.replace("\r", "");
		tempInput = tempInput.replace("\n", "");

		tempInput = encodeUrl(tempInput);
		parsedUrl = splitUrl(tempInput);   // getting parsed URL fractions now
		scheme = parsedUrl[0].toLowerCase();   // getting out the scheme part only and lower case

		// without a scheme, the URL is taken as http
		if (scheme == null || scheme.length() == 0) {
			String tempParsed[] = splitUrl("http://" + tempInput);
			scheme = "http";
			parsedUrl = tempParsed;
		}
		//if scheme is not supported, return ""
		if (!defaultPorts.containsKey(scheme))
			return new String();

		// splitting userinfo, host and port
		Pattern pattern = Pattern.compile("^(?:.*@)?([^:]*)(?::(\\d+))?$");
		Matcher matcher = pattern.matcher(parsedUrl[1]);
		if (parsedUrl[1].matches("^(?:.*@)?([^:]*)(?::(\\d+))?$")) {
			List<String> authorityYes = new ArrayList<String>();   // the whole authority, the host and the port
			if (matcher.find()) {
				String temp1 = matcher.group(0);
				String hostGrouped = matcher.group(1);
				String portGrouped = matcher.group(2);
				authorityYes.add(temp1);
				authorityYes.add(hostGrouped);
				authorityYes.add(portGrouped != null ? portGrouped : "");   // in case of port, may not be set at some cases where there is no ":"

			}
			if (authorityYes.get(0) == null || authorityYes.get(0).length() == 0)
				return new String();  // not a host

			parsedUrl[1] = authorityYes.get(1);    // host without userinfo and port
			String portOnly = authorityYes.get(2);

			parsedUrl[1] = normalizeHost(parsedUrl[1]);    // normalizing the domain name or IP

			// if failure in domain part, returning ""
			if (parsedUrl[1] == null || parsedUrl[1].length() == 0)
				return new String();

			// keeping the port only if it is not the scheme's default
			if ((portOnly != null && portOnly.length() > 0) && !(defaultPorts.get(scheme) == Integer.parseInt(portOnly))) {
				parsedUrl[1] += ":" + portOnly;
			}

			// now normalizing the path part
			parsedUrl[2] = normalizePath(parsedUrl[2]);
			// setting into the normalized form
			normalizedUrl = scheme + "://" + parsedUrl[1] + parsedUrl[2];
		} else
			return new String(); // failure, if match not even the first case

		// last character of the given url, a trailing [?] is kept even with an empty query
		char lastcharoriginal = url.charAt(url.length() - 1);

		// Adding the query if there is any
		if (!(parsedUrl[3] == null || parsedUrl[3].length() == 0) || lastcharoriginal == '?') {

			normalizedUrl += '?' + parsedUrl[3];    // filling back the query
		}

		return normalizedUrl;
	}

	/**
	 * Method to normalize domain name.
	 * Returns domain name in normalized form, or the IPv4 address if the host is one.
	 *
	 * @param host the host to normalize
	 * @return the normalized host
	 */
	public String normalizeHost(String host) {
		String tempUrl = host;
		tempUrl = tempUrl.toLowerCase();
		tempUrl = encodeUrl(tempUrl);

		String nHost = parseIpv4(tempUrl);  // first trying the host as an IPv4 address
		if (nHost != null && nHost.length() > 0) {
		} else {
			// The result is discarded, so whitespace stays in tempUrl.
			tempUrl.replaceAll("\\s", "");
			String slitter = "\\.+";
			// Runs of dots split as one, so "a..b" rebuilds as "a.b".
			String[] hostNLP = tempUrl.split(slitter);     // divided into hosts portions
			// rebuild domain name
			nHost = joinHost(hostNLP);
		}

		return nHost;
	}

	/**
	 * getUrls returns the first host joined with each path variation
	 *
	 * @return The List of URLs
	 */
	public List<String> getUrls() {
		List<String> urls = new ArrayList<String>();
		String u = "";
		for (int i = 0; i < this.paths.size(); i++) {
			u = this.paths.get(i);
			// Requires buildPaths() to have succeeded; only the full host, at index 0, is used.
			urls.add(this.hosts.get(0) + u);
		}
		return urls;
	}

	/**
	 * setStrictMode() sets the URL normalizer to strict of loose mode
	 * @param s Is Strict or Loose
	 */
	public void setStrictMode(boolean s) {
		this.strictMode = s;
	}

	/**
	 * Builds the host variations: the IPv4 address alone, or the full host
	 * followed by its suffixes of up to five labels, e.g. for a.b.c.com: a.b.c.com, b.c.com, c.com
	 * @param urlhost The host of the normalized URL.
	 * @return If a host could be built return true, else false
	 */
	boolean addHostVariants(String urlhost) {
		String host = parseIpv4(urlhost);
		hosts = new ArrayList<String>();

		if (host != null && host.length() > 0) {
			hosts.add(host);
			return true;
		}

		String[] hostParts = urlhost.split("\\.");
		// a host needs at least two labels
		if (hostParts.length < 2) {
			return false;
		}

		// For a.b.c.d.e.f.com, start is 2, so suffixes start at c.d.e.f.com; the bare top label is
		// never added.
		int start = hostParts.length - 5;
		int end = hostParts.length - 1;
		int min = start > 0 ? start : 1;   // at most the last five labels are used
		String hostLocal = "";
		hosts.add(urlhost);     // adding first the full host
		for (int i = min; i < end; i++) { // generating all variations and adding in List
			hostLocal = new String();
			for (int j = i; j < hostParts.length; j++) {
				if (j == hostParts.length - 1)
					hostLocal += hostParts[j];
				else
					hostLocal += hostParts[j] + ".";
			}
			hosts.add(hostLocal);
		}
		return true;

	}

}
