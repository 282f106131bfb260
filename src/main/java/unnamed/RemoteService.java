/*
 * Declares a Binder interface with four string-in, string-out queries, an isActive flag and a
 * version string, together with the stub and proxy that carry those calls between processes.
 * asInterface turns an IBinder into a RemoteService, giving the local object when one exists in
 * the same process and a Proxy otherwise. The Proxy writes an interface token and the argument
 * into a Parcel and sends it with a transaction code. On the receiving side, onTransact checks the
 * token, reads the argument, calls the matching abstract method and writes a no-exception header
 * followed by the result. Both sides must agree on the codes and on the descriptor text, which
 * decodeString builds at run time.
 */
package unnamed;

public interface RemoteService extends android.os.IInterface {
    /**
     * Each query sends one string and returns one string; a failure in the Binder transport is
     * reported as RemoteException.
     */
    java.lang.String queryFourth(java.lang.String instructions) throws android.os.RemoteException;

    java.lang.String querySecond(java.lang.String instructions) throws android.os.RemoteException;

    java.lang.String queryFirst(java.lang.String instructions) throws android.os.RemoteException;

    java.lang.String queryThird(java.lang.String instructions) throws android.os.RemoteException;

    /**
     * Crosses the process boundary as an int, 1 for true and 0 for false.
     */
    boolean isActive() throws android.os.RemoteException;

    /**
     * Takes no argument, so only the interface token travels in the request.
     */
    java.lang.String getVersion() throws android.os.RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class RemoteServiceStub extends android.os.Binder implements RemoteService {
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION and are matched by value rather than by
         * declaration order: queryFirst is offset 0 even though queryFourth is declared first.
         * Stub and Proxy both read these constants, so changing one changes both sides together.
         */
        static final int TRANSACTION_queryFirst = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_querySecond = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_queryThird = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_queryFourth = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_isActive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);

        static {
            // Runs once when the class is initialised; the returned string is discarded.
            decodeString("", 108);
        }

