/*
 * Callback for the verify flow. onSuccess and onError cast the payload and delegate to
 * handleSuccess or handleFailure, and each of those acts only when the captured RequestGuard's
 * shouldHandle() returns true. Success records the cache value and a converted code on the
 * monitor, then calls access$10400. Failure records "false" and the carrier result, then calls
 * access$11000 with the result's code, message and detail.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.ResultData;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

class PhoneNumberAuthHelper$13 implements RequestCallback {
	final /* synthetic */ PhoneNumberAuthHelper this$0;
	final /* synthetic */ RequestGuard val$idChecker;
	final /* synthetic */ MonitorStruct val$monitor;
	final /* synthetic */ String val$script;
	final /* synthetic */ TokenResultListener val$listener;
	final /* synthetic */ String val$scene;
	final /* synthetic */ String val$extra;

	PhoneNumberAuthHelper$13(PhoneNumberAuthHelper helper, RequestGuard idChecker, MonitorStruct monitor, String script, TokenResultListener listener, String scene, String extra) {
		this.this$0 = helper;
		this.val$idChecker = idChecker;
		this.val$monitor = monitor;
		this.val$script = script;
		this.val$listener = listener;
		this.val$scene = scene;
		this.val$extra = extra;
	}

	public void handleSuccess(String cache) {
		try {
			if (this.val$idChecker.shouldHandle()) {
				this.val$monitor.setCache(cache);
				// The monitor is filled before access$10400 runs. Its code is "8000" passed
				// through the processor that access$11700 returns.
				this.val$monitor.setAuthSdkCode(PhoneNumberAuthHelper.access$11700(this.this$0).convertCode("8000"));
				PhoneNumberAuthHelper.access$10400(this.this$0, true, true, "", this.val$script, this.val$monitor, this.val$listener);
			}
		} catch (Throwable e) {
			ExceptionHandler.handle(e);
		}

	}

	public void handleFailure(ResultData result) {
		try {
			if (this.val$idChecker.shouldHandle()) {
				this.val$monitor.setCache("false");
				this.val$monitor.setCarrierFailedResultData(result.getCarrierResult());
				PhoneNumberAuthHelper.access$11000(this.this$0, result.getCode(), result.getMsg(), result.getErrorDetail(), this.val$scene, this.val$listener, PhoneNumberAuthHelper.access$11700(this.this$0), this.val$monitor, this.val$extra);
			}
		} catch (Throwable e) {
			ExceptionHandler.handle(e);
		}

	}

	@Override
	public void onSuccess(Object data) {
		try {
			// A payload that is not a String throws ClassCastException, which this catch absorbs,
			// so handleSuccess never runs and no failure is reported.
			this.handleSuccess((String)data);
		} catch (Throwable e) {
			ExceptionHandler.handle(e);
		}

	}

	@Override
	public void onError(Object data) {
		try {
			this.handleFailure((ResultData)data);
		} catch (Throwable e) {
			ExceptionHandler.handle(e);
		}

	}
}
