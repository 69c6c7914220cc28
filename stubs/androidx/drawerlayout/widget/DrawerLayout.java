// Stand-in for androidx DrawerLayout: a child with a layout_gravity is a drawer, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        child.setVisibility(((LayoutParams) child.getLayoutParams()).gravity == -1 ? VISIBLE : GONE);
    }

    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == gravity) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public static String gravityToString(int gravity) {
        return Integer.toHexString(gravity);
    }

    /**
     * Only makes the view visible and ignores animate, whereas DrawerLayout slides the drawer in.
     */
    public void openDrawer(View drawer, boolean animate) {
        drawer.setVisibility(VISIBLE);
    }

}
