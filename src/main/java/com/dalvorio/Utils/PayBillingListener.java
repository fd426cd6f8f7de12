/*
 * Receives billing SDK callbacks and maps them to PayManager result codes: "1" for success, which
 * also records pay statistics, or "2" for failure. Each result is reported with the code of the
 * last dispatched item.
 */
package com.dalvorio.Utils;

import java.util.HashMap;

class PayBillingListener extends BillingListener {
	
	public void onBillingFinish(int resultCode, HashMap arg1) {
		
		// Result codes treated as a successful order.
		if (resultCode == 102 || resultCode == 104 ||
				resultCode == 1001) {
			StatisticsFacade.pay();
			PayManager.notifyResult("1", PayManager.currentCode);
		}
		else {
			System.out.println("Pay error,error code:" + resultCode);
			PayManager.notifyResult("2", PayManager.currentCode);
		}
	}

	public void onInitFinish(int resultCode) {
		// Only logs the init code; payments are not blocked when init fails.
		Utils.log("InitCode:" + resultCode);
	}
}
