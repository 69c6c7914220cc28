// Stand-in for androidx RecyclerView: a LinearLayout of the adapter's rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    private Adapter adapter;
    private LinearLayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter rowAdapter) {
        adapter = rowAdapter;
        adapter.mObservable.registerObserver(this::rebuild);
        rebuild();
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layout = manager;
        setOrientation(manager.mOrientation);
    }

    /**
     * Applied once here; androidx redraws decorations every layout.
     */
    public void addItemDecoration(ItemDecoration decoration) {
        decoration.decorate(this);
    }

    public CharSequence exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layout;
    }

    /**
     * Recreates every row on each change, unlike androidx, which binds and recycles only visible
     * rows.
     */
    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            addView(adapter.getView(this, i));
        }
    }

    public abstract static class Adapter {

        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract View getView(RecyclerView parent, int position);

    }

    public static class AdapterDataObservable extends android.database.Observable<Runnable> {

        public void notifyChanged() {
            mObservers.forEach(Runnable::run);
        }

    }

    public abstract static class ItemDecoration {

        public abstract void decorate(RecyclerView parent);

    }

}
