/*
 * Forwards platform network callbacks to one NetChangeListener: an available network calls
 * onConnect, a lost one calls onDisConnect, and capability changes only log a validated network's
 * transport.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.szx.common.component.PLog;

/**
 * Needs API 21 or later, where NetworkCallback exists; it acts only once registered with
 * ConnectivityManager.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    private NetChangeListener netChangeListener;

    public NetworkCallbackImpl(NetChangeListener netChangeListener) {
        this.netChangeListener = netChangeListener;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        PLog.ee("onAvailable: 网络已连接");
        netChangeListener.onConnect();
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        PLog.ee("onLost: 网络已断开");
        netChangeListener.onDisConnect();
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Only validated networks are logged; transports are checked in order, so a network with
        // both Wi-Fi and cellular is reported as Wi-Fi.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {//判断是WIFI
                PLog.ee("onCapabilitiesChanged: 网络类型为wifi");
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                PLog.ee("onCapabilitiesChanged: 蜂窝网络");
            } else {
                PLog.ee("onCapabilitiesChanged: 其他网络");
            }
        }
    }

    /**
     * onConnect may fire once per network that becomes available, not once overall.
     */
    public interface NetChangeListener {
        void onConnect();

        void onDisConnect();
    }
}
