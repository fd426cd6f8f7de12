// Stand-in for the billing SDK's listener interface: the answers PayManager's listener takes.
package mm.purchasesdk;

import java.util.HashMap;

public interface PurchaseListener {

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap result);
}
