// Stand-in for the StartApp ad SDK: no ad network here, so no ad is ever displayed.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
