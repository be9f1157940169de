/*
 * Vendor config callback for the token flow. On success it parses the JSON into a VendorConfig,
 * stores it on the helper, and calls access$11100 if the config is null or any of its four fields
 * is empty. It then resumes the token request with the outer timeout and listener. On failure it
 * reports through the outer listener's onTokenFailed, using a failed code from the helper's
 * processor.
 */
package com.mobile.auth.gatewayauth;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.model.VendorConfig;
import com.mobile.auth.gatewayauth.utils.ErrorMessageUtils;
import com.mobile.auth.gatewayauth.utils.ResultCodeUtils;

class PhoneNumberAuthHelper$8$1 implements VendorConfigCallback {
	final /* synthetic */ PhoneNumberAuthHelper$8 this$1;

	PhoneNumberAuthHelper$8$1(PhoneNumberAuthHelper$8 outer) {
		this.this$1 = outer;
	}

	public void onSuccess(String json) {
		VendorConfig config = (VendorConfig)JSON.parseObject(json, VendorConfig.class);
		PhoneNumberAuthHelper.setVendorConfig(this.this$1.helper, config);
		if (PhoneNumberAuthHelper.getVendorConfig(this.this$1.helper) == null || TextUtils.isEmpty(PhoneNumberAuthHelper.getVendorConfig(this.this$1.helper).getVendorKey()) || TextUtils.isEmpty(PhoneNumberAuthHelper.getVendorConfig(this.this$1.helper).getVendorAccessId()) || TextUtils.isEmpty(PhoneNumberAuthHelper.getVendorConfig(this.this$1.helper).getRequestId()) || TextUtils.isEmpty(PhoneNumberAuthHelper.getVendorConfig(this.this$1.helper).getVendorAccessSecret())) {
			PhoneNumberAuthHelper.access$11100(this.this$1.helper);
		}

		// There is no handled check here, so the resume runs whatever the config check found, even
		// after access$11100.
		PhoneNumberAuthHelper.resumeTokenRequest(this.this$1.helper, this.this$1.timeout, this.this$1.listener);
	}

	public void onFailure(String message) {
		// With a null listener the failure is dropped without any report.
		if (this.this$1.listener != null) {
			this.this$1.listener.onTokenFailed(ResultCodeUtils.getFailedCode(PhoneNumberAuthHelper.getCodeProcessor(this.this$1.helper)), ErrorMessageUtils.build("", "" + message));
		}

	}
}
