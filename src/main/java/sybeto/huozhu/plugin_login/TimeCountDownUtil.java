/*
 * Keeps two independent 60-second countdowns in static counters, each ticking once per second on a
 * Handler: post reports ticks through EventBus CountDownEvents, while postSingle reports them to a
 * CountDown the caller supplies. A counter equal to Time means idle.
 */
package sybeto.huozhu.plugin_login;

import android.os.Handler;

import org.greenrobot.eventbus.EventBus;

public class TimeCountDownUtil {
    private static TimeCountDownUtil timeCountDownUtil;


    public static final int Time = 60;
    /**
     * Static, so the countdown state outlives any single screen; register sets it to 1 to end a
     * countdown early.
     */
    public static int currentTime = Time;
    public static int singleTime = Time;

    public static TimeCountDownUtil getInstance() {
        if (timeCountDownUtil == null) {
            timeCountDownUtil = new TimeCountDownUtil();
            return timeCountDownUtil;
        } else {
            return timeCountDownUtil;
        }
    }

    public boolean isCountDowning() {
        return currentTime != TimeCountDownUtil.Time;
    }

    public String getCountStyle() {
        return currentTime + "S";
    }


    /**
     * Created with the looper of the thread that first calls getInstance.
     */
    private Handler handler = new Handler();

    public void post() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Trace from idle: 60 becomes 59 and "59S" is posted, and so on; the tick that
                // reaches 0 posts the reset text and restores 60, which stops the rescheduling.
                currentTime--;
                if (currentTime == 0) {
                    EventBus.getDefault().post(new CountDownEvent("获取验证码"));
                    currentTime = Time;
                } else {
                    EventBus.getDefault().post(new CountDownEvent(currentTime + "S"));
                    TimeCountDownUtil.this.post();
                }


            }
        }, 1000);
    }


    public boolean isCountDowningSingle() {
        return singleTime != TimeCountDownUtil.Time;
    }


    public void postSingle(CountDown countDown){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                singleTime--;
                if (singleTime == 0) {
                    singleTime = Time;
                    countDown.setText("获取验证码");
                } else {
                    countDown.setText(singleTime + "S");
                    TimeCountDownUtil.this.postSingle(countDown);
                }

            }
        }, 1000);
    }


    public interface CountDown{
        void setText(String time);
    }
}
