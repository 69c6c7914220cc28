// Stand-in for androidx AppCompatActivity.
package androidx.appcompat.app;

import android.app.*;

import androidx.appcompat.widget.Toolbar;

import b.b.c.a_2;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a_2 getSupportActionBar() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }

}
