/*
 * Client-side Binder proxy base that holds a remote IBinder and the interface descriptor, builds
 * request parcels that begin with that descriptor, and sends synchronous transactions. A caller
 * gets a parcel from obtainRequestParcel, writes its arguments, and passes it to one of the
 * transact methods, which recycle the request in a finally block. The methods that return a reply
 * leave recycling it to the caller. Exceptions the remote side wrote into the reply are rethrown
 * by readException.
 */
package advertisingid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    /**
     * Set at construction: 0 from the one-argument constructor, otherwise the given value.
     */
    public final int kind;
    public final IBinder binder;
    public final String interfaceDescriptor;

    public RemoteProxy(IBinder binder) {
        this.kind = 0;
        this.binder = binder;
        // Fixed descriptor of the Google Play services advertising ID service interface. The
        // service side checks it against the token at the start of each request.
        this.interfaceDescriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    public RemoteProxy(IBinder binder, String descriptor, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.binder = binder;
                this.interfaceDescriptor = descriptor;
                return;
            case 3:
                this.binder = binder;
                this.interfaceDescriptor = descriptor;
                return;
            default:
                this.binder = binder;
                this.interfaceDescriptor = descriptor;
                return;
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        switch (this.kind) {
            case 0:
                return this.binder;
            case 1:
                return this.binder;
            case 2:
                return this.binder;
            default:
                return this.binder;
        }
    }

    public void transactAndCheck(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 makes a synchronous call that blocks until the remote side replies.
                // readException then rethrows any exception the service wrote into the reply.
                this.binder.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked RemoteException, propagates unchanged without
            // being declared.
            throw sneakyThrow(thrown);
        }
    }

    public void transactWithoutReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Unlike the two methods above, this returns the reply, and the caller must read and recycle
     * it. It is recycled here only when a RuntimeException escapes.
     */
    public Parcel transactAndReadReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * Same contract as transactAndReadReply, but checked exceptions go through sneakyThrow, so
     * callers need no throws clause.
     */
    public Parcel transactAndGetReply(int code, Parcel data) {
        try {
            Parcel reply;
            switch (this.kind) {
                case 0:
                    reply = Parcel.obtain();
                    try {
                        this.binder.transact(code, data, reply, 0);
                        reply.readException();
                    } catch (RuntimeException e) {
                        reply.recycle();
                        throw e;
                    } finally {
                        data.recycle();
                    }
                    return reply;
                default:
                    reply = Parcel.obtain();
                    try {
                        this.binder.transact(code, data, reply, 0);
                        reply.readException();
                    } catch (RuntimeException e2) {
                        reply.recycle();
                        throw e2;
                    } finally {
                        data.recycle();
                    }
                    return reply;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Parcel obtainRequestParcel() {
        switch (this.kind) {
            case 0:
                Parcel obtain = Parcel.obtain();
                // The token must be the first value in the parcel, before any argument the caller
                // writes.
                obtain.writeInterfaceToken(this.interfaceDescriptor);
                return obtain;
            default:
                Parcel obtain2 = Parcel.obtain();
                obtain2.writeInterfaceToken(this.interfaceDescriptor);
                return obtain2;
            case 2:
                Parcel obtain3 = Parcel.obtain();
                obtain3.writeInterfaceToken(this.interfaceDescriptor);
                return obtain3;
        }
    }

    // Rethrows any throwable (such as RemoteException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets call sites write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
