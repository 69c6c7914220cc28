// Stand-in for the divider item decoration.
package androidx.recyclerview.widget;

import android.content.Context;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Ignores both arguments, unlike the real class.
     */
    public DividerItemDecoration(Context context, int orientation) {
    }

    @Override
    public void decorate(RecyclerView parent) {
        parent.setDividerDrawable(parent.getContext().getDrawable(android.R.drawable.divider_horizontal_dark));
        parent.setShowDividers(RecyclerView.SHOW_DIVIDER_MIDDLE);
    }

}
