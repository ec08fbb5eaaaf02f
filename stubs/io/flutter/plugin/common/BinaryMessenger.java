// Stand-in for Flutter's BinaryMessenger (the Flutter engine is not served): routes method calls made on a named channel to its handler, in place of the Dart side.
package io.flutter.plugin.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A class keyed to MethodCallHandlers, unlike Flutter's interface, which carries encoded
 * ByteBuffer messages to BinaryMessageHandlers.
 */
public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();

    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Calls a method on a channel, as Dart code does; a channel with no handler answers notImplemented. */
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }
}
