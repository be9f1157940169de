/*
 * Registration screen: it collects phone, verification code, company name, city and password,
 * checks them in that order and posts them to the register endpoint. Requesting a code is gated by
 * the shared TimeCountDownUtil countdown, whose ticks arrive through EventBus in onMessageEvent
 * and update the code button's text; the subscription opens in initView and closes in
 * onDestroyView. Choosing a city first asks BdLocationUtil for the current location, then opens
 * CityPicker, and a pick stores its adcode for the request. Phone edits are pushed to the host
 * PluginLoginMainActivity, and a successful registration resets the countdown and switches the
 * host to tab 0.
 */
package sybeto.huozhu.plugin_login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sybeto.huozhu.core.BaseFragment;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.lib.citypicker.CityPicker;
import sybeto.huozhu.core.lib.citypicker.adapter.OnPickListener;
import sybeto.huozhu.core.lib.citypicker.model.City;
import sybeto.huozhu.core.lib.citypicker.model.LocatedCity;
import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.core.utils.BdLocationUtil;
import sybeto.huozhu.core.utils.MD5Utils;
import sybeto.huozhu.core.utils.NoDoubleClickListener;
import sybeto.huozhu.core.utils.StringUtils;
import sybeto.huozhu.core.utils.ToastUtils;
import sybeto.huozhu.core.utils.click.AntiShake;

public class PluginLoginRegisterFragment extends BaseFragment {


    @BindView(R.id.register_agreement)
    TextView registerAgreement;
    @BindView(R.id.tv_register_getcode)
    TextView tvRegisterGetcode;
    @BindView(R.id.ev_register_phone)
    EditText evRegisterPhone;
    @BindView(R.id.ev_register_code)
    EditText evRegisterCode;
    @BindView(R.id.ev_register_set_company)
    EditText evRegisterSetCompany;
    @BindView(R.id.ev_register_pwd)
    EditText evRegisterPwd;
    @BindView(R.id.btn_register_comfirm)
    Button btnRegisterConfirm;
    @BindView(R.id.tv_register_city_name_choose)
    TextView tvRegisterCityNameChoose;
    @BindView(R.id.clear_phone)
    ImageView clearPhone;


    /**
     * Stores the phone under the "phone" argument key, which initView reads to prefill the phone
     * field.
     */
    public static PluginLoginRegisterFragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        PluginLoginRegisterFragment fragment = new PluginLoginRegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.plugin_login_fragment_register;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView, so countdown events reach
        // onMessageEvent only while the view exists.
        EventBus.getDefault().register(this);

        // Shows the password as plain text instead of masking it.
        evRegisterPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        // The first seven characters are the lead-in phrase and characters 7 to 15 are the
        // eight-character bracketed agreement title, so the span colors only that title.
        SpannableString spannable = new SpannableString("注册即表示同意《用户服务协议》");
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6F28")),
                7, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        registerAgreement.setText(spannable);


        // The countdown state is static, so it may already be running when this view is created;
        // the button then shows the remaining seconds, e.g. "42S", until the next event arrives.
        if (TimeCountDownUtil.getInstance().isCountDowning()) {
            tvRegisterGetcode.setText(TimeCountDownUtil.getInstance().getCountStyle());
        }

