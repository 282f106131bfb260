/*
 * A hand-built Binder interface in the AIDL pattern, exposing five calls mapped to transaction
 * codes: isSupported 1, getPrimaryValue 2, getVersion 3, getSecondaryValue 4, getExtraValue 5.
 * Stub is the receiving side: onTransact checks the interface token, calls the subclass
 * implementation and writes the result. asInterface returns a local implementation directly or
 * wraps a remote binder in Proxy2, which marshals each call into Parcels and sends it through
 * transact. Both sides build the descriptor with their own decodeString, and the strings must
 * match or enforceInterface rejects the call with a SecurityException.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteConfigService extends IInterface {
    String getExtraValue() throws RemoteException;

    String getVersion() throws RemoteException;

    String getSecondaryValue() throws RemoteException;

    boolean isSupported() throws RemoteException;

    String getPrimaryValue() throws RemoteException;

    abstract class Stub extends Binder implements RemoteConfigService {
        static {
            decodeString("", 39);
        }

        /**
         * Always null, so in Proxy2 a false return from transact never leads to delegation, and
         * the reply is read anyway.
         */
        public static RemoteConfigService getDefaultImpl() {
            return null;
        }

        /**
         * A null binder gives null. A same-process object implementing this interface is returned
         * as is, with no marshalling. Any other binder is wrapped in a new Proxy2.
         */
        public static RemoteConfigService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeString("", 100));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteConfigService)) {
                return new Proxy2(iBinder);
            }
            return (RemoteConfigService) queryLocalInterface;
        }

        // Hex-pair decoding followed by a chained XOR with a seed-derived key
        private static String decodeString(String encoded, int seed) {
            // Each pair of characters becomes one byte: the index of the first character in an
            // alphabet string gives the high nibble and the second gives the low nibble. An odd
            // trailing character is ignored because length is halved. Empty input throws on
            // bytes[0] and returns "" through the catch.
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i << 1;
                    bytes[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1]));
                }
                // The chain runs in order from index 1: each byte is XORed with the previous
                // already-decoded byte and with a key derived from the seed, so no byte can be
                // decoded on its own.
                byte key = (byte) (seed ^ 61);
                bytes[0] = (byte) (bytes[0] ^ 10);
                byte prev = bytes[0];
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (bytes[i] ^ prev ^ key);
                    prev = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is decoded again on every transaction.
            String descriptor = decodeString("", 62);
            if (code == 1) {
                // enforceInterface runs before the implementation, and writeNoException is written
                // before the result, so the proxy's readException finds a clean header. Booleans
                // travel as 1 or 0.
                data.enforceInterface(descriptor);
                boolean supported = isSupported();
                reply.writeNoException();
                reply.writeInt(supported ? 1 : 0);
                return true;
            } else if (code == 2) {
                data.enforceInterface(descriptor);
                String str = getPrimaryValue();
                reply.writeNoException();
                reply.writeString(str);
                return true;
            } else if (code == 3) {
                data.enforceInterface(descriptor);
                String version = getVersion();
                reply.writeNoException();
                reply.writeString(version);
                return true;
            } else if (code == 4) {
                data.enforceInterface(descriptor);
                String secondaryValue = getSecondaryValue();
                reply.writeNoException();
                reply.writeString(secondaryValue);
                return true;
            } else if (code == 5) {
                data.enforceInterface(descriptor);
                String extraValue = getExtraValue();
                reply.writeNoException();
                reply.writeString(extraValue);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(descriptor);
                return true;
            }
        }

        /**
         * Client side for a remote Stub. Each call obtains two pooled Parcels, writes the
         * interface token, sends a transaction with flags 0, so it waits for the reply, and
         * recycles both Parcels in finally, even when an exception is thrown.
         */
        public static final class Proxy2 implements RemoteConfigService {
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            // Hex-pair decoding followed by a chained XOR with a seed-derived key
            private static String decodeString(String encoded, int seed) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i << 1;
                        bytes[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1]));
                    }
                    byte key = (byte) (seed ^ 44);
                    bytes[0] = (byte) (bytes[0] ^ 117);
                    byte prev = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (bytes[i] ^ prev ^ key);
                        prev = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final String getExtraValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 45));
                    // Code 5 must match getExtraValue's branch in Stub.onTransact; readException
                    // rethrows any exception written by the remote side before the string is read.
                    if (!this.remote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getExtraValue();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 119));
                    // Code 3 pairs with getVersion in onTransact.
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getSecondaryValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 64));
                    // Code 4 pairs with getSecondaryValue in onTransact.
                    if (!this.remote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSecondaryValue();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean z = false;
                try {
                    data.writeInterfaceToken(decodeString("", 24));
                    // Code 1 pairs with isSupported in onTransact.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSupported();
                    }
                    reply.readException();
                    // Any non-zero int counts as true, matching the 1 or 0 the Stub writes.
                    if (reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getPrimaryValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 81));
                    // Code 2 pairs with getPrimaryValue in onTransact.
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPrimaryValue();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
