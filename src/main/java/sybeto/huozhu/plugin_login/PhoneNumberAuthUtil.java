/*
 * Wraps PhoneNumberAuthHelper for one-tap phone login behind a lazily created shared instance.
 * init must run first: it stores the Context, registers a token listener, applies the auth page UI
 * config and starts a pre-login. login then ensures READ_PHONE_STATE is granted, requesting it and
 * retrying itself if needed, checks whether 4G auth is possible and asks for a login token with a
 * 5000 timeout. Token results arrive through the listener, which reports to the CallBack stored by
 * the latest login call.
 */
package sybeto.huozhu.plugin_login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tbruyelle.rxpermissions.RxPermissions;

public class PhoneNumberAuthUtil {
    
    private CallBack callBack;
    private static PhoneNumberAuthUtil instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static PhoneNumberAuthUtil getInstance() {

        if(instance == null) {
            instance = new PhoneNumberAuthUtil();
        }

        return instance;
    }

    /**
     * Null until init runs; closeAuthActivity checks for that, while login assumes init has
     * already been called.
     */
    PhoneNumberAuthHelper mAlicomAuthHelper;
    // 环境检查结果
    InitResult mAutCheckResult;
    /**
     * Used by login for permission checks and by the pre-login success handler, which casts it to
     * Activity.
     */
    Context context;

    public void closeAuthActivity(){
        if(mAlicomAuthHelper !=null){
            mAlicomAuthHelper.quitAuthActivity();
        }
    }

