/*
 * Callback that gates each outcome with the captured RequestGuard and drops it when shouldHandle()
 * is false. Here onSuccess expects a ResultData, not a String. Its isCache() flag becomes the
 * monitor's cache text, and its result goes with the listener, processor, monitor and key to
 * access$10700. Failure stores "false" and reports through access$10300, without recording carrier
 * failure data.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.ResultData;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

class PhoneNumberAuthHelper$3 implements RequestCallback {
	final /* synthetic */ PhoneNumberAuthHelper this$0;
	final /* synthetic */ RequestGuard val$idChecker;
	final /* synthetic */ MonitorStruct val$monitor;
	final /* synthetic */ TokenResultListener val$listener;
	final /* synthetic */ ResultCodeProcessor val$compatCurrent;
	final /* synthetic */ String val$key;
	final /* synthetic */ String val$extra;

	PhoneNumberAuthHelper$3(PhoneNumberAuthHelper helper, RequestGuard idChecker, MonitorStruct monitor, TokenResultListener listener, ResultCodeProcessor compatCurrent, String key, String extra) {
		this.this$0 = helper;
		this.val$idChecker = idChecker;
		this.val$monitor = monitor;
		this.val$listener = listener;
		this.val$compatCurrent = compatCurrent;
		this.val$key = key;
		this.val$extra = extra;
	}

	public void handleSuccess(ResultData result) {
		try {
			if (this.val$idChecker.shouldHandle()) {
				// String.valueOf turns the flag into "true" or "false", the same text form the
				// failure path writes as a literal.
				this.val$monitor.setCache(String.valueOf(result.isCache()));
				PhoneNumberAuthHelper.access$10700(this.this$0, true, this.val$listener, this.val$compatCurrent, result.getResult(), this.val$monitor, this.val$key);
			}
		} catch (Throwable e) {
			ExceptionHandler.handle(e);
		}

	}

	public void handleFailure(ResultData result) {
		try {
			if (this.val$idChecker.shouldHandle()) {
				this.val$monitor.setCache("false");
				PhoneNumberAuthHelper.access$10300(this.this$0, result.getCode(), result.getMsg(), result.getErrorDetail(), this.val$key, this.val$listener, this.val$compatCurrent, this.val$monitor, this.val$extra);
			}
		} catch (Throwable e) {
			ExceptionHandler.handle(e);
		}

	}

	@Override
	public void onSuccess(Object data) {
		try {
			// Both callbacks cast to ResultData. A payload of another type throws
			// ClassCastException, which the catch hands to ExceptionHandler.
			this.handleSuccess((ResultData)data);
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
