package sybeto.huozhu.core.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/** One-shot location requests on the Baidu location client. */
public class BdLocationUtil {

    private static final BdLocationUtil INSTANCE = new BdLocationUtil();

    public static BdLocationUtil getInstance() {
        return INSTANCE;
    }

    /** Starts the client, hands the first location to the listener and stops. */
    public void requestLocation(Context context, final MyLocationListener listener) {
        // A new client per call, so each request has its own listener.
        final LocationClient client = new LocationClient(context);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopped before the hand-off, so the client sends no further fixes to this
                // listener.
                client.stop();
                listener.myLocation(location);
            }
        });
        client.start();
    }

    public interface MyLocationListener {
        void myLocation(BDLocation location);
    }
}
