/*
 * Groups static helpers used across the app: joining strings, saving serializable objects and
 * bitmaps in the app's private file storage, rewriting HTML lists as paragraph text, building a
 * weighted language tag, looking up map values with a fallback, picking a numeric language
 * identifier and hiding the soft keyboard. The methods share no state. The two list converters run
 * only through convertToSpannableHtml, unordered lists first and ordered lists second. The storage
 * helpers log I/O failures and return null or do nothing instead of throwing, so callers must
 * handle a null load.
 */
package com.nortaria.mobile.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class Utils
{
    private static final char SEP = '-';

    /**
     * Numeric identifiers returned by getLanguageIdentifier; the values are passed through
     * unchanged.
     */
    private static final int LANGUAGE_IDENTIFIER_ENGLISH_US = 1033;
    private static final int LANGUAGE_IDENTIFIER_SPANISH_US = 21514;

    /**
     * Joins in the set's iteration order, with the separator only between items: {"a","b"} with ",
     * " gives "a, b". A null set gives null and an empty set gives an empty string.
     */
    public static String join(Set<String> strings, String separator)
    {
        String returnString = null;
        if (strings != null)
        {
            StringBuilder builder = new StringBuilder();
            Iterator<String> iterator = strings.iterator();
            if (iterator.hasNext())
            {
                builder.append(iterator.next());
            }
            while (iterator.hasNext())
            {
                builder.append(separator).append(iterator.next());
            }
            returnString = builder.toString();
        }

        return returnString;
    }

    /**
     * Overwrites fileName in app-private storage with the Java-serialized object, so the whole
     * object graph must be Serializable; failures are only logged and the caller is not told.
     */
    public static void saveObject(Context context, String fileName, Object object) {
        try (FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
             ObjectOutputStream os = new ObjectOutputStream(fos)){
            os.writeObject(object);
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    /**
     * Writes the bitmap as PNG, which is lossless, so the quality value of 100 does not change the
     * output; errors are only logged.
     */
    public static void saveBitmap(Context context, String fileName, Bitmap bitmap) {
        try (FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)){
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    /**
     * Returns null when the file is missing, cannot be read or does not decode as an image.
     */
    public static Bitmap loadBitmap(Context context, String fileName){
        Bitmap bitmap = null;
        try (FileInputStream fis = context.openFileInput(fileName)){
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            Timber.e(e);
        }
        return bitmap;
    }

    /**
     * Reads back what saveObject wrote and returns null on any read or class failure; the caller
     * must cast the result to the expected type.
     */
    public static Object loadObject(Context context, String fileName){
        Object object = null;
        try (FileInputStream fis = context.openFileInput(fileName);
             ObjectInputStream is = new ObjectInputStream(fis)){
            object = is.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Timber.e(e);
        }
        return object;
    }

    /**
     * Replaces the first <ul> block with a <p> that holds one bullet line per <li>, then recurses
     * on the rewritten text while more <ul> blocks remain. An item whose text contains a tag does
     * not match the item pattern and stays as raw HTML.
     */
    private static String convertUnorderedList(String content)
    {
        String retString = content;
        StringBuilder builder = new StringBuilder(retString);
        // find the first unordered list and process it
        Pattern p = Pattern.compile("<ul[^>]*>(.*?)</ul>", Pattern.DOTALL);
        Matcher m = p.matcher(retString);
        if (m.find())
        {
            if (m.groupCount() == 1)
            {
                String matched = m.group(1);
                Matcher itemMatcher = Pattern.compile("<li[^>]*>([^<]*)</li>").matcher(matched);

                if (itemMatcher.find())
                {
                    // Each simple item becomes a bullet, a space, its text and a line break, so
                    // <li>A</li><li>B</li> turns into "• A<br/>• B<br/>". The last break is cut
                    // below so the paragraph does not end with an empty line.
                    matched = itemMatcher.replaceAll("\u2022 $1<br/>");
                    if (matched.endsWith("<br/>"))
                    {
                        matched = matched.substring(0, matched.length() - "<br/>".length());
                    }
                }
                // When no item matched, the list body is kept as it was but still wrapped in a
                // paragraph, and the <ul> tags are dropped.
                builder = builder.replace(m.start(0), m.end(0), "<p>" + matched + "</p>");

                // more lists left in the original content: process the rest recursively
                if (m.find())
                {
                    // m's positions refer to the text before the replacement, so the rewritten
                    // text is matched again from the start instead of continuing with m.
                    return convertUnorderedList(builder.toString());
                }
            }
            retString = builder.toString();
        }
        return retString;
    }

    /**
     * Works like convertUnorderedList for <ol> blocks, but numbers the items from 1 in each list
     * and builds the paragraph only from matched items. Text between items is dropped, and a list
     * with no simple items becomes an empty paragraph.
     */
    private static String convertOrderedList(String content)
    {
        String retString = content;
        StringBuilder builder = new StringBuilder(retString);
        Pattern p = Pattern.compile("<ol[^>]*>(.*?)</ol>");

        Matcher m = p.matcher(retString);
        if (m.find())
        {
            if (m.groupCount() == 1)
            {
                StringBuilder sb = new StringBuilder();
                String matched = m.group(1);
                Matcher itemMatcher = Pattern.compile("<li[^>]*>([^<]*)</li>", Pattern.DOTALL).matcher(matched);

                int i = 1;
                while (itemMatcher.find())
                {
                    if (itemMatcher.groupCount() == 1)
                    {
                        // <li>X</li><li>Y</li> gives "1. X<br/>2. Y<br/>" before the final break
                        // is removed.
                        sb.append(i++ + ". " + itemMatcher.group(1) + "<br/>");
                    }
                }
                matched = sb.toString();
                if (matched.endsWith("<br/>"))
                {
                    matched = matched.substring(0, matched.length() - "<br/>".length());
                }
                builder = builder.replace(m.start(0), m.end(0), "<p>" + matched + "</p>");
                // more lists left in the original content: process the rest recursively
                if (m.find())
                {
                    return convertOrderedList(builder.toString());
                }
            }
            retString = builder.toString();
        }

        return retString;
    }

    /**
     * The ordered pass runs on the output of the unordered pass; any other HTML passes through
     * unchanged.
     */
    public static String convertToSpannableHtml(String rawHtml)
    {
        String retHTML = rawHtml;

        retHTML = convertUnorderedList(retHTML);
        retHTML = convertOrderedList(retHTML);

        return retHTML;
    }

    /**
     * Builds a weighted list: the full tag first, then the bare language at 0.9 when the locale
     * has a country or a variant, then any language at 0.1. Locale en_US gives
     * "en-US,en;q=0.9,*;q=0.1", and locale fr gives "fr,*;q=0.1".
     */
    public static String getLanguageTagForAPI(Locale locale) {
        StringBuilder tag = new StringBuilder(locale.toLanguageTag());

        if (!locale.getCountry().isEmpty() || !locale.getVariant().isEmpty()) {
            tag.append(',').append(locale.getLanguage()).append(";q=0.9");
        }
        tag.append(",*;q=0.1");

        return tag.toString();
    }

    /**
     * A null or empty map or a missing key returns the default. A key that is present with a null
     * value returns null, not the default.
     */
    public static String getValueOrDefault(Map<String,String> dictionary, String key, String defaultValue) {
        String retValue = defaultValue;

        if (dictionary != null && !dictionary.isEmpty() && dictionary.containsKey(key)) {
            retValue = dictionary.get(key);
        }

        return retValue;
    }

    // Spanish device languages map to the Spanish (US) identifier, everything else to English (US)
    public static int getLanguageIdentifier() {
        String defaultLocale = Locale.getDefault().getLanguage();

        // Only language codes that begin with "es" select the Spanish identifier; any other code,
        // an empty one included, selects English.
        return (defaultLocale != null && defaultLocale.startsWith("es")) ? LANGUAGE_IDENTIFIER_SPANISH_US : LANGUAGE_IDENTIFIER_ENGLISH_US;

    }

    /**
     * Does nothing when either argument is null or the input method is not active. The focused
     * view's window token tells the system which window's keyboard to hide.
     */
    public static void hideKeyboard(Activity activity, View currentFocusedView){
        if(activity != null && currentFocusedView != null){
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null && imm.isActive())
                imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }

}
