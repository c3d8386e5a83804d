package com.alvotec.core.permission.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.lib.context.permission.bridge.BridgeSource;

/**
 * Carries out the calls that BridgeService receives: each static method starts this activity
 * through the caller's source with the call's name and its arguments, and the activity posts the
 * arguments on LiveEventBus under the call's name, then finishes.
 */
public class BridgeActivity extends Activity {

    static final String KEY_CALL = "bridge_call";
    static final String KEY_ARGS = "bridge_args";

    public static void sendMessage(BridgeSource source, String message) {
        start(source, "sendMessage", message);
    }

    public static void register(BridgeSource source, String event) {
        start(source, "register", event);
    }

    public static void unregister(BridgeSource source, String event) {
        start(source, "unregister", event);
    }

    public static void notifyEvent(BridgeSource source, String eventName) {
        start(source, "notifyEvent", eventName);
    }

    public static void setTag(BridgeSource source, String value) {
        start(source, "setTag", value);
    }

    public static void removeTag(BridgeSource source, String value) {
        start(source, "removeTag", value);
    }

    public static void clearCache(BridgeSource source, String value) {
        start(source, "clearCache", value);
    }

    /** The arguments posted are the module's method followed by its own arguments. */
    public static void invokeWithArgs(BridgeSource source, String moduleMethod, String[] args) {
        String[] all = new String[1 + (args == null ? 0 : args.length)];
        all[0] = moduleMethod;
        if (args != null) {
            System.arraycopy(args, 0, all, 1, args.length);
        }
        start(source, "invokeWithArgs", all);
    }

    private static void start(BridgeSource source, String call, String... args) {
        Intent intent = new Intent(source.getContext(), BridgeActivity.class);
        intent.putExtra(KEY_CALL, call);
        intent.putExtra(KEY_ARGS, args);
        source.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LiveEventBus.get(intent.getStringExtra(KEY_CALL), String[].class)
                .post(intent.getStringArrayExtra(KEY_ARGS));
        finish();
    }
}
