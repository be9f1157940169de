/*
 * Shows the phone login screen inside PluginLoginMainActivity and signs the user in one of three
 * ways. The first is a one-tap carrier login through PhoneNumberAuthUtil, tried silently when the
 * screen opens and again on tap; the other two are an SMS code and a password. The text of
 * loginType doubles as the mode flag: setPwdGone and setCodeGone swap the visible fields and set
 * that label, and onViewClicked and login read it back to choose the branch and the request
 * parameters. A shared TimeCountDownUtil singleton drives the get-code button through
 * CountDownEvent on the EventBus, so the countdown outlives this fragment being rebuilt on a tab
 * switch. Each successful login stores the same profile fields in shared preferences, then opens
 * the main activity by class name and finishes the host.
 */
package sybeto.huozhu.plugin_login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sybeto.huozhu.core.BaseFragment;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.core.utils.MD5Utils;
import sybeto.huozhu.core.utils.NoDoubleClickListener;
import sybeto.huozhu.core.utils.SharedPreferencesUtil;
import sybeto.huozhu.core.utils.StringUtils;
import sybeto.huozhu.core.utils.ToastUtils;
import sybeto.huozhu.core.utils.click.AntiShake;

public class PluginLoginLoginFragment extends BaseFragment {

    @BindView(R.id.ev_login_phone)
    EditText evLoginPhone;
    @BindView(R.id.ev_login_code)
    EditText evLoginCode;
    @BindView(R.id.tv_login_getcode)
    TextView tvLoginGetcode;
    @BindView(R.id.ev_login_pwd)
    EditText evLoginPwd;
    @BindView(R.id.tv_login_show_pwd)
    ImageView tvLoginShowPwd;
    @BindView(R.id.login_type)
    TextView loginType;
    @BindView(R.id.login_forgetpwd)
    TextView loginForgetpwd;
    @BindView(R.id.clear_phone)
    ImageView clearPhone;
    @BindView(R.id.wx_yijian)
    ImageView wx_yijian;
    //是否在显示密码
    private boolean isShowingPwd = false;

