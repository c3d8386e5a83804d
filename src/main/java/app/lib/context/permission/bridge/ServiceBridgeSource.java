package app.lib.context.permission.bridge;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

/** A bridge source tied to a service; a service starts activities in a new task. */
public class ServiceBridgeSource extends BridgeSource {

    private final Service service;

    public ServiceBridgeSource(Service service) {
        this.service = service;
    }

    @Override
    public Context getContext() {
        return service;
    }

    @Override
    public void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }
}
