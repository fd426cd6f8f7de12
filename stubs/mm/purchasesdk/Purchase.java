// Stand-in for the billing SDK's Purchase: it charges nothing and answers every order unpaid (code 0). Only a
// test's own call to answerPaid() answers paid, to the listener it holds, for the order in progress.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	private static Purchase instance;
	private PurchaseListener listener;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/**
	 * Empty in this stub: the app id and key are ignored, where the SDK keeps them for init and
	 * order.
	 */
	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, PurchaseListener listener) {
		this.listener = listener;
		listener.onInitFinish(0);
	}

	public void order(Context context, String payCode, PurchaseListener listener) {
		this.listener = listener;
		listener.onBillingFinish(0, new HashMap());
	}

	// For tests only: the listener that init or order was given hears that the order in progress is paid.
	public static void answerPaid() {
		instance.listener.onBillingFinish(102, new HashMap());
	}
}
