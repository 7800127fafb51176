/*
 * Binder interface for a remote audio-engine service with two calls, configure with two strings
 * and isEnabled for an integer id. Stub.asInterface returns the local implementation when the
 * binder lives in this process. Otherwise it wraps the binder in a Proxy, which marshals each call
 * into a Parcel transaction. Exceptions from the remote side are rethrown to the caller.
 */
package audio.engine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AudioEngine extends IInterface {

    public abstract void configure(String config, String path) throws RemoteException;

    public abstract boolean isEnabled(int id) throws RemoteException;

    public static abstract class Stub extends Binder implements AudioEngine {

        private static class Proxy implements AudioEngine {
            /**
             * The remote binder that every call is sent through; asBinder returns it too.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean isEnabled(int id) throws RemoteException {
                boolean result = false;
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the service checks; asInterface queries
                    // the same string.
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    data.writeInt(id);
                    // Code 2 selects isEnabled; flag 0 makes this a blocking call that waits for
                    // the reply.
                    this.mRemote.transact(2, data, reply, 0);
                    // Rethrows any exception the service wrote before a result is read.
                    reply.readException();
                    // Any nonzero int reads as true.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void configure(String config, String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    data.writeString(config);
                    data.writeString(path);
                    // Code 3 selects configure; the service reads config and then path, in the
                    // order written.
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static AudioEngine asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder from this process returns its local object, so calls skip marshalling.
            IInterface iin = obj.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioEngine");
            if (iin == null || !(iin instanceof AudioEngine)) {
                return new Proxy(obj);
            }
            return (AudioEngine) iin;
        }
    }
}