        /**
         * Cast an IBinder object into a RemoteService interface,
         * generating a proxy if needed.
         */
        public static RemoteService asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface instead of a proxy.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns an object only when obj is a Binder in this process that
            // registered an owner for this descriptor; a binder from another process returns null
            // here.
            android.os.IInterface iin = obj.queryLocalInterface(decodeString("", 76));
            if (((iin != null) && (iin instanceof RemoteService))) {
                return ((RemoteService) iin);
            }
            // Any other binder gets wrapped, and every call on the wrapper becomes a transact on
            // obj.
            return new RemoteService.RemoteServiceStub.Proxy(obj);
        }

        /**
         * Reads the input two characters at a time; each character's position in a lookup string
         * is a 4-bit digit, high digit first, giving one byte per pair, and an odd trailing
         * character is ignored. The first byte is XORed with a fixed mask, and each later byte
         * with the previously decoded byte and with seed ^ padcharSet, so each output byte depends
         * on the one before it; for seed 108 that second term is 108 ^ 50 = 94. Any exception is
         * printed and an empty string returned.
         */
        private static String decodeString(String ISO15, int seed) {
            try {
                int padcharSet = 0b0011_0010;
                int numChars = ISO15.length() / 2;
                char[] padarrShortArr = ISO15.toCharArray();
                byte[] value = new byte[numChars];

                // each pair of characters is looked up as two 4-bit digits
                for (int i = 0; i < numChars; i++) {
                    int firstDigit = "".indexOf(padarrShortArr[2 * i]);
                    int secondDigit = "".indexOf(padarrShortArr[2 * i + 1]);
                    int bite = (firstDigit << 4);
                    bite |= secondDigit;
                    value[i] = (byte) bite;
                }
                byte buffer = (byte) (seed ^ padcharSet);
                value[0] = (byte) (0b0111_0001 ^ value[0]);
                byte bAnd = value[0];

                for (int i = 1; i < numChars; i++) {
                    value[i] = (byte) (bAnd ^ value[i] ^ buffer);
                    bAnd = value[i];
                }

                return new String(value, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Returns the default implementation of this service interface; none is set, so this is always null.
         */
        public static RemoteService getDefaultImpl() {
            // Proxy methods consult this only when transact returns false; a null result sends
            // them on to read the reply as usual.
            return null;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = decodeString("", 82);
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_queryFirst: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from the descriptor, so a proxy that builds different text cannot reach the
                    // method.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.queryFirst(_arg0);
                    // The no-exception header has to come before the result, because the Proxy
                    // calls readException before it reads the value.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_querySecond: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.querySecond(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_queryThird: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.queryThird(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_queryFourth: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.queryFourth(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isActive: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isActive();
                    reply.writeNoException();
                    // Encoded as 1 or 0; the Proxy treats any non-zero int as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getVersion: {
                    data.enforceInterface(descriptor);
                    java.lang.String _result = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which handles the framework's own
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }


        /**
         * Client-side wrapper used when the service lives in another process; it keeps no state
         * besides the remote binder.
         */
        public static final class Proxy implements RemoteService {
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                // No null check here; asInterface only builds a Proxy after rejecting null.
                mRemote = remote;
            }

            /**
             * Same algorithm as the stub's decodeString, but with a different fixed mask and
             * padcharSet, so the same input and seed do not give the same text in both classes.
             * The tokens built here must still equal the stub's descriptor for enforceInterface to
             * accept them.
             */
            private static String decodeString(String ISO15, int seed) {
                try {
                    int padcharSet = 0b0100_0010;
                    int numChars = ISO15.length() / 2;
                    char[] padarrShortArr = ISO15.toCharArray();
                    byte[] value = new byte[numChars];

                    // each pair of characters is looked up as two 4-bit digits
                    for (int i = 0; i < numChars; i++) {
                        int firstDigit = "".indexOf(padarrShortArr[2 * i]);
                        int secondDigit = "".indexOf(padarrShortArr[2 * i + 1]);
                        int bite = (firstDigit << 4);
                        bite |= secondDigit;
                        value[i] = (byte) bite;
                    }
                    byte buffer = (byte) (seed ^ padcharSet);
                    value[0] = (byte) (0b0101_0011 ^ value[0]);
                    byte bAnd = value[0];

                    for (int i = 1; i < numChars; i++) {
                        value[i] = (byte) (bAnd ^ value[i] ^ buffer);
                        bAnd = value[i];
                    }

                    return new String(value, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final android.os.IBinder asBinder() {
                // Returns the wrapped remote binder, so passing it back to asInterface builds a
                // new Proxy rather than returning this one.
                return mRemote;
            }

            @Override
            public final java.lang.String queryFirst(java.lang.String instructions) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    // The write order, token then argument, mirrors the stub's read order:
                    // enforceInterface first, then readString.
                    _data.writeInterfaceToken(decodeString("", 69));
                    _data.writeString(instructions);
                    // Flag 0 makes this a blocking call that waits for the remote onTransact to
                    // fill _reply.
                    boolean _status = mRemote.transact(RemoteServiceStub.TRANSACTION_queryFirst, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryFirst(instructions);
                    }
                    // Re-throws here any exception the remote side wrote into the reply; otherwise
                    // the string result follows.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final java.lang.String querySecond(java.lang.String instructions) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    // Each method computes its token with its own seed, while the stub checks
                    // every code against one descriptor, so each of these calls has to produce
                    // that same text.
                    _data.writeInterfaceToken(decodeString("", 84));
                    _data.writeString(instructions);
                    boolean _status = mRemote.transact(RemoteServiceStub.TRANSACTION_querySecond, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().querySecond(instructions);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final java.lang.String queryThird(java.lang.String instructions) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    // Same request shape as queryFirst: token, one string, then a blocking
                    // transact.
                    _data.writeInterfaceToken(decodeString("", 22));
                    _data.writeString(instructions);
                    boolean _status = mRemote.transact(RemoteServiceStub.TRANSACTION_queryThird, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryThird(instructions);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final java.lang.String queryFourth(java.lang.String instructions) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    // Same request shape as queryFirst, sent with the queryFourth code.
                    _data.writeInterfaceToken(decodeString("", 21));
                    _data.writeString(instructions);
                    boolean _status = mRemote.transact(RemoteServiceStub.TRANSACTION_queryFourth, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryFourth(instructions);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean isActive() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    // No argument follows the token; the reply carries one int holding the flag.
                    _data.writeInterfaceToken(decodeString("", 5));
                    boolean _status = mRemote.transact(RemoteServiceStub.TRANSACTION_isActive, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isActive();
                    }
                    _reply.readException();
                    // Any non-zero int counts as true, matching the stub's 1 or 0 encoding.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final java.lang.String getVersion() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    // Only the token is sent; the reply holds the no-exception header and then the
                    // version string.
                    _data.writeInterfaceToken(decodeString("", 45));
                    boolean _status = mRemote.transact(RemoteServiceStub.TRANSACTION_getVersion, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getVersion();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
