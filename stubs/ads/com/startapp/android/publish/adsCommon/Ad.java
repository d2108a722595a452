// Stand-in for the StartApp ad SDK: no ad network here, so no ad is ever displayed.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
