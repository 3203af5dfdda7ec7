package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the TV screen is started with: the channel list address, the categories (a JSON array as
 * text) and the WhatsApp number ("no" hides the drawer item).
 */
public class AppDetail implements Parcelable {

    public String api;
    public String categories;
    public String whatsapp;

    public AppDetail(String api, String categories, String whatsapp) {
        this.api = api;
        this.categories = categories;
        this.whatsapp = whatsapp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(api);
        dest.writeString(categories);
        dest.writeString(whatsapp);
    }

    public static final Creator<AppDetail> CREATOR = new Creator<AppDetail>() {
        @Override
        public AppDetail createFromParcel(Parcel in) {
            return new AppDetail(in.readString(), in.readString(), in.readString());
        }

        @Override
        public AppDetail[] newArray(int size) {
            return new AppDetail[size];
        }
    };
}
