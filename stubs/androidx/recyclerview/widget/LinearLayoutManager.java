// Stand-in for androidx LinearLayoutManager.
package androidx.recyclerview.widget;

public class LinearLayoutManager {

    public int r;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        r = orientation;
    }

    public void A1(int orientation) {
        r = orientation;
    }

}
