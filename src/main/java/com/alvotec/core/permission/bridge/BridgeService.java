/*
 * A bound service that exposes an IBridge binder. Each binder method forwards to the static
 * BridgeActivity method of the same name, passing a ServiceBridgeSource built on this service
 * along with the caller's arguments. onBind hands the same stub to every client.
 */
package com.alvotec.core.permission.bridge;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import app.context.IBridge;
import app.lib.context.permission.bridge.BridgeSource;
import app.lib.context.permission.bridge.ServiceBridgeSource;

public class BridgeService extends Service {

    /**
     * Calls from other processes run on binder threads rather than the main thread, so the
     * forwarded BridgeActivity methods are reached from those threads.
     */
    public IBridge.Stub bridgeStub = new IBridge.Stub() {
        // Created once with the stub, so every call to this service instance shares one source.
        public BridgeSource helper = new ServiceBridgeSource(BridgeService.this);
        @Override
        public void sendMessage(String message) throws RemoteException {
            BridgeActivity.sendMessage(helper, message);
        }

        @Override
        public void register(String event) throws RemoteException {
            BridgeActivity.register(helper, event);
        }

        @Override
        public void unregister(String event) throws RemoteException {
            BridgeActivity.unregister(helper, event);
        }

        @Override
        public void notifyEvent(String eventName) throws RemoteException {
            BridgeActivity.notifyEvent(helper, eventName);
        }

        @Override
        public void setTag(String value) throws RemoteException {
            BridgeActivity.setTag(helper, value);
        }

        @Override
        public void removeTag(String value) throws RemoteException {
            BridgeActivity.removeTag(helper, value);
        }

        @Override
        public void clearCache(String value) throws RemoteException {
            BridgeActivity.clearCache(helper, value);
        }

        @Override
        public void invokeWithArgs(String moduleMethod, String[] args) throws RemoteException {
            BridgeActivity.invokeWithArgs(helper, moduleMethod, args);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        IBridge.Stub stub = bridgeStub;
        // The returned binder is discarded, since the stub itself is the IBinder that is returned.
        stub.asBinder();
        return stub;
    }
}
