// Stand-in for Flutter's ActivityPluginBinding (the Flutter engine is not served): the activity an engine is attached to.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/**
 * Flutter's interface also has getLifecycle and listener methods.
 */
public interface ActivityPluginBinding {
    Activity getActivity();
}
