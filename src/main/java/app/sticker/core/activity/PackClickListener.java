/*
 * Handles a pack's add button by asking the messenger app to enable the pack. The intent carries
 * the pack's id and name and this app's provider authority.
 */
package app.sticker.core.activity;

import android.app.Activity;
import android.content.*;
import android.widget.Toast;

import app.sticker.core.StickerPack;
import app.sticker.core.adapter.StickerPackAdapter;

import com.zalraria.animated.R;

public class PackClickListener implements StickerPackAdapter.OnPackClickListener {

    public final Activity activity;

    public PackClickListener(Activity host) {
        activity = host;
    }

    @Override
    public void onAddClicked(StickerPack pack) {
        // Uses the same authority string that WhitelistCheck sends.
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
                .putExtra("sticker_pack_id", pack.identifier)
                .putExtra("sticker_pack_authority", activity.getPackageName() + ".stickercontentprovider")
                .putExtra("sticker_pack_name", pack.name);
        try {
            activity.startActivityForResult(intent, 200);
        } catch (ActivityNotFoundException e) {
            // When no app handles the action, a toast says the messenger is missing instead of the
            // app crashing.
            Toast.makeText(activity, R.string.messenger_missing, Toast.LENGTH_LONG).show();
        }
    }

}
