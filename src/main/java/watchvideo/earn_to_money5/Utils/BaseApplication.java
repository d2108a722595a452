/*
 * Keeps the point balance under the key "point" in SharedPreferences named by My_WalletF.prefName.
 * They are opened in onCreate and reached through static methods, which hit a null field if called
 * before the application is created. An empty store reads as 0.
 */
package watchvideo.earn_to_money5.Utils;

import android.app.Application;
import android.content.SharedPreferences;

import watchvideo.earn_to_money5.Fragment.My_WalletF;

public class BaseApplication extends Application {

    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences(My_WalletF.prefName, MODE_PRIVATE);
    }

    public static int getPoint() {
        return preferences.getInt("point", 0);
    }

    public static void setPoint(int point) {
        // apply makes the new value visible to getPoint at once and writes it to disk in the
        // background.
        preferences.edit().putInt("point", point).apply();
    }
}
