/*
 * Client side of a Binder interface whose proxy makes one call. Stub.asInterface wraps an IBinder:
 * it returns a same-process implementation when queryLocalInterface finds one, and otherwise a
 * Proxy. Proxy.getIdentifier marshals a package name, a signature digest and a key into a Parcel,
 * sends transaction FIRST_CALL_TRANSACTION to the remote object and reads back a single string.
 * The descriptors used for lookup and for the call token come from two separate decode routines
 * with different constants.
 */
package com.telriren.android.binder.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdService extends IInterface {

    abstract class Stub extends Binder implements IdService {

        /**
         * Decodes character-pair text with a chained XOR. After nibble pairing, byte 0 is XORed
         * with a constant and every later byte with the previous output and a key-derived byte.
         * Any exception is printed and yields an empty string.
         */
        private static String decode(String str, int key) {
            try {
                // 解密
                byte keyLenEx = (byte) (key ^ 0x6b);
                char[] sArray = str.toCharArray();
                int len = sArray.length / 2;
                byte[] result = new byte[len];
                for (int i = 0; i < len; i++) {
                    byte mainPart = (byte) ("".indexOf(sArray[2 * i]) << 4);
                    byte eachPart = (byte) ("".indexOf(sArray[2 * i + 1]));
                    result[i] = (byte) (mainPart | eachPart);
                }
                int buffer = (byte) (result[0] ^ 0x19);
                result[0] = (byte) buffer;
                for (int i = 1; i < len; i++) {
                    buffer = (byte) (buffer ^ result[i] ^ keyLenEx);
                    result[i] = (byte) buffer;
                }
                return new String(result, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * A null binder yields null rather than a proxy.
         */
        public static IdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // When the binder lives in this process, queryLocalInterface returns the real object
            // and Parcel marshalling is skipped. Across processes it returns null and a Proxy is
            // built instead.
            IInterface iInterface = obj.queryLocalInterface(decode("", 60));
            if (iInterface != null && iInterface instanceof IdService) {
                return (IdService) iInterface;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements IdService {
            /**
             * The remote binder that every transaction is sent to; asBinder also returns it.
             */
            public IBinder remote;

            /**
             * A twin of Stub's decoder with its own constants; it supplies the interface token
             * written for each call.
             */
            private static String decode(String str, int key) {
                try {
                    // 解密
                    byte keyLenEx = (byte) (key ^ 0x13);
                    char[] sArray = str.toCharArray();
                    int len = sArray.length / 2;
                    byte[] result = new byte[len];
                    for (int i = 0; i < len; i++) {
                        byte mainPart = (byte) ("".indexOf(sArray[2 * i]) << 4);
                        byte eachPart = (byte) ("".indexOf(sArray[2 * i + 1]));
                        result[i] = (byte) (mainPart | eachPart);
                    }
                    int buffer = (byte) (result[0] ^ 0x7e);
                    result[0] = (byte) buffer;
                    for (int i = 1; i < len; i++) {
                        buffer = (byte) (buffer ^ result[i] ^ keyLenEx);
                        result[i] = (byte) buffer;
                    }
                    return new String(result, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getIdentifier(String packageName, String signatureDigest, String uuid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the receiving side checks, and the three
                    // strings must be written in the order the service reads them.
                    _data.writeInterfaceToken(decode("", 94));
                    _data.writeString(packageName);
                    _data.writeString(signatureDigest);
                    _data.writeString(uuid);
                    // Flags of 0 make this a two-way call that blocks until the reply Parcel is
                    // filled.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
                    // Rethrows any exception the service wrote into the reply, before the string
                    // is read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
