/*
 * Runs on the UI thread with the result a PayRequestThread fetched and turns its code into
 * feedback: code 0 calls back into the owning page, and every other code shows a toast on that
 * page's activity.
 */
package com.veltevio.sdk.ui;

import com.veltevio.sdk.account.LoginResult;
import com.veltevio.sdk.core.common.util.SdkUtils;

final class PayResultHandler
	implements Runnable
{

	PayResultHandler(PayRequestThread thread, LoginResult  loginResult)
	{
		requestThread = thread;
		result = loginResult;
	}

	@Override
	public final void run()
	{
		switch (result.code) {
		case 0:
		      requestThread.owner.onSmsCodeSent();
		      break;

		// the message carries the server's numeric error code
		case 204:
		      // For code 204 the message is parsed as an integer to pick the toast; any code other
		      // than the two matched here gets a toast built around the message text.
		      switch (Integer.valueOf(result.message)) {
		      case 1002:
		    	  SdkUtils.showToast(requestThread.owner.activity, "");
		    	  break;

		      case 1998:
		    	  SdkUtils.showToast(requestThread.owner.activity, "");
		    	  break;

		      default:
		    	  SdkUtils.showToast(requestThread.owner.activity, (new StringBuilder("")).append(result.message).append("").toString());
		    	  break;
		      }
		      break;

		case 300:
			SdkUtils.showToast(requestThread.owner.activity, "");
		      break;

		default:
			SdkUtils.showToast(requestThread.owner.activity, "");
		      break;
		}
	}

	private PayRequestThread requestThread;
	private LoginResult result;
}
