/*
 * Binder interface for a remote karaoke feature: enabling or disabling it, setting a named integer
 * parameter, and releasing it with a path string. Stub.asInterface hands back the in-process
 * implementation when one exists, and otherwise a Proxy that marshals each call. Each proxy call
 * writes the interface token and then its arguments, and sends a blocking transaction with its own
 * code. It then rethrows any exception from the reply, reads the int result where there is one,
 * and recycles both parcels in finally.
 */
package audio.engine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface KaraokeFeature extends IInterface {
    public abstract void releaseKaraoke(String soPath) throws RemoteException;

    public abstract int setKaraokeEnabled(boolean enabled) throws RemoteException;

    public abstract int setKaraokeParam(String param, int value) throws RemoteException;

    public static abstract class Stub extends Binder implements KaraokeFeature {

        private static class Proxy implements KaraokeFeature {
            /**
             * Binder that all three calls go through.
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
            public int setKaraokeEnabled(boolean enabled) throws RemoteException {
                // Int status passed back exactly as the service wrote it.
                int _result = 0;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // The boolean travels as an int: true as 1, false as 0.
                    _data.writeInt(enabled ? 1 : 0);
                    // Code 2 selects setKaraokeEnabled.
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setKaraokeParam(String param, int value) throws RemoteException {
                int _result = 0;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // Name first, then value; the service must read them in this order.
                    _data.writeString(param);
                    _data.writeInt(value);
                    // Code 4 selects setKaraokeParam.
                    this.mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void releaseKaraoke(String soPath) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    _data.writeString(soPath);
                    // Code 5 selects releaseKaraoke; nothing is read after the exception check.
                    this.mRemote.transact(5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static KaraokeFeature asInterface(IBinder obj) {
            // A null binder gives null rather than a Proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
            // Any other binder, or a local object of another type, is wrapped in a Proxy.
            if (iin == null || !(iin instanceof KaraokeFeature)) {
                return new Proxy(obj);
            }
            return (KaraokeFeature) iin;
        }
    }
}
