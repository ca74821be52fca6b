package com.veltevio.sdk.ui;

import com.veltevio.sdk.account.AccountManager;
import com.veltevio.sdk.account.LoginResult;
import com.veltevio.sdk.pay.proto.SmsCodeReqType;

// Requests a password SMS code in the background and hands the result to the UI thread.
final class PayRequestThread extends Thread
{

	PayRequestThread(ForgotPasswordPage page)
	{
		owner = page;
	}

	@Override
	public final void run()
	{
		LoginResult result=AccountManager.getInstance().requestSmsCode(owner.activity,owner.phoneNumber, owner.accountName, SmsCodeReqType.XXSMSCodeReqType_Pwd);
		owner.onRequestComplete();
		owner.activity.runOnUiThread(new PayResultHandler(this,result));
	}

	final ForgotPasswordPage owner;
}