    /**
     * Packs the phone number into the arguments under "phone"; initView reads it back with
     * getArguments(), so a fragment created without this factory has no arguments to read.
     */
    public static PluginLoginLoginFragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        PluginLoginLoginFragment fragment = new PluginLoginLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.plugin_login_fragment_login;
    }

    @Override
    public void initView() {
        // Registers for CountDownEvent and ResetPwdEvent until onDestroyView.
        EventBus.getDefault().register(this);
        // Starts in SMS code mode, with the password field and its show-password toggle hidden.
        setPwdGone();
        // Masks the password from the start so the field matches isShowingPwd being false.
        evLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The countdown lives in a singleton, so a fragment recreated mid-countdown, for example
        // after switching tabs, shows the remaining-time text instead of the default label.
        if (TimeCountDownUtil.getInstance().isCountDowning()) {
            tvLoginGetcode.setText(TimeCountDownUtil.getInstance().getCountStyle());
        }
        // The click listener is attached one second later, so for the first 1000 ms after the view
        // is built, taps on the get-code button do nothing.
        tvLoginGetcode.postDelayed(new Runnable() {
            @Override
            public void run() {
                //延迟一秒后再设置获取验证码的点击监听
                tvLoginGetcode.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        getCode();
                    }
                });
            }
        }, 1000);
        // Prefills the number passed in by the host activity; the watcher is added only after
        // this, so the prefill does not call back into setPhone.
        evLoginPhone.setText(getArguments().getString("phone"));
        // The clear icon is shown only while the field holds text; afterTextChanged applies the
        // same rule to later edits.
        if (evLoginPhone.getText().length() == 0) {
            clearPhone.setVisibility(View.GONE);
        } else {
            clearPhone.setVisibility(View.VISIBLE);
        }
        // Puts the cursor after the prefilled digits.
        evLoginPhone.setSelection(evLoginPhone.getText().length());
        evLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ((PluginLoginMainActivity) getActivity()).setPhone(editable.toString());
                if (editable.length() == 0) {
                    clearPhone.setVisibility(View.GONE);
                } else {
                    clearPhone.setVisibility(View.VISIBLE);
                }
            }
        });
        clearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field fires afterTextChanged, which hides this icon and sets the
                // activity's copy of the number to an empty string.
                evLoginPhone.setText("");
            }
        });

        // Initializes the one-tap auth helper before either quickLogin call below uses it.
        PhoneNumberAuthUtil.getInstance().init(getActivity());

        wx_yijian.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A manual tap reports failures with a toast.
                quickLogin(true);
            }
        });
        // Tries one-tap login as soon as the screen opens; with showError false a failure is
        // silent and the user is left with the form.
        quickLogin(false);
    }


    /**
     * Runs the one-tap flow: the helper yields an access token, which is exchanged at
     * LoginApi.quicklyLogin for the same LoginResponseModel that the form login returns. The
     * progress indicator started here is ended in whichever helper callback fires.
     */
    private void quickLogin(final boolean showError) {
        onProgressStart();
        // The stored registration id defaults to an empty string when none was saved, and is sent
        // as it is.
        final String rid = (String) SharedPreferencesUtil.getData(getActivity(), "rid", "");
        PhoneNumberAuthUtil.getInstance().login(new PhoneNumberAuthUtil.CallBack() {
            @Override
            public void callBack(String accessToken) {
                // Progress ends when the token arrives, before the network exchange starts, so no
                // indicator is shown during that request.
                onProgressEnd();
                OkGo.<LoginResponseModel>post(LoginApi.quicklyLogin)
                        .params("accessToken", accessToken)
                        .params("device", "2")
                        .params("registration_id", rid)
                        .execute(new AesCallBack<LoginResponseModel>(getContext()) {
                            @Override
                            public void onSuccess(Response<LoginResponseModel> response) {
                                LogUtils.e("---" + response.body());
                                // Resets the get-code button label and, if a countdown is running,
                                // drops the shared counter to 1; both happen even when the
                                // fragment has already been detached.
                                EventBus.getDefault().post(new CountDownEvent("获取验证码"));
                                if (TimeCountDownUtil.getInstance().isCountDowning()) {
                                    TimeCountDownUtil.currentTime = 1;
                                }
                                // The host may be gone by the time the response arrives, and both
                                // saving preferences and navigating need it.
                                if (getActivity() == null) {
                                    return;
                                }
                                try {
                                    // Stores the session fields under fixed keys; login writes the
                                    // same keys in the same way.
                                    SharedPreferencesUtil.saveData(getActivity(), "id", response.body().getId());
                                    SharedPreferencesUtil.saveData(getActivity(), "token", response.body().getToken());
                                    SharedPreferencesUtil.saveData(getActivity(), "mobile", response.body().getMobile());
                                    SharedPreferencesUtil.saveData(getActivity(), "role", response.body().getRole());
                                    SharedPreferencesUtil.saveData(getActivity(), "ent_id", response.body().getEnt_id());
                                    SharedPreferencesUtil.saveData(getActivity(), "type", response.body().getType());
                                    SharedPreferencesUtil.saveData(getActivity(), "is_password", response.body().getIs_password());
                                    // The main activity is looked up by name; if that class is
                                    // absent, the exception is only printed and the user stays on
                                    // this screen with the preferences already saved.
                                    startActivity(new Intent(getActivity(), Class.forName("sybeto.huozhu.ep.MainActivity")));
                                    getActivity().finish();
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onStart(Request<LoginResponseModel, ? extends Request> request) {
                                super.onStart(request);
                            }

                            @Override
                            public void onError(Response<LoginResponseModel> response) {
                                super.onError(response);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Closes the one-tap auth screen once the request ends, whether it
                                // succeeded or failed.
                                PhoneNumberAuthUtil.getInstance().closeAuthActivity();
                            }
                        });
            }

            @Override
            public void fail(String msg) {
                onProgressEnd();
                // Silent on the automatic attempt from initView, shown as a toast on a manual tap.
                if (showError)
                    ToastUtils.showShort(getActivity(), msg);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // Leaves the bus before BaseFragment unbinds the views that the handlers use.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountDownEvent event) {
        if (tvLoginGetcode != null) {
            tvLoginGetcode.setText(event.current);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetPwdEvent event) {
        // Setting the text fires the phone watcher, so the host activity's copy of the number and
        // the clear icon follow the new value.
        evLoginPhone.setText(event.phone);
    }

    /**
     * Switches to SMS code mode and gives loginType the password-mode label; login and
     * onViewClicked test that label to know the code fields are the visible ones.
     */
    private void setPwdGone() {
        view.findViewById(R.id.tv_login_code_title).setVisibility(View.VISIBLE);
        view.findViewById(R.id.ev_login_code).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_login_getcode).setVisibility(View.VISIBLE);
        view.findViewById(R.id.divider_2).setVisibility(View.VISIBLE);
        view.findViewById(R.id.divider_3).setVisibility(View.VISIBLE);

        view.findViewById(R.id.tv_login_pwd_title).setVisibility(View.GONE);
        view.findViewById(R.id.ev_login_pwd).setVisibility(View.GONE);
        view.findViewById(R.id.tv_login_show_pwd).setVisibility(View.GONE);
        view.findViewById(R.id.divider_4).setVisibility(View.GONE);
        loginType.setText("密码登录");
    }

    /**
     * Switches to password mode and sets the label that onViewClicked tests to switch back;
     * isShowingPwd is left as it was, so the masking state carries over between switches.
     */
    private void setCodeGone() {
        view.findViewById(R.id.tv_login_code_title).setVisibility(View.GONE);
        view.findViewById(R.id.ev_login_code).setVisibility(View.GONE);
        view.findViewById(R.id.tv_login_getcode).setVisibility(View.GONE);
        view.findViewById(R.id.divider_2).setVisibility(View.GONE);
        view.findViewById(R.id.divider_3).setVisibility(View.GONE);

        view.findViewById(R.id.tv_login_pwd_title).setVisibility(View.VISIBLE);
        view.findViewById(R.id.ev_login_pwd).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_login_show_pwd).setVisibility(View.VISIBLE);
        view.findViewById(R.id.divider_4).setVisibility(View.VISIBLE);
        loginType.setText("验证码登录");
    }


    /**
     * Handles the four views wired in PluginLoginLoginFragment_ViewBinding; AntiShake filters
     * repeated clicks per view id, on top of that binding's debouncing listener.
     */
    @OnClick({R.id.btn_login, R.id.login_type, R.id.login_forgetpwd, R.id.tv_login_show_pwd})
    public void onViewClicked(View view) {
        if (!AntiShake.check(view.getId())) {    //判断是否多次点击
            switch (view.getId()) {
                case R.id.btn_login:
                    login();
                    break;
                case R.id.tv_login_show_pwd:
                    // Flips between masked input and plain text; HideReturnsTransformationMethod
                    // shows the characters as typed.
                    if (isShowingPwd) {
                        isShowingPwd = false;
                        tvLoginShowPwd.setImageResource(R.drawable.plugin_login_pwd_hidden);
                        evLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        isShowingPwd = true;
                        tvLoginShowPwd.setImageResource(R.drawable.plugin_login_pwd_shown);
                        evLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    break;
                case R.id.login_type:
                    // The label names the mode the user would switch to, so the label set by
                    // setCodeGone means password mode is showing and this switches back to code
                    // mode, and the reverse.
                    if (loginType.getText().toString().equals("验证码登录")) {
                        setPwdGone();
                    } else {
                        setCodeGone();
                    }
                    break;
                case R.id.login_forgetpwd:
                    startActivity(new Intent(getActivity(), PluginLoginForgetPwdActivity.class));
                    break;
            }
        }
    }

    /**
     * Requests an SMS code for the typed number. Nothing is sent while a countdown runs or when
     * StringUtils rejects the number, and only a successful response starts the shared countdown,
     * so a failed request leaves the button ready to try again.
     */
    private void getCode() {
        if (TimeCountDownUtil.getInstance().isCountDowning()) {
            return;
        }
        if (!StringUtils.isMobileNumber(evLoginPhone.getText().toString())) {
            ToastUtils.showShort(getActivity(), "请输入正确的手机号");
            return;
        }
        OkGo.<List<String>>post(LoginApi.getIdentify)
                .params("mobile", evLoginPhone.getText().toString())
                .execute(new AesCallBack<List<String>>(getActivity()
                ) {
                    @Override
                    public void onStart(Request<List<String>, ? extends Request> request) {
                        super.onStart(request);
                        // Progress opens in onStart and closes in onFinish.
                        onProgressStart();
                    }

                    @Override
                    public void onSuccess(Response<List<String>> response) {
                        super.onSuccess(response);
                        TimeCountDownUtil.getInstance().post();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onProgressEnd();
                    }
                });

    }

    /**
     * Validates the form for the visible mode, then posts to LoginApi.login with the mode-specific
     * fields plus the device and registration id.
     */
    private void login() {
        if (!StringUtils.isMobileNumber(evLoginPhone.getText().toString())) {
            ToastUtils.showShort(getActivity(), "请输入正确的手机号");
            return;
        }
        // The password-mode label means code mode is showing, so the code field must be filled;
        // the next check is the mirror case for password mode.
        if (loginType.getText().toString().equals("密码登录") && StringUtils.isEmpty(evLoginCode.getText().toString())) {
            ToastUtils.showShort(getActivity(), "请输入验证码");
            return;
        }
        if (loginType.getText().toString().equals("验证码登录") && StringUtils.isEmpty(evLoginPwd.getText().toString())) {
            ToastUtils.showShort(getActivity(), "请输入密码");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("mobile", evLoginPhone.getText().toString());
        // Code login sends type 2 with the code as typed; password login sends type 1 with the MD5
        // of the password instead of the plain text.
        if (loginType.getText().toString().equals("密码登录")) {
            params.put("type", "2");
            params.put("identify", evLoginCode.getText().toString());
        } else {
            params.put("password", MD5Utils.encode(evLoginPwd.getText().toString()));
            params.put("type", "1");
        }
        // The device value is always 2, as in the one-tap request.
        params.put("device", "2");
        String rid = (String) SharedPreferencesUtil.getData(getActivity(), "rid", "");
        params.put("registration_id", rid);
        OkGo.<LoginResponseModel>post(LoginApi.login).params(params)
                .execute(new AesCallBack<LoginResponseModel>(getActivity(), false) {
                    @Override
                    public void onStart(Request<LoginResponseModel, ? extends Request> request) {
                        super.onStart(request);
                        onProgressStart();
                    }

                    @Override
                    public void onSuccess(Response<LoginResponseModel> response) {
                        super.onSuccess(response);
                        // Follows the same sequence as quickLogin after a login: reset the code
                        // button and the countdown, then save the session and open the main
                        // activity.
                        EventBus.getDefault().post(new CountDownEvent("获取验证码"));
                        if (TimeCountDownUtil.getInstance().isCountDowning()) {
                            TimeCountDownUtil.currentTime = 1;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            SharedPreferencesUtil.saveData(getActivity(), "id", response.body().getId());
                            SharedPreferencesUtil.saveData(getActivity(), "token", response.body().getToken());
                            SharedPreferencesUtil.saveData(getActivity(), "mobile", response.body().getMobile());
                            SharedPreferencesUtil.saveData(getActivity(), "role", response.body().getRole());
                            SharedPreferencesUtil.saveData(getActivity(), "ent_id", response.body().getEnt_id());
                            SharedPreferencesUtil.saveData(getActivity(), "type", response.body().getType());
                            SharedPreferencesUtil.saveData(getActivity(), "is_password", response.body().getIs_password());
                            startActivity(new Intent(getActivity(), Class.forName("sybeto.huozhu.ep.MainActivity")));
                            getActivity().finish();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onProgressEnd();
                        // Closes the one-tap auth screen here too, as quickLogin does.
                        PhoneNumberAuthUtil.getInstance().closeAuthActivity();
                    }
                });
    }
}
