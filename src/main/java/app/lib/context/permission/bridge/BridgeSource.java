package app.lib.context.permission.bridge;

import android.content.Context;
import android.content.Intent;

/**
 * Where a bridge call comes from: the context it runs in, and how that context starts the
 * activity that carries the call out.
 */
public abstract class BridgeSource {

    public abstract Context getContext();

    public abstract void startActivity(Intent intent);
}
