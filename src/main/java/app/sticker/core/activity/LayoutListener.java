/*
 * Refits the number of sticker previews per row to the list's width after each global layout pass.
 */
package app.sticker.core.activity;

import android.view.ViewTreeObserver;

import app.sticker.core.adapter.StickerPackAdapter;

import com.zalraria.animated.R;
import com.zalraria.animated.activities.StickerPackListActivity;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final StickerPackListActivity activity;

    public LayoutListener(StickerPackListActivity host) {
        activity = host;
    }

    @Override
    public void onGlobalLayout() {
        // Counts the whole previews that fit, at least one: width 1000 with 300 px previews gives
        // 3, and width 100 gives 0, which is raised to 1.
        int fit = Math.max(1, activity.stickerPackRecycler.getWidth() / activity.getResources().getDimensionPixelSize(R.dimen.preview_size));
        StickerPackAdapter adapter = activity.stickerPackAdapter;
        // Notifying only on a change avoids rebuilding rows on layout passes that change nothing.
        if (adapter.maxPreviews != fit) {
            adapter.maxPreviews = fit;
            adapter.mObservable.notifyChanged();
        }
    }

}
