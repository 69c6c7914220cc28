/*
 * Start-up screen that reads the pack list from assets, passes it to StickerPackListActivity and
 * finishes, so it is not left on the back stack.
 */
package com.zalraria.animated.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.sticker.core.StickerPack;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.*;

public class EntryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<StickerPack> packs = new ArrayList<>();
        try (InputStream in = getAssets().open("contents.json")) {
            JSONArray list = new JSONObject(new String(in.readAllBytes())).getJSONArray("sticker_packs");
            for (int i = 0; i < list.length(); i++) {
                String identifier = list.getJSONObject(i).getString("identifier");
                // Sticker file names come from listing the asset folder named after the pack
                // identifier.
                packs.add(new StickerPack(identifier, list.getJSONObject(i).getString("name"), getAssets().list(identifier)));
            }
        } catch (Exception e) {
            // Any missing asset, bad JSON or missing field stops start-up with an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
        startActivity(new Intent(this, StickerPackListActivity.class).putParcelableArrayListExtra("sticker_pack_list", packs));
        finish();
    }

}
