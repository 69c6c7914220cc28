// Stand-in for the billing library's Purchase.
package com.android.billingclient.api;

import org.json.*;

public class Purchase {

    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

}
