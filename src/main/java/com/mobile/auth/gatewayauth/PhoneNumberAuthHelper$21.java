/*
 * Callback for the login-phone flow that gates each outcome with the captured RequestGuard and
 * does nothing when shouldHandle() is false. onSuccess and onError cast the payload and delegate.
 * Success stores the cache string and passes the captured elapsed time, cache key, key, a true
 * flag, processor, monitor, listener and extra to access$10600. Failure stores "false" and the
 * result data, logs the result's log info, then reports its code, message and detail through
 * access$10300.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.base.CacheKey;
import com.mobile.auth.gatewayauth.manager.base.ResultData;
import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

class PhoneNumberAuthHelper$21 implements RequestCallback {
	final /* synthetic */ PhoneNumberAuthHelper this$0;
	final /* synthetic */ RequestGuard val$idChecker;
	final /* synthetic */ MonitorStruct val$monitor;
	/**
	 * Passed unchanged to access$10600 on success. The failure path uses neither this value nor
	 * the cache key.
	 */
	final /* synthetic */ long val$finalElapsed;
	final /* synthetic */ CacheKey val$cacheKey;
	final /* synthetic */ String val$key;
	final /* synthetic */ ResultCodeProcessor val$compatCurrent;
	final /* synthetic */ TokenResultListener val$listener;
	final /* synthetic */ String val$extra;

	PhoneNumberAuthHelper$21(PhoneNumberAuthHelper helper, RequestGuard idChecker, MonitorStruct monitor, long finalElapsed, CacheKey cacheKey, String key, ResultCodeProcessor compatCurrent, TokenResultListener listener, String extra) {
		this.this$0 = helper;
		this.val$idChecker = idChecker;
		this.val$monitor = monitor;
		this.val$finalElapsed = finalElapsed;
		this.val$cacheKey = cacheKey;
		this.val$key = key;
		this.val$compatCurrent = compatCurrent;
		this.val$listener = listener;
		this.val$extra = extra;
	}

	public void handleSuccess(String cache) {
		try {
			if (this.val$idChecker.shouldHandle()) {
				this.val$monitor.setCache(cache);
				PhoneNumberAuthHelper.access$10600(this.this$0, this.val$finalElapsed, this.val$cacheKey, this.val$key, true, this.val$compatCurrent, this.val$monitor, this.val$listener, this.val$extra);
			}
		} catch (Throwable e) {
			ExceptionHandler.handle(e);
		}

	}

	public void handleFailure(ResultData result) {
		try {
			if (this.val$idChecker.shouldHandle()) {
				this.val$monitor.setCache("false");
				this.val$monitor.setCarrierFailedResultData(result.getResult());
				// The log is written before the report, so it appears even if access$10300 throws.
				PhoneNumberAuthHelper.access$11500(this.this$0).d("justGetLoginPhone failed!", result.getLogInfo());
				PhoneNumberAuthHelper.access$10300(this.this$0, result.getCode(), result.getMsg(), result.getErrorDetail(), this.val$key, this.val$listener, this.val$compatCurrent, this.val$monitor, this.val$extra);
			}
		} catch (Throwable e) {
			ExceptionHandler.handle(e);
		}

	}

	@Override
	public void onSuccess(Object data) {
		try {
			// A payload that is not a String throws ClassCastException, caught here, so neither
			// the monitor update nor the report happens.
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
