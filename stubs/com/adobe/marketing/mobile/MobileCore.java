// Stand-in for Adobe's Mobile SDK core (not served): keeps its configuration and records the lifecycle and actions it is given.
package com.adobe.marketing.mobile;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MobileCore {
    /** One event the app handed to the SDK: a tracked action or a lifecycle start or pause. */
    public static final class Event {
        public final String name;
        public final Map<String, String> data;

        Event(String name, Map<String, String> data) {
            this.name = name;
            this.data = data == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(data));
        }
    }

    public static final String LIFECYCLE_START = "lifecycleStart";
    public static final String LIFECYCLE_PAUSE = "lifecyclePause";

    private static Application application;
    private static final Set<String> extensions = new LinkedHashSet<>();
    private static final Map<String, Object> configuration = new HashMap<>();
    private static final List<Event> events = new ArrayList<>();

    private MobileCore() {
    }

    /** A new application starts the SDK afresh. */
    public static synchronized void setApplication(Application app) {
        if (app != application) {
            application = app;
            extensions.clear();
            configuration.clear();
            events.clear();
        }
    }

    /** What each extension's registerExtension() calls. */
    public static synchronized void registerExtension(String name) throws InvalidInitException {
        if (application == null) {
            throw new InvalidInitException();
        }
        extensions.add(name);
    }

    /**
     * Calls the completion at once, and only once an application is set; the SDK first brings up
     * the registered extensions.
     */
    public static synchronized void start(AdobeCallback<?> completion) {
        if (application != null && completion != null) {
            completion.call(null);
        }
    }

    public static synchronized void configureWithFileInAssets(String fileName) {
        if (application == null) {
            return;
        }
        try (InputStream in = application.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                configuration.put(key, json.get(key));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalArgumentException("Unreadable Adobe configuration " + fileName, e);
        }
    }

    public static synchronized void lifecycleStart(Map<String, String> additionalContextData) {
        events.add(new Event(LIFECYCLE_START, additionalContextData));
    }

    public static synchronized void lifecyclePause() {
        events.add(new Event(LIFECYCLE_PAUSE, null));
    }

    /**
     * Only recorded here; the SDK passes actions on to its extensions, such as Analytics, to send.
     */
    public static synchronized void trackAction(String action, Map<String, String> contextData) {
        events.add(new Event(action, contextData));
    }

    public static synchronized Set<String> getRegisteredExtensions() {
        return new LinkedHashSet<>(extensions);
    }

    public static synchronized Map<String, Object> getConfiguration() {
        return new HashMap<>(configuration);
    }

    /** What was handed to the SDK since the application was set, oldest first. */
    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }
}
