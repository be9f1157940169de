package sybeto.huozhu.core.utils;

import android.os.SystemClock;
import android.view.View;

/** A click listener that passes at most one click a second on to onNoDoubleClick. */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    // Starts a full delay in the past so the first click always passes.
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        // Uptime since boot, so changing the wall clock does not affect it.
        long now = SystemClock.uptimeMillis();
        // Dropped clicks leave lastClickTime alone; a click exactly 1000 ms after the last passed
        // one passes.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }
}
