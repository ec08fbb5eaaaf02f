// Stand-in for Flutter's FlutterFragmentActivity (the Flutter engine is not served): a plain FragmentActivity host with no engine.
package io.flutter.embedding.android;

import androidx.fragment.app.FragmentActivity;

public class FlutterFragmentActivity extends FragmentActivity {
}
