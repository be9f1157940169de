// Stand-in for the Baidu location SDK (com.baidu.location): the device's last known location
// (android.location.LocationManager) with city and adcode from android.location.Geocoder.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /** Locates once and reports the result to the listeners on the main thread. */
    public void start() {
        // Locates synchronously on the calling thread before posting, whereas the Baidu SDK
        // locates asynchronously in its own service.
        final BDLocation location = locate();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /** Drops a result not yet reported. */
    public void stop() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    private BDLocation locate() {
        Location fix = lastKnownLocation();
        if (fix != null) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    // The adcode here is the geocoder's postal code, while the Baidu SDK gives an
                    // administrative division code.
                    return new BDLocation(address.getLocality(), address.getPostalCode(),
                            fix.getLatitude(), fix.getLongitude());
                }
            } catch (IOException e) {
                // no geocoding service: reported as no location
            }
        }
        return new BDLocation(null, null, 0, 0);
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException e) {
                // no location permission: no fix
            }
        }
        return null;
    }
}
