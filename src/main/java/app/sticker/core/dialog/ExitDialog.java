/*
 * Confirmation dialog for leaving: exit dismisses it and finishes the activity, while cancel only
 * dismisses it.
 */
package app.sticker.core.dialog;

import android.app.*;

import com.zalraria.animated.R;

public class ExitDialog extends Dialog {

    public ExitDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.exit).setOnClickListener(view -> {
            dismiss();
            activity.finish();
        });
        findViewById(R.id.cancel).setOnClickListener(view -> dismiss());
    }

}