    public void init(Context context) {
      this.context = context;
        TokenResultListener mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Only a code other than "6000" reaches callBack, carrying the token, and a "6000"
                // result triggers nothing here. callBack must already be set by login, or this
                // call throws NullPointerException.
                TokenRet ret = JSON.parseObject(s,TokenRet.class);
                if(ret != null){
                    if(!ret.getCode().equals("6000")){
                        callBack.callBack(ret.getToken());
                        LogUtils.e("token code==="+ret.getCode());
                    }
                }

            }
            @Override
            public void onTokenFailed(String s) {
                // The auth page is closed first, then codes -10001 to -10008 become a message
                // prefixed with the code; for example "-10006" gives "-10006移动网络未开启，请开启移动网络后重试".
                // -10004 gives only the code, and any other code reaches no callback.
                mAlicomAuthHelper.quitAuthActivity();
                TokenRet ret = JSON.parseObject(s,TokenRet.class);
                if (ret.getCode().equals("-10001")){
                    callBack.fail(ret.getCode()+"唤起授权页失败，请用其他方式登录");
                }else if (ret.getCode().equals("-10002")){
                    callBack.fail(ret.getCode()+"获取运营商配置信息失败，请用其他方式登录");
                }else if (ret.getCode().equals("-10003")){
                    callBack.fail(ret.getCode()+"手机终端不安全，请用其他方式登录");
                }else if (ret.getCode().equals("-10004")){
                    callBack.fail(ret.getCode()+"");
                }else if (ret.getCode().equals("-10005")){
                    callBack.fail(ret.getCode()+"SIM 卡无法检测，请检查 SIM 卡后重试");
                }else if (ret.getCode().equals("-10006")){
                    callBack.fail(ret.getCode()+"移动网络未开启，请开启移动网络后重试");
                }else if (ret.getCode().equals("-10007")){
                    callBack.fail(ret.getCode()+"无法判运营商，请用其他方式登录");
                }else if (ret.getCode().equals("-10008")){
                    callBack.fail(ret.getCode()+"未知异常，请用其他方式登录");
                }
            }
        };
        // The helper is created with this listener, so the results of the later getLoginToken call
        // arrive in onTokenSuccess or onTokenFailed.
        mAlicomAuthHelper =  PhoneNumberAuthHelper.getInstance(context, mTokenListener);
        //设置debug模式
        mAlicomAuthHelper.setDebugMode(true);

        AuthUIConfig config = new AuthUIConfig.Builder()
                .setStatusBarColor(Color.parseColor("#FFFFFF"))
                .setAppPrivacyOne("", LoginApi.URL_PROTOCOL_OWNER)//预登录页隐私协议条款
                .setLogoImgPath("")//登录页 LOGO 图片
                .setPrivacyState(true)//预登录页及授权页底部协议选择框 默认状态
                .setCheckboxHidden(false)//取消预登录页及授权页底部隐私协议的选择框
                .setCheckedImgPath("")//设置协议的选择框图片
                .setUncheckedImgPath("")//设置取消协议的选择框图片
                .setPrivacyBefore("")//预登录页协议条款、授权页协议条款沿用授权页点文本开头
                .setPrivacyEnd("")//授权页协议条款结束
                .setLogBtnBackgroundPath("jianbian_btn")//登录按钮背景图
                .setLogBtnTextColor(Color.parseColor("#FFFFFF"))//登录按钮文字颜色
                .setNavReturnHidden(true)//隐藏授权页顶部标题栏左侧返回按钮
                .setNavReturnImgPath("ic_arrow_back_black_24dp")//标题栏关闭按钮的图片
                .setNavColor(Color.parseColor("#FFFFFF"))//设置授权页顶部标题栏的背景色
                .setNavTextColor(Color.parseColor("#333333"))//设置授权页顶部标题栏标题的颜色
                .setLightColor(true)//设置状态栏颜色是否变黑
                .setAppPrivacyColor( Color.parseColor("#333333"), Color.parseColor("#FF6F28"))//隐私条款
                .setSwitchAccText("其他方式登录")//设置授权页换号按钮文字（切换到验证码/密码登录）
                .setNavTextColor(Color.parseColor("#333333"))//设置授权页顶部标题栏标题的颜色
                .setNavText("")//设置授权页顶部标题栏标题
                .setNumberSize(18)
                .setNumberColor(Color.parseColor("#333333"))
                .setSwitchAccTextColor(Color.parseColor("#FF6F28"))//设置授权页切换账号字体颜色
                .setLogoWidth(65)//设置授权页LOGO图片的宽度
                .setLogoHeight(57)//设置授权页LOGO图片的高度
                .setLogBtnHeight(38)//单独设置 Log 按钮高度
                .setWebNavColor(Color.WHITE)//设置协议详情的标题栏背景色
                .setWebNavTextColor(Color.parseColor("#333333"))//设置协议详情的标题栏标题颜色
                .setLogoOffsetY(0)//登录页LOGO图片Y偏移量
                .setSloganOffsetY(230)//登录页运营商文案Y偏移量：设置运营商位置向下偏移
                .setNumFieldOffsetY(120)//登录页掩码Y偏移量：设置掩码向下偏移
                .create();
        mAlicomAuthHelper.setAuthUIConfig(config);
        // 预取号
        mAlicomAuthHelper.preLogin(5, new PreLoginResultListener() {
            // Only the success handler acts: it casts context to Activity, so init needs an
            // Activity or this throws ClassCastException. The Runnable it posts to the UI thread
            // is empty.
            @Override
            public void onTokenSuccess(String s) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onTokenFailed(String s, String s1) {

            }
        });
    }

    /**
     * Without READ_PHONE_STATE this returns early without storing callBack, and the outcome comes
     * later from the permission flow.
     */
    public void login(CallBack callBack) {
        if(ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Three permissions are requested together. A grant reruns login, which now takes the
            // else branch if READ_PHONE_STATE was allowed.
            RxPermissions rxPermission = RxPermissions.getInstance(context);
            rxPermission.
                    request(Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            // Runs the check and the token request now that the user has allowed it.
                            login(callBack);
                        } else {
                            // On denial the check result is cleared and the caller's callBack
                            // fails with an empty message.
                            mAutCheckResult = null;
                            if(callBack != null) {
                                callBack.fail("");
                            }
                        }
                    });
            // The check waits for the user's answer.
            return;
        } else {
            mAutCheckResult =  mAlicomAuthHelper.checkAuthEnvEnable();
        }

        // Must be set before getLoginToken, because the token listener reads this field.
        this.callBack = callBack;
        if (mAutCheckResult != null) {
            // Without 4G auth no token is requested; the caller gets a message asking to turn on
            // mobile data.
            if (!mAutCheckResult.isCan4GAuth()) {
                if (callBack != null) {
                    callBack.fail("请开启移动网络后重试");
                }
            } else {
                //请求时间（单位：毫秒）
                mAlicomAuthHelper.getLoginToken(5000);
            }

        } else {
            if (callBack != null) {
                callBack.fail("");
            }
        }
    }


    /**
     * fail receives a message or code string, and callBack receives the token from a successful
     * result.
     */
    public interface CallBack{
        void fail(String msg);
        void callBack(String token);
    }
}
