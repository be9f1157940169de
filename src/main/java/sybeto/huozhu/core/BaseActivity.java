package sybeto.huozhu.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Base of the app's activities: sets the layout from getResId() and calls initView() once the
 * subclass's onCreate (where it binds its views) has returned.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Set to this before initActivityBefore, so overrides and every later step can use it.
     */
    protected Context context;
    private ProgressDialog progressDialog;

    public abstract int getResId();

    public abstract void initView();

    public abstract BasePresenter initPresenter();

    /** Runs before the layout is set, e.g. to set a theme. */
    protected void initActivityBefore() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initActivityBefore();
        setContentView(getResId());
        // The returned presenter is not kept here; a subclass that needs it keeps its own
        // reference.
        initPresenter();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
    }

    public void setStatusBarWhite() {
        getWindow().setStatusBarColor(Color.WHITE);
        // Dark status-bar icons so they show on white; setStatusBarColor needs API 21, the light
        // flag API 23.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void onProgressStart() {
        // One dialog per activity, made on first use and reused afterwards.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    public void onProgressEnd() {
        // Does nothing when no dialog was made or it is no longer showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
