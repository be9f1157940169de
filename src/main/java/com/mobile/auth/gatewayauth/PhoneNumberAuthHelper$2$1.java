/*
 * Vendor config callback for the enclosing task. On success it parses the JSON into a
 * VendorConfig, stores it on the helper, calls access$11100 if the config is unusable, and then
 * resumes the pending request unless handled is set. The outer requestType picks the resume: 1
 * calls resumeRequest, 2 calls resumeTimedRequest with the outer timeout, and any other value
 * resumes nothing.
 */
package com.mobile.auth.gatewayauth;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.model.VendorConfig;

class PhoneNumberAuthHelper$2$1 implements VendorConfigCallback {
	final /* synthetic */ PhoneNumberAuthHelper$2 this$1;

	PhoneNumberAuthHelper$2$1(PhoneNumberAuthHelper$2 outer) {
		this.this$1 = outer;
	}

	public void onSuccess(String json) {
		VendorConfig config = (VendorConfig)JSON.parseObject(json, VendorConfig.class);
		PhoneNumberAuthHelper.setVendorConfig(this.this$1.helper, config);
		// Unusable means the stored config is null, or any of its four fields is null or empty.
		if (PhoneNumberAuthHelper.getVendorConfig(this.this$1.helper) == null || TextUtils.isEmpty(PhoneNumberAuthHelper.getVendorConfig(this.this$1.helper).getVendorKey()) || TextUtils.isEmpty(PhoneNumberAuthHelper.getVendorConfig(this.this$1.helper).getVendorAccessId()) || TextUtils.isEmpty(PhoneNumberAuthHelper.getVendorConfig(this.this$1.helper).getRequestId()) || TextUtils.isEmpty(PhoneNumberAuthHelper.getVendorConfig(this.this$1.helper).getVendorAccessSecret())) {
			PhoneNumberAuthHelper.access$11100(this.this$1.helper);
		}

		if (!this.this$1.handled) {
			if (this.this$1.requestType == 1) {
				PhoneNumberAuthHelper.resumeRequest(this.this$1.helper, this.this$1.callback);
			}

			if (this.this$1.requestType == 2) {
				PhoneNumberAuthHelper.resumeTimedRequest(this.this$1.helper, this.this$1.timeout, this.this$1.callback);
			}
		}

	}

	public void onFailure(String message) {
		// Only a vendor list of exactly 3 entries resumes, and that branch ignores handled. A null
		// list, or one with, say, 2 entries, falls through to the error report.
		if (PhoneNumberAuthHelper.getVendorList(this.this$1.helper) != null && PhoneNumberAuthHelper.getVendorList(this.this$1.helper).size() == 3) {
			PhoneNumberAuthHelper.access$11100(this.this$1.helper);
			if (this.this$1.requestType == 1) {
				PhoneNumberAuthHelper.resumeRequest(this.this$1.helper, this.this$1.callback);
			}

			if (this.this$1.requestType == 2) {
				PhoneNumberAuthHelper.resumeTimedRequest(this.this$1.helper, this.this$1.timeout, this.this$1.callback);
			}
		} else if (!this.this$1.handled) {
			// Concatenating with "" turns a null message into the text "null".
			PhoneNumberAuthHelper.notifyFailure(this.this$1.helper, "", "" + message);
		}

	}
}
