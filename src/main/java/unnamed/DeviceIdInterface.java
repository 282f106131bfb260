/*
 * Binder IPC contract for asking a device-identifier service whether it is supported and for its
 * OAID and VAID values, either in general or for a named package. The nested stub is the service
 * side: onTransact checks the interface token, calls the matching method, then writes a
 * no-exception marker followed by the result. Proxy2 is the client side: each method writes the
 * token and any package name, transacts with a fixed code, rethrows any remote exception and reads
 * the result. asInterface returns a same-process implementation when the binder holds one,
 * otherwise a proxy. Both sides must agree on codes and argument order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {
    boolean isSupported() throws RemoteException;

    String getVaid() throws RemoteException;

    String getOaid() throws RemoteException;

    boolean isSupportedByPackage(String packageName) throws RemoteException;

    String getVaidByPackage(String packageName) throws RemoteException;

    String getOaidByPackage(String packageName) throws RemoteException;

    abstract class DeviceIdInterfaceStub extends Binder implements DeviceIdInterface {
        /**
         * These codes are getOaid 1, getVaid 2, isSupported 3, getOaidByPackage 4,
         * getVaidByPackage 5 and isSupportedByPackage 6. onTransact and Proxy2 use literal numbers
         * rather than these constants, so editing a constant alone changes neither side.
         */
        public static final int TRANSACTION_isSupported = 3;
        public static final int TRANSACTION_getOaid = 1;
        public static final int TRANSACTION_getVaid = 2;
        public static final int TRANSACTION_getVaidByPackage = 5;
        public static final int TRANSACTION_getOaidByPackage = 4;
        public static final int TRANSACTION_isSupportedByPackage = 6;

        /**
         * The proxy writes this descriptor as the interface token and the stub enforces it. If the
         * two differ, enforceInterface throws a SecurityException.
         */
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";

        public DeviceIdInterfaceStub() {
            super();
            // Registering the descriptor lets queryLocalInterface on this binder return the object
            // itself to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A local implementation is used directly, so no parcels
         * are built. Any other binder is wrapped in a new Proxy2.
         */
        public static DeviceIdInterface asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            }

            IInterface localInterface = obj.queryLocalInterface(DeviceIdInterfaceStub.DESCRIPTOR);
            if(localInterface != null && localInterface instanceof DeviceIdInterface) {
                return (DeviceIdInterface) localInterface;
            }

            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The interface-descriptor query is answered with the descriptor string, before any
            // token check.
            if(code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DeviceIdInterfaceStub.DESCRIPTOR);
                return true;
            }

            switch(code) {
                case 1: {
                    data.enforceInterface(DeviceIdInterfaceStub.DESCRIPTOR);
                    String result = this.getOaid();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DeviceIdInterfaceStub.DESCRIPTOR);
                    String result = this.getVaid();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DeviceIdInterfaceStub.DESCRIPTOR);
                    // Booleans travel as an int, 1 or 0. The proxy reads any nonzero value as
                    // true.
                    int result = this.isSupported() ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DeviceIdInterfaceStub.DESCRIPTOR);
                    // The single string argument is the package name, read after the token in the
                    // same order the proxy writes it.
                    String result = this.getOaidByPackage(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DeviceIdInterfaceStub.DESCRIPTOR);
                    String result = this.getVaidByPackage(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DeviceIdInterfaceStub.DESCRIPTOR);
                    int result = this.isSupportedByPackage(data.readString()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                default:
                    // Codes other than 1 to 6 fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override  // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements DeviceIdInterface {
            /**
             * The remote binder; every proxy call is sent through it.
             */
            private IBinder remote;

            public Proxy2(IBinder remote) {
                super();
                this.remote = remote;
            }

            @Override  // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOaid() throws RemoteException {
                // Both parcels come from Parcel's pool and are recycled in the finally block, even
                // when transact or readException throws.
                Parcel data = android.os.Parcel.obtain();
                Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A flags value of 0 makes this a two-way call that waits for the reply.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception that the service side wrote into the reply. A reply
                    // that starts with the no-exception marker moves on to the result.
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getVaid() throws RemoteException {
                Parcel data = android.os.Parcel.obtain();
                Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = android.os.Parcel.obtain();
                Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // A nonzero int means true, matching the 1/0 the stub writes.
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getOaidByPackage(String packageName) throws RemoteException {
                Parcel data = android.os.Parcel.obtain();
                Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The package name follows the token, which is where the stub's readString
                    // expects it.
                    data.writeString(packageName);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getVaidByPackage(String packageName) throws RemoteException {
                Parcel data = android.os.Parcel.obtain();
                Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSupportedByPackage(String packageName) throws RemoteException {
                Parcel data = android.os.Parcel.obtain();
                Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the same descriptor used for every token. This method is not part of
             * DeviceIdInterface.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

    }

}
