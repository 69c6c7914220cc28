/*
 * Parcelable sticker pack passed between activities; stickers names files inside the asset folder
 * named by identifier.
 */
package app.sticker.core;

import android.os.*;

public class StickerPack implements Parcelable {

    public final String identifier;
    public final String name;
    public final String[] stickers;
    /**
     * Not written to the parcel, so a pack read back from one always has false here.
     */
    public boolean isWhitelisted;

    public StickerPack(String identifier, String name, String[] stickers) {
        this.identifier = identifier;
        this.name = name;
        this.stickers = stickers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        // The write order must match the read order in createFromParcel.
        dest.writeStringArray(stickers);
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in.readString(), in.readString(), in.createStringArray());
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

}
