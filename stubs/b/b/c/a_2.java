// Stand-in for the support action bar, on the framework one.
package b.b.c;

import android.app.ActionBar;

public class a_2 {

    public final ActionBar bar;

    public a_2(ActionBar actionBar) {
        bar = actionBar;
    }

    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void n(int indicator) {
        bar.setHomeAsUpIndicator(indicator);
    }

    public void p(CharSequence title) {
        bar.setTitle(title);
    }

}
