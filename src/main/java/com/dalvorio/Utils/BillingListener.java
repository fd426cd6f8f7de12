/*
 * Abstract base that adds nothing to the purchase SDK's PurchaseListener interface; listeners
 * extend it.
 */
package com.dalvorio.Utils;

import mm.purchasesdk.PurchaseListener;

abstract class BillingListener implements PurchaseListener {
}
