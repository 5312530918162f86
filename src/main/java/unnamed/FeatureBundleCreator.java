/*
 * Rebuilds a zzb from a parcel laid out as an object header followed by header-prefixed fields.
 * The low 16 bits of each field header pick the field: 1 reads a Bundle, 2 reads a Feature array,
 * and any other id is skipped. Reading stops at the end offset returned for the object header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.zzb;

public final class FeatureBundleCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    Bundle bundle = null;
    Feature[] features = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch (0xFFFF & header) {
        case 1:
          bundle = ParcelReader.createBundle(parcel, header);
          break;
        case 2:
          features = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    // A field that never appears in the parcel stays null when it is passed to the constructor.
    return new zzb(bundle, features);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzb[size];
  }
}
