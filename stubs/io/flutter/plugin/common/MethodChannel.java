// Stand-in for Flutter's MethodChannel (the Flutter engine is not served): a named channel whose calls reach one handler.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** A null handler takes the channel's handler away. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The reply to one call. */
    public interface Result {
        void success(Object result);

        void notImplemented();
    }
}
