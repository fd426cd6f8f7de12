/*
 * Robolectric tests for PaymentFacade and the Utils state it drives. Each test builds a fresh
 * Activity, resets loginReported and payCode, and restores the default uncaught-exception handler
 * afterwards because init installs the crash handler. Queued main-looper messages are run with
 * idle(), while awaitLog and awaitPayReport poll for work done on other threads. Results arrive
 * through callback as "code item" strings: the tests expect 1 for paid, 2 for unpaid and 0 for a
 * pay refused while another runs. For exit, more and music, code 3 appears only in the log.
 */
package com.dalvorio.Utils;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PaymentFacadeTest {
	/**
	 * Filled by callback in the order results arrive, so the asserts also check ordering.
	 */
	private final List<String> results = new ArrayList<String>();
	private final PayCallback callback = (code, item) -> results.add(code + " " + item);
	private Thread.UncaughtExceptionHandler previousHandler;
	private Activity activity;

	@Before
	public void setUp() {
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Utils fields are static and survive between tests, so these two are reset by hand.
		Utils.loginReported = false;
		Utils.payCode = "";
	}

	@After
	public void tearDown() {
		Thread.setDefaultUncaughtExceptionHandler(previousHandler);
	}

	// The order table is read from the app's meta-data under the code's own key; a test puts its table there.
	static void init(Activity activity, String orderTable) throws Exception {
		Bundle metaData = new Bundle();
		metaData.putString("", orderTable);
		// The table goes into the shadowed application meta-data, where Utils.getConfig reads it.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData = metaData;
		PaymentFacade.init(activity);
		// idle runs the queued login, and the wait ends when handleLoginResult logs false for the
		// empty answer.
		idle();
		awaitLog("login reported: false");
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void awaitLog(String msg) throws InterruptedException {
		// At most 100 checks 50 ms apart, so about five seconds before the assert fails.
		for (int i = 0; i < 100 && !logged(msg); i++) {
			Thread.sleep(50);
		}
		assertTrue(msg, logged(msg));
	}

	static boolean logged(String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("dalvorio_utils")) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	private void pay(String item) {
		// Every pay in these tests uses the price "5", and idle lets the queued pay message run
		// before the asserts.
		PaymentFacade.pay(item, "5", callback);
		idle();
	}

	private static void awaitPayReport() throws InterruptedException {
		// A finished pay report sets loginReported through onPayReported; setUp cleared it, so
		// true here means the report came back.
		for (int i = 0; i < 100 && !Utils.loginReported; i++) {
			Thread.sleep(50);
		}
		assertTrue(Utils.loginReported);
	}

	@Test
	public void initFillsUtilsInstallsCrashHandlerAndSendsLoginWithoutBlocking() throws Exception {
		// Called without meta-data and without the helper, so the asserts see init's state before
		// any queued work runs.
		PaymentFacade.init(activity);

		assertSame(activity, Utils.activity);
		assertEquals(activity.getPackageName(), Utils.packageName);
		assertEquals(Build.MODEL, Utils.deviceModel);
		assertEquals(TimeZone.getDefault().getID(), Utils.localTimezone);
		assertEquals(String.valueOf(activity.getResources().getDisplayMetrics().widthPixels), Utils.screenWidth);
		// Without the phone permission Android refuses the identifier: it stays empty.
		assertEquals("", Utils.imei);
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		assertSame(activity.getApplicationContext(), CrashHandler.getInstance().context);
		// The login report is only queued when init returns; its hidden address makes it end with "".
		assertFalse(logged("Utils.zhuque_statistics.login()"));
		idle();
		awaitLog("login reported: false");
	}

	@Test
	public void payWithoutOrderEntryEndsWithTwoAndTheNextPayIsAccepted() throws Exception {
		init(activity, "");
		pay("1");
		// The second pay is only accepted because the first has already ended with 2.
		pay("1");
		assertEquals(asList("2 1", "2 1"), results);
	}

	@Test
	public void payWhileOneIsInProgressIsRefused() throws Exception {
		init(activity, "");
		PaymentFacade.pay("1", "5", callback);
		// Both pays are made before idle, so the first is still in progress and the second is
		// refused at once, which puts "0 ..." ahead of the first order's "2 1".
		PaymentFacade.pay("2", "10", callback);
		idle();
		assertEquals(asList("0 A payment is processing.", "2 1"), results);
	}

	@Test
	public void paidAnswerIsCountedAndReportedUnpaidEndsWithTwo() throws Exception {
		init(activity, "");
		PaymentFacade.pay("gift", "2.00", callback);
		// Answered paid while the order is in progress; the order itself then ends unpaid.
		Purchase.answerPaid();
		// The paid answer reaches the callback synchronously, before idle runs the pay message.
		assertEquals(asList("1 gift"), results);
		idle();
		assertTrue(logged("Utils.pay()"));
		awaitPayReport();
		assertEquals(asList("1 gift", "2 gift"), results);
	}

	@Test
	public void orderTableEntriesWithoutFourPartsNeverReachTheBillingSdk() throws Exception {
		// Entries are split on '_' and parts on ','; each entry needs its name and four more
		// parts, so "broken" and "short,1,2,3" are skipped and only gift fills the order fields.
		init(activity, "broken_short,1,2,3_gift,300001,b1,Gift,2.00");
		pay("broken");
		pay("short");
		// payCode is still "" after the two short entries, so neither set up an order.
		assertEquals("", Utils.payCode);
		pay("gift");
		assertEquals(asList("2 broken", "2 short", "2 gift"), results);
		assertEquals(asList("300001", "b1", "Gift", "2.00"),
				asList(Utils.payCode, Utils.payBilling, Utils.itemName, Utils.itemPrice));
	}

	@Test
	public void resultCodesCountedAsPaid() throws Exception {
		init(activity, "");
		for (int code : new int[] {102, 104, 1001, 103}) {
			// Answered while the order is in progress, before the pay message runs.
			PaymentFacade.pay("gift", "2.00", callback);
			// Each answer ends the order, which is why the next pay in the loop is accepted
			// without idle; 103 is the only code here that gives 2.
			new PayBillingListener().onBillingFinish(code, new HashMap());
		}
		assertEquals(asList("1 gift", "1 gift", "1 gift", "2 gift"), results);
	}

	@Test
	public void exitMoreAndMusicAnswerThreeToTheLogWithoutAnOrder() throws Exception {
		init(activity, "exit,300001,b1,Exit,1");
		for (String code : new String[] {"exit", "more", "music"}) {
			// These codes are answered with 3 in the log even though the table has an exit entry,
			// and no order or callback is involved.
			PayManager.dispatchAction("Pay", code, "", "", "");
			idle();
			assertTrue(code, logged("pay result 3 for " + code));
		}
		assertEquals("", Utils.payCode);
		assertTrue(results.isEmpty());
	}

	@Test
	public void shutdownAtDestroyLeavesTheHelperReadyForTheNextStart() throws Exception {
		init(activity, "");
		PaymentFacade.shutdown();
		// A second init with a new activity must work after shutdown, and only the new pay's
		// result is recorded.
		init(Robolectric.buildActivity(Activity.class).setup().get(), "");
		pay("1");
		assertEquals(asList("2 1"), results);
	}
}
