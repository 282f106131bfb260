/*
 * Defines a two-method Binder interface with a service side, Stub, and a client side, Proxy2.
 * asInterface hands back the local object when the binder lives in the same process and otherwise
 * wraps it in Proxy2. Proxy2 sends getMessage as transaction code 1 and isActive as code 2, each
 * with an interface token. Stub.onTransact dispatches on the same codes, checks the token and
 * writes the reply. Both sides must agree on these codes and on the descriptor string that each
 * builds with its own decodeString.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService2 extends IInterface {
    String getMessage() throws RemoteException;

    boolean isActive() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteService2 {
        static {
            decodeString("", 17);
        }

        /**
         * Proxy2 consults this only after transact reports failure; a null result sends it on to
         * read the reply parcel instead.
         */
        public static IRemoteService2 getDefaultImpl() {
            return null;
        }

        /**
         * queryLocalInterface finds an object registered under the descriptor only within the same
         * process, and calls then go straight to it without parceling. A null binder yields null.
         */
        public static IRemoteService2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface(decodeString("", 69));
                return iInterface != null && iInterface instanceof IRemoteService2 ? (IRemoteService2) iInterface : new Stub.Proxy2(iBinder);
            }
        }

        /**
         * Builds one byte from each pair of characters, taking two 4-bit positions in an alphabet
         * string. It then undoes a chained XOR: the first byte is XORed with a fixed value, and
         * each later byte with the previous output byte and a value derived from key. Any
         * exception is printed and an empty string is returned.
         */
        private static String decodeString(String str, int key) {
            try {
                byte[] input = new byte[str.length() / 2];
                char[] chars = str.toCharArray();
                for (int i = 0; i < input.length; i++) {
                    input[i] = (byte) ((("".indexOf(chars[i << 1])) << 4) | "".indexOf(chars[(i << 1) + 1]));
                }
                byte k = (byte) (key ^ 38);
                byte k0 = (byte) (input[0] ^ 124);
                input[0] = k0;
                byte k1 = (byte) k0;
                for (int j = 1; j < input.length; j++) {
                    input[j] = (byte) (input[j] ^ k1 ^ k);
                    k1 = (byte) input[j];
                }
                return new String(input, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Code 1 runs getMessage and code 2 runs isActive, each after enforceInterface checks the
         * caller's token against the descriptor. Each reply starts with writeNoException so that
         * the proxy's readException finds no error. 1598968902 is IBinder.INTERFACE_TRANSACTION,
         * answered with the descriptor itself; any other code goes to Binder's default handling.
         */
        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String key = decodeString("", 121);
            if (i != 1) {
                if (i != 2) {
                    if (i != 1598968902) {
                        return super.onTransact(i, parcel, parcel2, i2);
                    } else {
                        parcel2.writeString(key);
                        return true;
                    }
                } else {
                    parcel.enforceInterface(key);
                    boolean active = this.isActive();
                    parcel2.writeNoException();
                    // Booleans cross as an int, 1 for true and 0 for false; the proxy reads any
                    // nonzero value as true.
                    parcel2.writeInt(active ? 1 : 0);
                    return true;
                }
            } else {
                parcel.enforceInterface(key);
                String message = this.getMessage();
                parcel2.writeNoException();
                parcel2.writeString(message);
                return true;
            }
        }

        public static final class Proxy2 implements IRemoteService2 {
            private IBinder remote;

            /**
             * Same scheme as Stub.decodeString but with different fixed values. The token it
             * produces must equal the descriptor that Stub enforces, or the service rejects the
             * call.
             */
            private static String decodeString(String str, int key) {
                try {
                    byte[] input = new byte[str.length() / 2];
                    char[] chars = str.toCharArray();
                    for (int i = 0; i < input.length; i++) {
                        input[i] = (byte) ((("".indexOf(chars[i << 1])) << 4) | "".indexOf(chars[(i << 1) + 1]));
                    }
                    byte k = (byte) (key ^ 56);
                    byte k0 = (byte) (input[0] ^ 122);
                    input[0] = k0;
                    byte k1 = (byte) k0;
                    for (int j = 1; j < input.length; j++) {
                        input[j] = (byte) (input[j] ^ k1 ^ k);
                        k1 = (byte) input[j];
                    }
                    return new String(input, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getMessage() throws RemoteException {
                // The data parcel carries the token and the reply parcel receives the exception
                // status and then the string. The finally block recycles both whether or not
                // transact throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 124));
                    // When transact reports failure and a default implementation exists, the call
                    // is delegated to it. Otherwise readException rethrows any exception the
                    // service reported, and the string is read.
                    if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    } else {
                        return Stub.getDefaultImpl().getMessage();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean isActive() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 27));
                    boolean z2 = false;
                    // Same flow as getMessage but with code 2, reading the reply int as the
                    // result.
                    if (!this.remote.transact(2, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isActive();
                    } else {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            z2 = true;
                        }
                        return z2;
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
