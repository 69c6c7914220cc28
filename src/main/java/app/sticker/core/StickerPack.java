package app.sticker.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StickerPack implements Parcelable {

    public final String identifier;
    public final String name;
    public final ArrayList<String> stickers;
    public boolean isWhitelisted;

    public StickerPack(String identifier, String name, ArrayList<String> stickers) {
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
        dest.writeStringList(stickers);
        dest.writeInt(isWhitelisted ? 1 : 0);
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            StickerPack pack = new StickerPack(in.readString(), in.readString(), in.createStringArrayList());
            pack.isWhitelisted = in.readInt() == 1;
            return pack;
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

}
