/*
 * Hosts the login flow: a two-tab bar whose selection swaps a login or register fragment into one
 * container. The number typed in the login fragment is pushed into the public phone field through
 * setPhone and handed to whichever fragment the next tab switch creates. Opening the screen first
 * clears web cookies and web storage.
 */
package sybeto.huozhu.plugin_login;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liang.jtablayout.tab.Tab;
import com.liang.widget.JTabLayout;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.utils.ToastUtils;

public class PluginLoginMainActivity extends BaseActivity {

    @BindView(R.id.login_tabLayout)
    JTabLayout loginTabLayout;
    /**
     * Shared between tabs: each fragment created in initView receives this value through
     * newInstance.
     */
    public String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int getResId() {
        return R.layout.plugin_login_activity_main;
    }

    /**
     * Lets other code switch tabs by index; 0 is login and 1 is register, following the order in
     * which initView adds the tabs.
     */
    public void setLoginTabLayout(int position) {
        loginTabLayout.selectTab(position);
    }

    @Override
    protected void initActivityBefore() {
        super.initActivityBefore();
        // Sets the theme before the layout inflates, so it has to run in initActivityBefore.
        setTheme(R.style.plugin_login_AppTheme);
    }

    @Override
    public void initView() {
        clearWebCache(context);
        // Any exception from the tab setup or the first fragment transaction shows a toast and
        // closes the activity.
        try {
            setStatusBarWhite();
            loginTabLayout.addTab(loginTabLayout.newTab().setTitle("登录"));
            loginTabLayout.addTab(loginTabLayout.newTab().setTitle("注册"));
            FragmentManager manager = getSupportFragmentManager();
            // Commits synchronously and allows state loss, so the container holds the login
            // fragment as soon as this line returns.
            manager.beginTransaction().replace(R.id.login_container, PluginLoginLoginFragment.newInstance(phone)).commitNowAllowingStateLoss();
            loginTabLayout.addOnTabSelectedListener(new JTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(@NonNull Tab tab) {
                    // Each selection builds a new fragment instead of reusing the old one, and the
                    // new fragment gets only the phone number from this activity.
                    if (tab.getPosition() == 0) {
                        manager.beginTransaction().replace(R.id.login_container, PluginLoginLoginFragment.newInstance(phone)).commitNowAllowingStateLoss();
                    } else {
                        manager.beginTransaction().replace(R.id.login_container, PluginLoginRegisterFragment.newInstance(phone)).commitNowAllowingStateLoss();
                    }
                }

                @Override
                public void onTabUnselected(@NonNull Tab tab) {

                }

                @Override
                public void onTabReselected(@NonNull Tab tab) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(context, "插件需要更新");
            finish();
        }

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 清除缓存
     */
    public static void clearWebCache(Context context) {
        CookieSyncManager.createInstance(context.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        // From Lollipop on, the asynchronous removal calls with null callbacks are used, followed
        // by flush; older releases use the synchronous calls and CookieSyncManager.sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // Also deletes all web storage data, such as localStorage, for every origin.
        WebStorage.getInstance().deleteAllData();
    }
}
