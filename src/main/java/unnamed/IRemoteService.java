/*
 * Defines a Binder IPC contract with six calls and both sides of it: Stub, which a service extends
 * to answer incoming transactions, and Proxy2, which a client uses to send them. asInterface
 * returns a same-process object when queryLocalInterface finds one, and otherwise wraps the remote
 * binder in a new Proxy2. Each proxy call writes an interface token, sends a fixed transaction
 * code from 1 to 6, then reads an exception marker and the result from the reply. Stub.onTransact
 * maps the same codes back to the abstract methods and writes replies in the same order. Each side
 * gets its descriptor string from its own private decodeDescriptor helper.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A Stub subclass answers these methods in the service process, and Proxy2 forwards them from
 * callers; RemoteException reports a failed cross-process call.
 */
public interface IRemoteService extends IInterface {
    String getName() throws RemoteException;

    String getVersion() throws RemoteException;

    String getToken() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    boolean isReady() throws RemoteException;

    void release() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteService {

        /**
         * Returns null in every case, so when Proxy2 calls this after transact returns false, it
         * gets null and goes on to read the reply.
         */
        public static IRemoteService getDefaultImpl() {
            return null;
        }

        static {
            decodeDescriptor("", 0);
        }

        /**
         * A null binder gives null. A local IRemoteService is returned as it is, so its calls skip
         * parceling. Any other binder gets a fresh Proxy2, and each of its calls becomes a
         * transaction.
         */
        public static IRemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decodeDescriptor("", 19));
            // The instanceof test covers a local interface that is registered under the descriptor
            // but is not an IRemoteService. Such an object is wrapped in a proxy instead of being
            // cast.
            if (iin == null || !(iin instanceof IRemoteService)) {
                return new Proxy2(obj);
            }
            return (IRemoteService) iin;
        }

        // Decodes a hex-encoded, XOR-chained string; returns "" on failure.
        private static String decodeDescriptor(String encoded, int key) {
            // Each pair of characters becomes one byte: the first character's position in the
            // lookup string gives the high four bits and the second's gives the low four. The
            // first byte is XORed with 0xd. Each later byte is XORed with the decoded byte before
            // it and with key ^ 0x1b, so decoding must run front to back. For example, key 0 and
            // raw bytes 0x10, 0x20 give 0x1d, then 0x1d ^ 0x20 ^ 0x1b = 0x26. Input shorter than
            // two characters leaves the array empty, bytes[0] throws, and the catch handles it.
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int charIndex = index << 1;
                    int high = "".indexOf(chars[charIndex]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                }
                byte mask = (byte) (key ^ 0x1b);
                bytes[0] ^= 0xd;
                byte previous = bytes[0];
                for (int index = 1; index < length; index++) {
                    bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                    previous = bytes[index];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static final class Proxy2 implements IRemoteService {
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            // Decodes a hex-encoded, XOR-chained string; returns "" on failure.
            private static String decodeDescriptor(String encoded, int key) {
                // Uses the same scheme as Stub's decoder, but the first byte is XORed with 0x2f
                // and the mask is key ^ 0x36. The same input and key therefore decode to different
                // bytes in the two classes.
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int charIndex = index << 1;
                        int high = "".indexOf(chars[charIndex]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 0x36);
                    bytes[0] ^= 0x2f;
                    byte previous = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                        previous = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally on every path,
                // including when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Stub.onTransact checks this token with enforceInterface before it dispatches
                    // the call.
                    _data.writeInterfaceToken(decodeDescriptor("", 4));
                    if (!this.remote.transact(1, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isEnabled();
                    }
                    // readException rethrows any exception the service side wrote. Stub writes the
                    // no-exception marker before the result, so this read must come first.
                    _reply.readException();
                    // Booleans travel as ints: Stub writes 1 or 0, and any nonzero int reads as
                    // true.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean isReady() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Follows the same steps as isEnabled, sent as transaction code 2.
                    _data.writeInterfaceToken(decodeDescriptor("", 66));
                    if (!this.remote.transact(2, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isReady();
                    }
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeDescriptor("", 50));
                    if (!this.remote.transact(3, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    _reply.readException();
                    // readString yields null when the service side wrote a null string.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getToken() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeDescriptor("", 103));
                    if (!this.remote.transact(4, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getToken();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeDescriptor("", 64));
                    if (!this.remote.transact(5, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getName();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void release() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeDescriptor("", 118));
                    // The condition is inverted compared with the getters but gives the same
                    // routing. A successful transact, or a failed one with no default
                    // implementation, reads the exception marker. Only a failed transact with a
                    // default implementation forwards to it.
                    if (this.remote.transact(6, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        // No value follows the marker, because Stub writes only writeNoException
                        // for code 6.
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().release();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is decoded on every incoming transaction. It is used both to check
            // callers' tokens and as the reply to the interface query.
            String descriptor = decodeDescriptor("", 28);
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, the framework's descriptor query. It is
            // answered with the descriptor alone, without enforceInterface.
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        // enforceInterface throws SecurityException when the caller's token
                        // differs from the descriptor, so the method is never invoked for a
                        // mismatched client.
                        data.enforceInterface(descriptor);
                        boolean _result = isEnabled();
                        // The marker goes before the result because Proxy2 calls readException
                        // before it reads the value.
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case 2:
                        data.enforceInterface(descriptor);
                        boolean _result2 = isReady();
                        reply.writeNoException();
                        reply.writeInt(_result2 ? 1 : 0);
                        return true;
                    case 3:
                        data.enforceInterface(descriptor);
                        String _result3 = getVersion();
                        reply.writeNoException();
                        reply.writeString(_result3);
                        return true;
                    case 4:
                        data.enforceInterface(descriptor);
                        String _result4 = getToken();
                        reply.writeNoException();
                        reply.writeString(_result4);
                        return true;
                    case 5:
                        data.enforceInterface(descriptor);
                        String _result5 = getName();
                        reply.writeNoException();
                        reply.writeString(_result5);
                        return true;
                    case 6:
                        data.enforceInterface(descriptor);
                        release();
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes other than 1 to 6 go to Binder.onTransact.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(descriptor);
                return true;
            }
        }
    }
}
