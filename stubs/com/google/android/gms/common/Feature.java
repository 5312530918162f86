/*
 * Stand-in for play-services-basement's Feature (a named, versioned API feature), parcelled as
 * its name and version.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class Feature implements Parcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(final Parcel in) {
            return new Feature(in.readString(), in.readLong());
        }

        @Override
        public Feature[] newArray(final int size) {
            return new Feature[size];
        }
    };

    public final String name;
    public final long version;

    public Feature(final String name, final long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Writes the bare name and version; the real Feature writes a SafeParcelable header with
        // numbered fields.
        out.writeString(name);
        out.writeLong(version);
    }
}
