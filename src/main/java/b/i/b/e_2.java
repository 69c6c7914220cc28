package b.i.b;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

public class e_2 {

    // Whether the messenger lists the pack as added; false when the messenger is not installed.
    public static boolean j0(Context context, String identifier) {
        try {
            context.getPackageManager().getPackageInfo("com.whatsapp", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Uri uri = Uri.parse("content://com.whatsapp.provider.sticker_whitelist_check/is_whitelisted?authority="
                + context.getPackageName() + ".stickercontentprovider&identifier=" + Uri.encode(identifier));
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) == 1;
        }
    }

}
