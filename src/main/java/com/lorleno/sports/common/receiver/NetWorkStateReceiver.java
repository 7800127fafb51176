/*
 * Handles broadcasts by asking ConnectivityManager whether an active network is available and
 * passing that flag to each registered listener still reachable. Listeners are held through weak
 * references, so registering one does not keep it alive, and removeListener matches them by
 * identity.
 */
package com.lorleno.sports.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class NetWorkStateReceiver extends BroadcastReceiver {
    /**
     * WeakReference keeps identity equality, so each addListener call adds a new entry, even for a
     * listener that is already present.
     */
    private Set<WeakReference<NetworkListener>> listeners = new HashSet<>();

    public void addListener(NetworkListener listener) {
        listeners.add(new WeakReference<NetworkListener>(listener));
    }

    public void removeListener(NetworkListener listener) {
        try {
            if (listeners != null) {
                WeakReference<NetworkListener> find = null;
                for (WeakReference<NetworkListener> warfer : listeners) {
                    // The referent is compared with ==, and there is no break, so when a listener
                    // was added more than once only the last matching entry is removed.
                    if (warfer != null && warfer.get() == listener) {
                        find = warfer;
                    }

                }
                if (find != null) {
                    listeners.remove(find);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 获得网络连接服务
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context
                .CONNECTIVITY_SERVICE);

        Network[] allNetwork = manager.getAllNetworks();
        if (allNetwork != null) {
            for (int i = 0; i < allNetwork.length; i++) {
                try {
                    NetworkInfo network = manager.getNetworkInfo(allNetwork[i]);
                    if (network != null) {
                        new StringBuilder().append(network.getTypeName()).append(" connect is ")
                                .append(network.isConnected());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        boolean isConnectedNetWork = false;
        NetworkInfo activeNet = null;
        try {
            activeNet = manager.getActiveNetworkInfo();
            // The flag depends on whether the active network is available, not on isConnected; no
            // active network means false.
            if (activeNet != null && activeNet.isAvailable()) {
                isConnectedNetWork = true;
            }

            if (listeners != null) {
                // The loop walks a copy, so a listener that adds or removes listeners inside its
                // callback does not disturb it.
                Iterator<WeakReference<NetworkListener>> iterator = new HashSet<>(listeners).iterator();
                while (iterator.hasNext()) {
                    WeakReference<NetworkListener> pair = iterator.next();
                    if (pair != null) {
                        // Each listener call is wrapped, so one failing listener does not stop the
                        // rest.
                        try {
                            NetworkListener listener = pair.get();
                            // Cleared references are skipped here but remain in the set.
                            if (listener != null) {
                                listener.onNetworkChanged(isConnectedNetWork);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface NetworkListener {
        void onNetworkChanged(boolean connected);
    }
}
