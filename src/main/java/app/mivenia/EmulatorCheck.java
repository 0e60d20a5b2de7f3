/*
 * Exposes isEmulator and performCheck over Binder, within one process or across processes. A
 * service subclasses Stub, and clients pass the IBinder they get to asInterface. In the same
 * process that returns the Stub itself. Otherwise a Proxy writes DESCRIPTOR and a transaction code
 * into a Parcel, and Stub.onTransact reads them and calls the matching method.
 */
package app.mivenia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EmulatorCheck extends IInterface {
    // 声明接口方法
    boolean isEmulator() throws RemoteException;
    // 声明接口方法
    void performCheck() throws RemoteException;

    abstract class Stub extends Binder implements EmulatorCheck {

        private static final String DESCRIPTOR = "com.snail.mivenia.IEmulatorCheck";
        /**
         * Stub.onTransact and Proxy must use the same code for each method; changing the code on
         * one side only sends calls to the wrong method.
         */
        public static final int TRANSACTION_isEmulator=1;
        public static final int TRANSACTION_performCheck=2;

        public Stub() {            // 使用attachInterface将Binder对象自身放入内部
            this.attachInterface(this, DESCRIPTOR);
        }

        // 在内部维护管理提供了是否为本地Binder的判断，以及查询对应的服务接口对象的方法
        public static EmulatorCheck asInterface(IBinder obj) {
            if ((obj==null)) {
                return null;
            }
            EmulatorCheck mInstance_in = null;
            // 尝试查询服务接口对象
            IInterface mInstance = obj.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface finds an object only when a Stub in this process registered it
            // under DESCRIPTOR in its constructor, so local calls skip marshalling.
            if(mInstance != null) {
                // 本地Binder，返回服务接口
                if (mInstance instanceof EmulatorCheck) {
                    mInstance_in  = (EmulatorCheck)mInstance;
                    return mInstance_in;
                }
            }
            // 远程Binder，返回代理对象
            return new  EmulatorCheck.Stub.Proxy(obj);
        }

        // 根据方法id分发调用
        @Override
        public boolean onTransact(int code, Parcel dateIn, Parcel dateOut, int flags) throws RemoteException {
            switch (code) {
                // This is the framework's request for the interface name, answered with DESCRIPTOR
                // and no token check.
                case INTERFACE_TRANSACTION: {
                    dateOut.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_isEmulator: {
                    // 强校验，保证数据传输一致
                    dateIn.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isEmulator();
                    dateOut.writeNoException();
                    // The boolean travels as the int 1 or 0, and Proxy.isEmulator reads any
                    // nonzero value as true.
                    dateOut.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_performCheck: {
                    // 强校验，保证数据传输一致
                    dateIn.enforceInterface(DESCRIPTOR);
                    this.performCheck();
                    dateOut.writeNoException();
                    return true;
                }
            }
            // Codes not handled here fall through to Binder's own handling.
            return super.onTransact(code, dateIn, dateOut, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements EmulatorCheck{
            private IBinder mRemote;
            public Proxy(IBinder remote){
                mRemote =remote;
            }
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean isEmulator() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token lets enforceInterface on the receiving side reject a Parcel meant
                    // for another interface.
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isEmulator, data, reply, 0);
                    // This rethrows here any exception the remote side wrote in place of
                    // writeNoException, before the result is read.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both Parcels go back to the pool whether the call returned or threw.
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public void performCheck() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_performCheck, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
