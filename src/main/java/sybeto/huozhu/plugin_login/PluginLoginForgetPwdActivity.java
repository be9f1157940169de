/*
 * Runs a forgotten-password reset screen. The user first asks for a verification code for a mobile
 * number, then submits the number, the code and a new password typed twice. Both requests are OkGo
 * POSTs with AesCallBack callbacks, and each is wrapped by onProgressStart and onProgressEnd. A
 * successful code request starts the shared single countdown in TimeCountDownUtil. That countdown
 * writes into the get-code label and blocks further code requests while it runs. A successful
 * reset posts a ResetPwdEvent carrying the phone number on the default EventBus and closes the
 * screen.
 */
package sybeto.huozhu.plugin_login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.core.utils.MD5Utils;
import sybeto.huozhu.core.utils.NoDoubleClickListener;
import sybeto.huozhu.core.utils.StringUtils;
import sybeto.huozhu.core.utils.ToastUtils;

public class PluginLoginForgetPwdActivity extends BaseActivity {


    /**
     * Tapping this label requests a code, and after a successful request the countdown overwrites
     * its text.
     */
    @BindView(R.id.tv_reset_pwd_getcode)
    TextView tvResetPwdGetcode;
    @BindView(R.id.ev_reset_pwd_set)
    EditText evResetPwdSet;
    @BindView(R.id.ev_reset_pwd_confirm)
    EditText evResetPwdConfirm;
    @BindView(R.id.ev_reset_pwd_phone)
    EditText evResetPwdPhone;
    @BindView(R.id.ev_reset_pwd_code)
    EditText evResetPwdCode;

    @Override
    public int getResId() {
        return R.layout.plugin_login_activity_forget_pwd;
    }

    @Override
    public void initView() {
        // HideReturnsTransformationMethod shows typed characters as they are, so both password
        // fields display their contents.
        evResetPwdSet.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        evResetPwdConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // Taps reach getCode through NoDoubleClickListener, and the countdown check inside getCode
        // is what blocks a second request while a code is pending.
        tvResetPwdGetcode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getCode();
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        // There is no presenter, and both network calls are made directly from this activity.
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the confirm button.
        ButterKnife.bind(this);
    }

    private void getCode() {
        // While the shared single countdown is running, a tap does nothing, not even a toast, so a
        // new code cannot be requested before the wait ends.
        if (!TimeCountDownUtil.getInstance().isCountDowningSingle()) {
            // A request is sent only for a number that StringUtils.isMobileNumber accepts;
            // otherwise a toast is shown.
            if (!StringUtils.isMobileNumber(evResetPwdPhone.getText().toString())) {
                ToastUtils.showShort(context, "请输入正确的手机号");
            } else {
                OkGo.<List<String>>post(LoginApi.getIdentify)
                        .params("mobile", evResetPwdPhone.getText().toString())
                        .execute(new AesCallBack<List<String>>(context) {
                            @Override
                            public void onStart(Request<List<String>, ? extends Request> request) {
                                super.onStart(request);
                                onProgressStart();
                            }

                            @Override
                            public void onSuccess(Response<List<String>> response) {
                                super.onSuccess(response);
                                // The countdown starts only after the server accepts the request,
                                // so a failed request leaves the label ready for another tap at
                                // once; each countdown string is passed to setText for display.
                                TimeCountDownUtil.getInstance().postSingle(new TimeCountDownUtil.CountDown() {
                                    @Override
                                    public void setText(String str) {
                                        tvResetPwdGetcode.setText(str);
                                    }
                                });
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // onFinish runs after both success and failure, so the progress
                                // indicator is always cleared.
                                onProgressEnd();
                            }
                        });
            }
        }
    }


    @OnClick(R.id.btn_reset_comfirm)
    public void onViewClicked(View view) {
        // Only the confirm button is bound to this handler.
        switch (view.getId()) {
            case R.id.btn_reset_comfirm:
                update();
                break;
        }
    }
    private void update() {
        // The checks run in order and stop at the first one that fails, each with its own toast:
        // phone format, phone empty, code empty, the StringUtils.isPassword rule, then equality of
        // the two fields. For example, with a valid phone and code, and a new password that passes
        // isPassword but a different confirmation, the mismatch toast is shown and no request is
        // sent.
        if (!StringUtils.isMobileNumber(evResetPwdPhone.getText().toString())) {
            ToastUtils.showShort(context, "请输入正确的手机号");
        } else if (StringUtils.isEmpty(evResetPwdPhone.getText().toString())) {
            ToastUtils.showShort(context, "请输入手机号");
        }else if(StringUtils.isEmpty(evResetPwdCode.getText().toString())){
            ToastUtils.showShort(context, "请输入验证码");
        }else if(!StringUtils.isPassword(evResetPwdSet.getText().toString())){
            ToastUtils.showShort(context, "密码由6-20字母和数字组成");
        }else if(!evResetPwdSet.getText().toString().equals(evResetPwdConfirm.getText().toString())){
            ToastUtils.showShort(context, "两次密码不一致，请检查");
        }else {
            HttpParams params = new HttpParams();
            params.put("mobile",evResetPwdPhone.getText().toString());
            params.put("identify",evResetPwdCode.getText().toString());
            // The confirmation field is equal to the first field because of the check above, and
            // its text goes through MD5Utils.encode before it is sent.
            params.put("password",MD5Utils.encode(evResetPwdConfirm.getText().toString()));
            OkGo.<List<String>>post(LoginApi.forgetPassword)
                    .params(params)
                    .execute(new AesCallBack<List<String>>(context) {
                        @Override
                        public void onStart(Request<List<String>, ? extends Request> request) {
                            super.onStart(request);
                            onProgressStart();
                        }

                        @Override
                        public void onSuccess(Response<List<String>> response) {
                            super.onSuccess(response);
                            // The phone number is read from the field again when the call
                            // succeeds, and the event is posted before finish closes the screen.
                            EventBus.getDefault().post(new ResetPwdEvent(evResetPwdPhone.getText().toString()));
                            finish();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            onProgressEnd();
                        }
                    });
        }
    }
}
