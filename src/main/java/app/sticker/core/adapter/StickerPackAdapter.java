/*
 * Builds one row per sticker pack: its name, up to maxPreviews preview images from assets, and an
 * add button that is disabled once the pack is whitelisted.
 */
package app.sticker.core.adapter;

import android.graphics.drawable.Drawable;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.core.StickerPack;

import com.zalraria.animated.R;

import java.io.*;
import java.util.List;

public class StickerPackAdapter extends RecyclerView.Adapter {

    public interface OnPackClickListener {
        void onAddClicked(StickerPack pack);
    }

    public List<StickerPack> packs;
    /**
     * Set by LayoutListener; until then it is 0 and rows show no previews.
     */
    public int maxPreviews;
    public final OnPackClickListener listener;

    public StickerPackAdapter(List<StickerPack> stickerPacks, OnPackClickListener clickListener) {
        packs = stickerPacks;
        listener = clickListener;
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    @Override
    public View getView(RecyclerView parent, int position) {
        StickerPack pack = packs.get(position);
        // Each call inflates a fresh row; no view is reused.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_pack_row, parent, false);
        ((TextView) row.findViewById(R.id.pack_name)).setText(pack.name);
        LinearLayout previews = row.findViewById(R.id.previews);
        int size = row.getResources().getDimensionPixelSize(R.dimen.preview_size);
        // Both limits cap the previews: maxPreviews 3 with five stickers shows 3, and with two
        // stickers shows 2.
        for (int i = 0; i < Math.min(maxPreviews, pack.stickers.length); i++) {
            ImageView image = new ImageView(row.getContext());
            // Each preview is read from the asset path identifier/file name and added as a square
            // preview_size pixels wide.
            try (InputStream in = row.getContext().getAssets().open(pack.identifier + "/" + pack.stickers[i])) {
                image.setImageDrawable(Drawable.createFromStream(in, null));
            } catch (IOException e) {
                // A missing or unreadable asset stops row building with an unchecked exception.
                throw new IllegalStateException(e);
            }
            previews.addView(image, size, size);
        }
        TextView add = row.findViewById(R.id.add);
        add.setText(pack.isWhitelisted ? R.string.added : R.string.add);
        add.setEnabled(!pack.isWhitelisted);
        // The click hands this row's pack to the listener.
        add.setOnClickListener(view -> listener.onAddClicked(pack));
        return row;
    }

}
