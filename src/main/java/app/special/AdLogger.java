package app.special;

import android.util.Log;

import adsdk.ads.AdItem;

import java.util.ArrayList;

public class AdLogger {
    /**
     * One line an item: its key and position, with k.
     */
    public static void log(ArrayList<AdItem> ads, int k) {
        for (AdItem ad : ads) {
            Log.d("AdLogger", ad.getKey() + " " + ad.getPosition() + " k=" + k);
        }
    }
}
