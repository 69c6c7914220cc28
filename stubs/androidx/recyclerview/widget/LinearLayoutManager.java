// Stand-in for androidx LinearLayoutManager.
package androidx.recyclerview.widget;

public class LinearLayoutManager {

    public int mOrientation;

    /**
     * reverseLayout is ignored, unlike androidx.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        mOrientation = orientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

}