        // A view keeps one click listener, so after 400 ms this replaces the ButterKnife listener
        // and taps go to getCode through NoDoubleClickListener; taps before then reach
        // onViewClicked, which has no case for this id.
        tvRegisterGetcode.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvRegisterGetcode.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        getCode();
                    }
                });
            }
        }, 400);


        // Prefills from the argument and puts the cursor at the end; the clear icon is shown only
        // while the field has text.
        evRegisterPhone.setText(getArguments().getString("phone"));
        if (evRegisterPhone.getText().length() == 0) {
            clearPhone.setVisibility(View.GONE);
        } else {
            clearPhone.setVisibility(View.VISIBLE);
        }
        evRegisterPhone.setSelection(evRegisterPhone.getText().length());
        evRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Mirrors each edit to the host activity, so the cast requires this fragment to be
            // attached to PluginLoginMainActivity, and keeps the clear icon in step with whether
            // the text is empty.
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
                // Clearing fires afterTextChanged, which hides the icon and sends the empty phone
                // to the activity.
                evRegisterPhone.setText("");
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
        // Pairs with the registration in initView, so the subscriber is removed when the view is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//还可以指定其它线程.
    public void onMessageEvent(CountDownEvent tag) {
        // The null check covers events delivered after the view bindings were cleared.
        if (tvRegisterGetcode != null) {
            tvRegisterGetcode.setText(tag.current);
        }

    }

    @OnClick({R.id.tv_register_city_name_choose, R.id.register_agreement, R.id.btn_register_comfirm, R.id.tv_register_getcode})
    public void onViewClicked(View view) {
        // Acts only when AntiShake.check returns false for this view id; tv_register_getcode falls
        // to the default branch because its taps are rerouted in initView.
        if (!AntiShake.check(view.getId())) {
            switch (view.getId()) {


                case R.id.tv_register_city_name_choose:
                    chooseCity();
                    break;

                case R.id.register_agreement:
                    startActivity(new Intent(getActivity(),PluginLoginAgreementActivity.class));
                    break;
                case R.id.btn_register_comfirm:
                    register();
                    break;
                default:
                    break;
            }
        }

    }

    private void getCode() {

        // While a countdown runs, a tap does nothing; otherwise the phone is checked and a code
        // request is sent.
        if (TimeCountDownUtil.getInstance().isCountDowning()) {

        } else {
            if (!StringUtils.isMobileNumber(evRegisterPhone.getText().toString())) {
                ToastUtils.showShort(getActivity(), "请输入正确的手机号");
                return;
            }
            OkGo.<List<String>>post(LoginApi.getIdentify)
                    .params("mobile", evRegisterPhone.getText().toString())
                    .execute(new AesCallBack<List<String>>(getActivity()) {
                        @Override
                        public void onStart(Request<List<String>, ? extends Request> request) {
                            super.onStart(request);
                            onProgressStart();
                        }

                        @Override
                        public void onSuccess(Response<List<String>> response) {
                            super.onSuccess(response);

                            // Starts the shared 60-second countdown only after the server accepts
                            // the request, so a failed request leaves the button tappable.
                            TimeCountDownUtil.getInstance().post();


                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            onProgressEnd();
                        }
                    });

        }


    }


    /**
     * Last location reported by chooseCity, passed to the picker as the located city; it stays
     * null until a location has been delivered.
     */
    LocatedCity city = null;

    private void chooseCity() {
        BdLocationUtil.getInstance().requestLocation(getActivity(), new BdLocationUtil.MyLocationListener() {
            @Override
            public void myLocation(BDLocation location) {
                String cityName = location.getCity();
                if (!StringUtils.isEmpty(cityName)){
                    // Removes every 市 character from the name before it is stored.
                    cityName = cityName.replace("市","");
                }
                city = new LocatedCity(cityName,location.getAdCode(), location.getLatitude(), location.getLongitude());
            }
        });






        // The picker opens 200 ms after the location request and receives whatever city holds at
        // that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passed empty, so the picker gets no hot cities.
                final List<City> hotCities = new ArrayList<>();
                CityPicker.getInstance()
                        .setFragmentManager(getChildFragmentManager())
                        .enableAnimation(true)
                        .setAnimationStyle(R.style.plugin_login_AppTheme)
                        .setLocatedCity(city)
                        .setShowPriceCity(false)
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // A position of -1 is skipped; any other pick records the adcode
                                // that register sends as city_code and shows the city name.
                                if (position != -1) {
                                    adcode = data.getAdcode();
                                    tvRegisterCityNameChoose.setText(data.getCity_name());
                                }
                            }

                            @Override
                            public void onLocate() {
                                // A relocate request from the picker fetches a fresh location and
                                // hands it back with LOCATED status; this name keeps its 市
                                // characters and is not stored in the city field.
                                BdLocationUtil.getInstance().requestLocation(getActivity(), new BdLocationUtil.MyLocationListener() {
                                    @Override
                                    public void myLocation(BDLocation location) {
                                        LocatedCity city = new LocatedCity(location.getCity(), location.getAdCode(),location.getLatitude(), location.getLongitude());
                                        CityPicker.getInstance().locateComplete(city, CityPicker.LOCATED);
                                    }
                                });

                            }
                        })
                        .show();
            }
        }, 200);


    }

    /**
     * Empty until a city is picked; register will not proceed while it is empty.
     */
    private String adcode = "";

    private void register() {

        // Each check shows its own toast and returns at the first failure, in the order phone,
        // code, company, city, password.
        if (!StringUtils.isMobileNumber(evRegisterPhone.getText().toString())) {
            ToastUtils.showShort(getActivity(), "请输入正确的手机号");
            return;
        }

        if (StringUtils.isEmpty(evRegisterCode.getText().toString())) {
            ToastUtils.showShort(getActivity(), "请输入验证码");
            return;
        }


        if (StringUtils.isEmpty(evRegisterSetCompany.getText().toString())) {
            ToastUtils.showShort(getActivity(), "请输入企业名称");
            return;
        }
        if (StringUtils.isEmpty(adcode) || StringUtils.isEmpty(tvRegisterCityNameChoose.getText().toString())) {
            ToastUtils.showShort(getActivity(), "请选择城市名称");
            return;
        }


        if (!StringUtils.isPassword(evRegisterPwd.getText().toString())) {
            ToastUtils.showShort(getActivity(), "请设置6-20数字字母混合密码");
            return;
        }


        // The password is sent as its MD5 digest, device is fixed at "2" and registration_id is
        // sent empty.
        HttpParams params = new HttpParams();
        params.put("mobile", evRegisterPhone.getText().toString());
        params.put("identify", evRegisterCode.getText().toString());
        params.put("device", "2");
        params.put("password", MD5Utils.encode(evRegisterPwd.getText().toString()));
        params.put("registration_id", "");
        params.put("company", evRegisterSetCompany.getText().toString());
        params.put("city_code", adcode);

        OkGo.<List<String>>post(LoginApi.register).params(params)
                .execute(new AesCallBack<List<String>>(getActivity()) {
                    @Override
                    public void onStart(Request<List<String>, ? extends Request> request) {
                        super.onStart(request);
                        onProgressStart();
                    }

                    @Override
                    public void onSuccess(Response<List<String>> response) {
                        super.onSuccess(response);
                        // Resets the code button text, then sets currentTime to 1 if a countdown
                        // is running: the next tick lowers it to 0, posts the reset text again and
                        // restores 60, ending the countdown a second later.
                        EventBus.getDefault().post(new CountDownEvent("获取验证码"));
                        if (TimeCountDownUtil.getInstance().isCountDowning()) {
                            TimeCountDownUtil.currentTime = 1;
                        }
                        // The activity check covers a response that arrives after the fragment is
                        // detached; otherwise tab 0 of the host is selected.
                        if (getActivity() != null) {
                            ((PluginLoginMainActivity) getActivity()).setLoginTabLayout(0);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onProgressEnd();
                    }
                });

    }
}
