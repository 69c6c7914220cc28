/*
 * Asks the messenger's whitelist content provider whether this app's pack with the given
 * identifier has already been added.
 */
package app.sticker.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class WhitelistCheck {

    public static boolean isWhitelisted(Context context, String identifier) {
        Uri uri = Uri.parse("content://com.whatsapp.provider.sticker_whitelist_check/is_whitelisted?authority="
                + context.getPackageName() + ".stickercontentprovider&identifier=" + Uri.encode(identifier));
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // A missing provider (null cursor), an empty cursor or any first value other than 1
            // all mean not added.
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) == 1;
        }
    }

}
