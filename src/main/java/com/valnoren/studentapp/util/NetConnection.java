/*
 * Reports whether the device is online by asking the system ConnectivityManager for the active
 * NetworkInfo.
 */
package com.valnoren.studentapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetConnection {

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network returns null, which counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
