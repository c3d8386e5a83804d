/*
 * The binder interface between the main process and the x5 load process, in the form the AIDL
 * tool generates for:
 *     interface WebBridge { void refresh(); boolean isReady(); }
 * (the build runs no AIDL tool).
 */
package app.context;

/**
 * refresh takes and returns nothing, while isReady answers a boolean that travels as an int.
 */
public interface WebBridge extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements app.context.WebBridge {
        /**
         * The descriptor is the token both the stub and Proxy use. It also serves as the key for
         * queryLocalInterface.
         */
        private static final java.lang.String DESCRIPTOR = "app.context.WebBridge";

        /**
         * These codes must stay the same on both processes, because Proxy sends them and
         * onTransact dispatches on them.
         */
        static final int TRANSACTION_refresh = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isReady = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        /**
         * Attaching the interface lets asInterface hand this stub back directly to callers in its
         * own process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Casts an IBinder object into a WebBridge, generating a proxy if needed. */
        public static app.context.WebBridge asInterface(android.os.IBinder obj) {
            // A null binder, such as from a dead or missing connection, gives a null bridge.
            if ((obj == null)) {
                return null;
            }
            // In the same process the stub itself comes back, so calls skip parcels entirely. From
            // another process there is no local interface, and a Proxy is built instead.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof app.context.WebBridge))) {
                return ((app.context.WebBridge) iin);
            }
            return new app.context.WebBridge.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_refresh: {
                    data.enforceInterface(DESCRIPTOR);
                    this.refresh();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isReady: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isReady();
                    reply.writeNoException();
                    // true is written as 1 and false as 0. Proxy reads any non-zero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Proxy is the client side. Each call writes the token, sends the code and blocks until
         * the remote side answers.
         */
        private static class Proxy implements app.context.WebBridge {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void refresh() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make the call two-way, so the call waits for the reply parcel.
                    mRemote.transact(Stub.TRANSACTION_refresh, _data, _reply, 0);
                    // If the remote side wrote an exception, it is rethrown here before any result
                    // is read.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isReady() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isReady, _data, _reply, 0);
                    _reply.readException();
                    // The result is read after the exception header, matching the order the stub
                    // writes them.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    public void refresh() throws android.os.RemoteException;

    public boolean isReady() throws android.os.RemoteException;
}
