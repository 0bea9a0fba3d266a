/*
 * Rebuilds a zzc from a field-tagged parcel. The low 16 bits of each header pick the field: field
 * 1 is the string id, field 2 is the int scope, and any other field is skipped. Reading stops at
 * the end position returned by readObjectHeader. Absent fields keep null and 0.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zzc;

public final class AppSetIdCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		final int end = ParcelReader.readObjectHeader(parcel);
		String id = null;
		int scope = 0;

		while (parcel.dataPosition() < end) {
			final int header = parcel.readInt();
			switch ((char) header) {
				case 1:
					id = ParcelReader.readStringField(parcel, header);
					continue;
				case 2:
					scope = ParcelReader.readIntField(parcel, header);
					continue;
				default:
					ParcelReader.skipUnknownField(parcel, header);
					continue;
			}
		}
		ParcelReader.finishObjectHeader(parcel, end);
		return new zzc(id, scope);
	}

	@Override
	public final Object[] newArray(final int size) {
		return new zzc[size];
	}
}
