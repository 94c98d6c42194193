// Stand-in for Google Play services auth: Credential (e.g. a phone number picked in the hint
// picker, handed back under EXTRA_KEY).
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

public class Credential implements Parcelable {

    public static final String EXTRA_KEY = "com.google.android.gms.credentials.Credential";

    private final String id;

    /**
     * Holds only the id; the Play services Credential also carries a name, profile picture and
     * account type.
     */
    private Credential(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public static class Builder {
        private final String id;

        public Builder(String id) {
            this.id = id;
        }

        public Credential build() {
            return new Credential(id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    public static final Creator<Credential> CREATOR = new Creator<Credential>() {
        @Override
        public Credential createFromParcel(Parcel in) {
            return new Credential(in.readString());
        }

        @Override
        public Credential[] newArray(int size) {
            return new Credential[size];
        }
    };
}
