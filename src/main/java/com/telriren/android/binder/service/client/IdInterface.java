/*
 * Client side of a Binder interface with one call, requestString, which sends three strings to a
 * remote object and returns the string it replies with. Stub.asInterface turns an IBinder into an
 * IdInterface. It hands back the same-process implementation when the binder carries one, and
 * otherwise wraps the binder in Proxy2, which packs the call into a Parcel transaction. Stub and
 * Proxy2 each carry their own decryptString, whose results serve as the descriptor for the local
 * lookup and as the interface token on each request.
 */
package com.telriren.android.binder.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdInterface extends IInterface {

    abstract class Stub extends Binder implements IdInterface {
        /**
         * Reads the input two characters at a time and uses each character's position in a lookup
         * string as the high and low four bits of one byte. It then chains an XOR through the
         * bytes: the first is XORed with a fixed constant, and each later byte with the previous
         * result and a mask derived from key. Any exception is printed and becomes an empty
         * string.
         */
        private static String decryptString(String encrypted, int key) {
            try {
                int length = encrypted.length() / 2;
                char[] chars = encrypted.toCharArray();
                byte[] decoded = new byte[length];
                for (int i = 0; i < length; i++) {
                    int offset = i * 2;
                    int high = "".indexOf(chars[offset]) << 4;
                    decoded[i] = (byte) ("".indexOf(chars[offset + 1]) | high);
                }
                byte mask = (byte) (key ^ 2);
                byte b = (byte) (decoded[0] ^ 0x3b);
                decoded[0] = b;
                for (int i2 = 1; i2 < length; i2++) {
                    b = (byte) (b ^ decoded[i2] ^ mask);
                    decoded[i2] = b;
                }
                return new String(decoded, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static IdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface gives a usable object only for a binder living in this process
            // that implements IdInterface; every other case, including a null result, falls
            // through to a proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decryptString("", 3));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IdInterface)) {
                return new Proxy2(iBinder);
            }
            return (IdInterface) queryLocalInterface;
        }

        public static class Proxy2 implements IdInterface {
            public IBinder remote;

            private static String decryptString(String encrypted, int key) {
                try {
                    int length = encrypted.length() / 2;
                    char[] chars = encrypted.toCharArray();
                    byte[] decoded = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int offset = i * 2;
                        int high = "".indexOf(chars[offset]) << 4;
                        decoded[i] = (byte) ("".indexOf(chars[offset + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 0x47);
                    byte b = (byte) (decoded[0] ^ 0x18);
                    decoded[0] = b;
                    for (int i2 = 1; i2 < length; i2++) {
                        b = (byte) (b ^ decoded[i2] ^ mask);
                        decoded[i2] = b;
                    }
                    return new String(decoded, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public Proxy2(IBinder remote2) {
                this.remote = remote2;
            }

            /**
             * The remote side must read namespace, key and defValue in this same order. Code 1
             * with flags 0 is a blocking two-way call. readException rethrows an error reported
             * remotely before the result is read, and the finally block recycles both parcels even
             * when transact or readException throws.
             */
            public String requestString(String namespace, String key, String defValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decryptString("", 89));
                    data.writeString(namespace);
                    data.writeString(key);
                    data.writeString(defValue);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
