package app.core;

import android.os.Parcel;

/**
 * Reads the safe-parcel format: each header int holds an id in its low 16 bits and a size in its
 * high 16 bits; a size of 0xFFFF means the size follows as an int.
 */
public final class ParcelReader {
    static int readSize(Parcel parcel, int header) {
        return (header >>> 16) == 0xFFFF ? parcel.readInt() : header >>> 16;
    }

    /** Returns the position where the object ends; an end past the parcel's data is refused. */
    public static int readObjectHeader(Parcel parcel) {
        int size = readSize(parcel, parcel.readInt());
        int end = parcel.dataPosition() + size;
        if (end > parcel.dataSize()) {
            throw new ParcelException("Size read is invalid end=" + end, parcel);
        }
        return end;
    }

    public static String readStringField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int readIntField(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void finishObjectHeader(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParcelException("Overread allowed size end=" + end, parcel);
        }
    }
}
