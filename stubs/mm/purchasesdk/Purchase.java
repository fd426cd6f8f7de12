// Stand-in for the billing SDK's Purchase: it charges nothing and answers every order unpaid (code 0),
// unless a test's own call to answerPaid() says the order in progress is paid.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	private static Purchase instance;
	private static boolean paid = false;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, PurchaseListener listener) {
		listener.onInitFinish(0);
	}

	public void order(Context context, String payCode, PurchaseListener listener) {
		int code = paid ? 102 : 0;
		paid = false;
		listener.onBillingFinish(code, new HashMap());
	}

	// For tests only: the order in progress (or the next one) is answered paid, once.
	public static void answerPaid() {
		paid = true;
	}
}
