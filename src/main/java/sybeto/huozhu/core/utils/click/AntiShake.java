package sybeto.huozhu.core.utils.click;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/** Tells a repeat tap: the same id checked again within a second. */
public class AntiShake {

    private static final long INTERVAL = 1000;
    /**
     * Shared by all screens; ids compare by equals and hashCode.
     */
    private static final Map<Object, Long> lastTimes = new HashMap<>();

    /** True when id was last checked (and let through) less than a second ago. */
    public static boolean check(Object id) {
        long now = SystemClock.uptimeMillis();
        Long last = lastTimes.get(id);
        // A blocked check keeps the old time, so blocking ends a second after the last pass.
        if (last != null && now - last < INTERVAL) {
            return true;
        }
        lastTimes.put(id, now);
        return false;
    }
}
