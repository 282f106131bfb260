/*
 * Client side of a Binder interface that asks a remote service for an open ID. asOpenIdInterface
 * returns the same-process implementation when the binder has one registered under the descriptor
 * string; otherwise it wraps the binder in OpenIdProxy. OpenIdProxy's requestOpenId writes three
 * strings into a Parcel, makes transaction 1 and reads one string back.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdInterface extends IInterface {

    abstract class OpenIdStub extends Binder implements OpenIdInterface {

        /**
         * Returns null for a null binder; otherwise it returns either the local object or a new
         * proxy.
         */
        public static OpenIdInterface asOpenIdInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            // A local interface of another type is treated like a remote one and gets wrapped in a
            // proxy.
            return (localInterface == null || !(localInterface instanceof OpenIdInterface)) ? new OpenIdProxy(iBinder) : (OpenIdInterface) localInterface;
        }

        public static class OpenIdProxy implements OpenIdInterface {

            public IBinder remote;

            public OpenIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String requestOpenId(String productCode, String packageName, String appGuid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the service checks, or the call is
                    // rejected.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(productCode);
                    data.writeString(packageName);
                    data.writeString(appGuid);

                    // Code 1 selects the remote method, and flags 0 make the call wait for the
                    // reply.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the service wrote to the reply, before the result
                    // string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when the
                    // transaction throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
