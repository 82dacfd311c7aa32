/*
 * Parcelable envelope that carries a name, a type code, flags and a Serializable payload across a
 * binder. When written to a Parcel, the payload is Java-serialized into a byte array. A copy
 * rebuilt from a Parcel keeps only those bytes. It deserializes them the first time getPayload is
 * called and caches the result. Reading the payload needs its classes available on the receiving
 * side.
 */
package com.telnelor.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Remote implements Parcelable {
    private String name;
    private int type;
    private int flags;
    private Serializable payload;
    /**
     * Serialized form of payload, filled when writing to a Parcel and when reading from one.
     */
    private byte[] data;

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setPayload(Serializable payload) {
        this.payload = payload;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public Remote() {
    }

    /**
     * On a Parcel-built instance, the first call deserializes data and keeps the object, so later
     * calls return the same one. If deserialization fails, null is returned and the next call
     * tries again.
     */
    public final Object getPayload() {
        if (payload == null) {
            if (data != null) {
                payload = deserialize(data);
            }
        }
        return payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return ("W " + type + " A " + flags);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.flags);
        // If serialization throws, a null array is written, and createByteArray reads it back as
        // null.
        this.data = serialize(this.payload);
        dest.writeByteArray(this.data);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; payload stays null until getPayload
     * rebuilds it.
     */
    public Remote(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        this.flags = in.readInt();
        this.data = in.createByteArray();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Remote> CREATOR = new RemoteCreator();

    /**
     * 将对象转换为二进制数组
     */
    private static byte[] serialize(Serializable invoObject) {
        // Returns null if writing throws, for example when the object graph holds a
        // non-serializable field.
        ByteArrayOutputStream bos = null;
        ObjectOutputStream oos = null;
        byte[] bytes = null;
        try {
            bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            oos.writeObject(invoObject);
            bytes = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Close failures are only logged; bytes already captured are still returned.
            try {
                if (oos != null) {
                    oos.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    /**
     * 将二进制数组转换为对象
     */
    private static synchronized <T> T deserialize(byte[] buf) {
        // Synchronized on the class. It returns null for a null buffer or on any read error; the
        // unchecked cast defers a type mismatch to the caller's use of the result.
        ByteArrayInputStream bis = null;
        ObjectInputStream ois = null;
        T invoObject = null;
        if (buf != null) {
            try {
                bis = new ByteArrayInputStream(buf);
                ois = new ObjectInputStream(bis);
                invoObject = (T) ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (ois != null) {
                        ois.close();
                    }
                    if (bis != null) {
                        bis.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return invoObject;
    }
}
