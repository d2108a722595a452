/*
 * isOnline is true only when the ConnectivityManager reports an active network that is connected;
 * with no active network it is false. arrayList_Tmp is a mutable static list shared across the
 * process.
 */
package watchvideo.earn_to_money5.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import watchvideo.earn_to_money5.Model.Model;

public class Utility {

    public static ArrayList<Model> arrayList_Tmp = new ArrayList<Model>();

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
