// Stand-in for the divider item decoration.
package b.s.b;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class l extends RecyclerView.ItemDecoration {

    public l(Context context, int orientation) {
    }

    @Override
    public void a(RecyclerView parent) {
        parent.setDividerDrawable(parent.getContext().getDrawable(android.R.drawable.divider_horizontal_dark));
        parent.setShowDividers(RecyclerView.SHOW_DIVIDER_MIDDLE);
    }

}
