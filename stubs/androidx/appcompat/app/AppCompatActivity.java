// Stand-in for androidx AppCompatActivity.
package androidx.appcompat.app;

import android.app.*;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Returns the platform ActionBar, not AppCompat's support ActionBar.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

}
