/*
 * Runnable that reports a blank-coded verify result. It hands an empty code, message and detail,
 * with the captured scene, listener, monitor and extra, to access$11000 and then writes a debug
 * line.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.utils.MessageUtils;

class PhoneNumberAuthHelper$12 implements Runnable {
	final /* synthetic */ PhoneNumberAuthHelper this$0;
	final /* synthetic */ MonitorStruct val$monitor;
	final /* synthetic */ String val$scene;
	final /* synthetic */ TokenResultListener val$listener;
	final /* synthetic */ String val$extra;

	PhoneNumberAuthHelper$12(PhoneNumberAuthHelper helper, String scene, TokenResultListener listener, MonitorStruct monitor, String extra) {
		this.this$0 = helper;
		this.val$scene = scene;
		this.val$listener = listener;
		this.val$monitor = monitor;
		this.val$extra = extra;
	}

	@Override
	public void run() {
		try {
			// The processor is fetched from the helper through access$11700 when the task runs,
			// not captured when it is built.
			PhoneNumberAuthHelper.access$11000(this.this$0, "", "", MessageUtils.join("", ""), this.val$scene, this.val$listener, PhoneNumberAuthHelper.access$11700(this.this$0), this.val$monitor, this.val$extra);
			PhoneNumberAuthHelper.access$11500(this.this$0).d("justPreVerify errorCode = ", "", "; errorMsg = ", "", "; action = ", this.val$monitor.getAction());
		} catch (Throwable e) {
			// Any Throwable, including one from a null monitor in the log call, goes to
			// ExceptionHandler, so nothing escapes run.
			ExceptionHandler.handle(e);
		}

	}
}
