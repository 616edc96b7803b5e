package dev.fluttercommunity.plus.connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import java.util.ArrayList;

/** Stand-in for the connectivity plugin's connectivity holder and its transport names. */
public final class Connectivity {
    public final ConnectivityManager connectivityManager;

    public Connectivity(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public static ArrayList<String> getCapabilitiesList(NetworkCapabilities capabilities) {
        ArrayList<String> types = new ArrayList<>();
        // Transports count here even without NET_CAPABILITY_INTERNET; the plugin reports none when
        // that capability is missing.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                types.add("wifi");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                types.add("ethernet");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                types.add("vpn");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                types.add("mobile");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                types.add("bluetooth");
            }
            if (types.isEmpty() && capabilities.getTransportTypes().length > 0) {
                types.add("other");
            }
        }
        if (types.isEmpty()) {
            types.add("none");
        }
        return types;
    }
}
