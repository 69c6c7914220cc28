// Stand-in for the ads SDK: initialises at once and gives a placeholder native ad view.
package d.e.b.a.h.a;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class su {

    public interface InitListener {
        void onInitialized();
    }

    public static su getInstance() {
        return new su();
    }

    public void initialize(Context context, String appId, InitListener listener) {
        listener.onInitialized();
    }

    public View nativeAdView(Context context, String adUnitId) {
        TextView ad = new TextView(context);
        ad.setText("Ad: " + adUnitId);
        return ad;
    }

}
