/*
 * Runnable that reports a blank-coded result through access$10300 with the captured scene,
 * listener, processor, monitor and extra, then writes an empty debug line. It also carries helper,
 * handled, requestType, callback and timeout. The nested vendor config callback reads these to
 * decide whether and how to resume a request.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.manager.compat.ResultCodeProcessor;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.utils.MessageUtils;

class PhoneNumberAuthHelper$2 implements Runnable {
	final /* synthetic */ PhoneNumberAuthHelper this$0;
	final /* synthetic */ String val$scene;
	final /* synthetic */ TokenResultListener val$listener;
	final /* synthetic */ ResultCodeProcessor val$compatCurrent;
	final /* synthetic */ MonitorStruct val$monitor;
	final /* synthetic */ String val$extra;
	PhoneNumberAuthHelper helper;
	/**
	 * When true, the nested callback skips its success resume and its failure report, though a
	 * vendor list of 3 entries still resumes.
	 */
	boolean handled;
	int requestType;
	com.mobile.auth.gatewayauth.manager.RequestCallback callback;
	long timeout;

	PhoneNumberAuthHelper$2(PhoneNumberAuthHelper helper, String scene, TokenResultListener listener, ResultCodeProcessor compatCurrent, MonitorStruct monitor, String extra) {
		this.this$0 = helper;
		this.val$scene = scene;
		this.val$listener = listener;
		this.val$compatCurrent = compatCurrent;
		this.val$monitor = monitor;
		this.val$extra = extra;
	}

	@Override
	public void run() {
		try {
			PhoneNumberAuthHelper.access$10300(this.this$0, "", "", MessageUtils.join("", ""), this.val$scene, this.val$listener, this.val$compatCurrent, this.val$monitor, this.val$extra);
			PhoneNumberAuthHelper.access$11500(this.this$0).d("");
		} catch (Throwable e) {
			ExceptionHandler.handle(e);
		}

	}
}
