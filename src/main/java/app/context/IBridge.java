/*
 * The binder interface of com.alvotec.core.permission.bridge.BridgeService, in the form the AIDL
 * tool generates for:
 *     interface IBridge {
 *         void sendMessage(String message); void register(String event);
 *         void unregister(String event); void notifyEvent(String eventName);
 *         void setTag(String value); void removeTag(String value); void clearCache(String value);
 *         void invokeWithArgs(String moduleMethod, in String[] args);
 *     }
 * (the build runs no AIDL tool). Only the service side is written: no client in the app binds it.
 */
package app.context;

/**
 * Every method takes one string, or a string plus an array, and returns nothing, so each reply
 * holds only the no-exception marker.
 */
public interface IBridge extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements app.context.IBridge {
        /**
         * The caller must write this same token first. enforceInterface rejects any parcel that
         * carries a different one.
         */
        private static final java.lang.String DESCRIPTOR = "app.context.IBridge";

        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order. The range check in
         * onTransact relies on sendMessage being the lowest and invokeWithArgs the highest.
         */
        static final int TRANSACTION_sendMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_register = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_unregister = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_notifyEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setTag = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_removeTag = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_clearCache = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_invokeWithArgs = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);

        /**
         * Attaching the interface lets queryLocalInterface return this object to callers in the
         * same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // The interface query is answered before any token check, as Binder expects.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the range go to Binder's default handling, which answers its own
            // system codes.
            if (code < TRANSACTION_sendMessage || code > TRANSACTION_invokeWithArgs) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // Every call begins with one string, so callers must write it first. invokeWithArgs
            // then reads the array, which means moduleMethod must come before args in the parcel.
            java.lang.String _arg0 = data.readString();
            switch (code) {
                case TRANSACTION_sendMessage: this.sendMessage(_arg0); break;
                case TRANSACTION_register: this.register(_arg0); break;
                case TRANSACTION_unregister: this.unregister(_arg0); break;
                case TRANSACTION_notifyEvent: this.notifyEvent(_arg0); break;
                case TRANSACTION_setTag: this.setTag(_arg0); break;
                case TRANSACTION_removeTag: this.removeTag(_arg0); break;
                case TRANSACTION_clearCache: this.clearCache(_arg0); break;
                // Once the range check has run, only invokeWithArgs can reach this branch.
                default: this.invokeWithArgs(_arg0, data.createStringArray()); break;
            }
            // The success marker is written only after the method returns, so reply carries
            // nothing else.
            reply.writeNoException();
            return true;
        }
    }

    public void sendMessage(java.lang.String message) throws android.os.RemoteException;

    public void register(java.lang.String event) throws android.os.RemoteException;

    public void unregister(java.lang.String event) throws android.os.RemoteException;

    public void notifyEvent(java.lang.String eventName) throws android.os.RemoteException;

    public void setTag(java.lang.String value) throws android.os.RemoteException;

    public void removeTag(java.lang.String value) throws android.os.RemoteException;

    public void clearCache(java.lang.String value) throws android.os.RemoteException;

    public void invokeWithArgs(java.lang.String moduleMethod, java.lang.String[] args)
            throws android.os.RemoteException;
}
