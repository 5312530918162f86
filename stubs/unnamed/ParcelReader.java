/*
 * Stand-in for play-services-basement's SafeParcelReader: reads the safe-parcel layout. An object
 * starts with header 0x4F45; each field header holds the field id in its low 16 bits and the size
 * in its high 16 bits, or 0xFFFF there and the size in the next int.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {
    private ParcelReader() {
    }

    private static int size(final Parcel parcel, final int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    private static <T> T field(final Parcel parcel, final int header, final Function<Parcel, T> reader) {
        final int size = size(parcel, header);
        final int start = parcel.dataPosition();
        final T value = size == 0 ? null : reader.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int validateObjectHeader(final Parcel parcel) {
        final int header = parcel.readInt();
        final int size = size(parcel, header);
        final int start = parcel.dataPosition();
        final int end = start + size;
        if ((header & 0xFFFF) != 0x4F45 || end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Bad object header 0x" + Integer.toHexString(header) + ", end " + end);
        }
        return end;
    }

    public static Bundle createBundle(final Parcel parcel, final int header) {
        return field(parcel, header, Parcel::readBundle);
    }

    public static <T> T[] createTypedArray(final Parcel parcel, final int header, final Parcelable.Creator<T> creator) {
        return field(parcel, header, in -> in.createTypedArray(creator));
    }

    public static void skipUnknownField(final Parcel parcel, final int header) {
        field(parcel, header, in -> null);
    }

    public static void ensureAtEnd(final Parcel parcel, final int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Read to " + parcel.dataPosition() + ", object ends at " + end);
        }
    }
}
