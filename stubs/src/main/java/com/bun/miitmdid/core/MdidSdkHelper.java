// Stand-in for com.bun.miitmdid.core.MdidSdkHelper (MSA OAID SDK 1.0.2x, served by no registry).
// This device has no vendor id service, so the listener is told "not supported" with no ids, and
// the SDK's "result delivered through the listener" code is returned.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {
    /** The result comes through the listener. */
    public static final int INIT_ERROR_RESULT_DELAY = 1008614;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return null;
                }

                @Override
                public String getVAID() {
                    return null;
                }

                @Override
                public String getAAID() {
                    return null;
                }
            });
        }
        return INIT_ERROR_RESULT_DELAY;
    }
}
