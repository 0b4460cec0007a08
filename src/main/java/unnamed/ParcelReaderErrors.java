/*
 * Throws a SafeParcelReader.ParseException for a parcel read beyond its allowed end offset.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelReaderErrors {
  public static void throwOverread(int i, Parcel parcel) {
    throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, parcel);
  }
}
