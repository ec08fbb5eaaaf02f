// Stand-in for Flutter's FlutterFragmentActivity (the Flutter engine is not served): the host of a Flutter screen. On create it makes
// the messenger that stands in for the screen's engine, has the app's GeneratedPluginRegistrant add the plugins, which attach to it,
// and hands the ActivityAware ones this activity; on destroy it detaches them. In place of the Dart screens it shows its routes as text.
package io.flutter.embedding.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlutterFragmentActivity extends FragmentActivity {
    private final BinaryMessenger binaryMessenger = new BinaryMessenger();
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private FlutterPlugin.FlutterPluginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new FlutterPlugin.FlutterPluginBinding(getApplicationContext(), binaryMessenger);
        GeneratedPluginRegistrant.registerWith(this);
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(() -> this);
            }
        }
        TextView routes = new TextView(this);
        routes.setText(TextUtils.join("\n", getRoutes()));
        setContentView(routes);
    }

    @Override
    protected void onDestroy() {
        // Always detaches fully, configuration changes included; Flutter calls
        // onDetachedFromActivityForConfigChanges when the activity is changing configurations.
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
            plugin.onDetachedFromEngine(binding);
        }
        super.onDestroy();
    }

    /** Attaches a plugin to this screen's engine. */
    public void addPlugin(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    /** The messenger on which the Dart side calls the plugins' channels. */
    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }

    /** The routes that this screen's engine was asked to push: none unless the app's host names them. */
    public List<String> getRoutes() {
        return Collections.emptyList();
    }
}
