/*
 * Client side of a Binder interface: obtainRequestParcel starts a request with the interface
 * token, the caller writes the arguments, and transactVoid or transactWithReply sends it
 * synchronously with flags 0. Both transact methods recycle the request Parcel, so it must not be
 * reused afterwards. RemoteException is rethrown unchecked through sneakyThrow.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
   public final int variant;
   public final IBinder remote;
   public final String descriptor;

   public BinderProxy(IBinder remote, String descriptor, int variant) {
      this.variant = variant;
      // Both variants store the same state
      if (variant != 1) {
         this.remote = remote;
         this.descriptor = descriptor;
         return;
      }
      this.remote = remote;
      this.descriptor = descriptor;
   }

   @Override
   public IBinder asBinder() {
      switch (this.variant) {
         case 0:
            return this.remote;
         default:
            return this.remote;
      }
   }

   public Parcel obtainRequestParcel() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.descriptor);
      return data;
   }

   public void transactVoid(int code, Parcel data) {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, data, reply, 0);
         // Rethrows any exception the remote side wrote into the reply.
         reply.readException();
      } catch (RemoteException e) {
         throw sneakyThrow(e);
      } finally {
         data.recycle();
         reply.recycle();
      }

   }

   public Parcel transactWithReply(int code, Parcel data) {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
         // The caller owns the returned reply and must recycle it; it is recycled here only when
         // an exception leaves.
         return reply;
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } catch (RemoteException e) {
         reply.recycle();
         throw sneakyThrow(e);
      } finally {
         data.recycle();
      }
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
