package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zzc;

public final class AppSetIdCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		final int b = ParcelReader.readObjectHeader(parcel);
		String createString = null;
		int n = 0;

		while (parcel.dataPosition() < b) {
			final int n2 = parcel.readInt();
			// Only the low 16 bits of the header select the field.
			switch ((char) n2) {
				case 1:
					createString = ParcelReader.readStringField(parcel, n2);
					continue;
				case 2:
					n = ParcelReader.readIntField(parcel, n2);
					continue;
				default:
					ParcelReader.skipUnknownField(parcel, n2);
					continue;
			}
		}
		ParcelReader.finishObjectHeader(parcel, b);
		return new zzc(createString, n);
	}

	@Override
	public final Object[] newArray(final int n) {
		return new zzc[n];
	}
}
