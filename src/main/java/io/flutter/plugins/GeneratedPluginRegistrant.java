/*
 * Adds the app's three Flutter plugins to the given activity host, in a fixed order; the class has
 * only this static method.
 */
package io.flutter.plugins;

import com.nortaria.capture_misnap.NortariaCaptureMisnapPlugin;
import com.nortaria.settings_service.NortariaSettingsServicePlugin;
import com.nortaria.token_service.NortariaTokenServicePlugin;

import io.flutter.embedding.android.FlutterFragmentActivity;

/** The app's Flutter plugins, which Flutter's tool names here for the embedding to add to each screen's engine. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterFragmentActivity host) {
        // Each call makes new plugin instances, so every host gets its own set.
        host.addPlugin(new NortariaTokenServicePlugin());
        host.addPlugin(new NortariaSettingsServicePlugin());
        host.addPlugin(new NortariaCaptureMisnapPlugin());
    }
}
