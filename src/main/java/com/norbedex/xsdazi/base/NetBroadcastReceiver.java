/*
 * Turns connectivity broadcasts into a connected or disconnected flag and passes it to whichever
 * activity BaseActivity currently holds as its network listener. Broadcasts with any other action
 * are ignored.
 */
package com.norbedex.xsdazi.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetworkChangeListener {
        void onNetworkChanged(boolean isConnected);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = (manager != null ? manager.getActiveNetworkInfo() : null);
            // Connecting counts as connected, while a missing connectivity service or no active
            // network counts as disconnected. The listener is read at delivery time, and nothing
            // happens if none is set.
            boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
            NetworkChangeListener listener = BaseActivity.networkListener;
            if (listener != null) {
                listener.onNetworkChanged(isConnected);
            }
        }
    }

}
