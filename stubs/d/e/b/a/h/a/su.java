// Stand-in for the ads SDK: once initialised it gives a placeholder native ad view.
package d.e.b.a.h.a;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class su {

    public interface InitListener {
        void onInitialized();
    }

    private static final su instance = new su();
    private boolean initialised;

    public static su b() {
        return instance;
    }

    public void d(Context context, String appId, InitListener listener) {
        initialised = true;
        listener.onInitialized();
    }

    public View nativeAdView(Context context, String adUnitId) {
        if (!initialised) {
            throw new IllegalStateException("Ads SDK is not initialised");
        }
        TextView ad = new TextView(context);
        ad.setText("Ad: " + adUnitId);
        ad.setBackgroundColor(0xFFFFECB3);
        return ad;
    }

}
