/*
 * Robolectric tests for CrashHandler. One checks that collectDeviceInfo fills its crashInfo
 * properties from the app and device. The other runs a ReportUploader against a local HTTP server,
 * then checks the posted body and that the report file was deleted. previousHandler is captured
 * when the test instance is created and restored after each test, because initialising the payment
 * code installs the crash handler as the process-wide default. The upload address comes from the
 * dalvorio.crash.url system property, which the upload test points at its server and then
 * restores.
 */
package com.dalvorio.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

	@After
	public void tearDown() {
		Thread.setDefaultUncaughtExceptionHandler(previousHandler);
	}

	@Test
	public void collectDeviceInfoRecordsTheDeviceFacts() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Runs the full init path, so the Utils fields are filled and the login report has been
		// logged before collectDeviceInfo reads them.
		PaymentFacadeTest.init(activity, "");

		CrashHandler.getInstance().collectDeviceInfo(activity);

		// crashInfo is reached by reflection; the test reads it from the same singleton that
		// collected it.
		Field field = CrashHandler.class.getDeclaredField("crashInfo");
		field.setAccessible(true);
		Properties crashInfo = (Properties) field.get(CrashHandler.getInstance());
		assertEquals("1.0", crashInfo.get("versionName"));
		assertEquals(Build.MODEL, crashInfo.get("MODEL"));
		// IMSI is empty because the test app holds no phone permission, so Utils left it as "".
		assertEquals("", crashInfo.get("IMSI"));
	}

	@Test
	public void reportUploaderPostsToTheSetAddressAndDeletesTheReportAnsweredBlank() throws Exception {
		final StringBuilder received = new StringBuilder();
		// Port 0 lets the system pick a free loopback port, which getAddress().getPort() reads
		// back for the property.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			received.append(body.toString("UTF-8"));
			// The reply is a single space, the blank answer after which the report is expected to
			// be deleted.
			exchange.sendResponseHeaders(200, 1);
			OutputStream out = exchange.getResponseBody();
			out.write(' ');
			out.close();
		});
		server.start();
		// The previous value is kept and restored in finally so the property does not leak into
		// other tests.
		String previousUrl = System.getProperty("dalvorio.crash.url");
		System.setProperty("dalvorio.crash.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/crash");
		File report = folder.newFile("popstar-1700000000000");
		FileWriter writer = new FileWriter(report);
		writer.write("STACK_TRACE=boom\n");
		writer.close();

		try {
			// run() is called directly, so the upload finishes on the test thread before the
			// asserts.
			new ReportUploader(CrashHandler.getInstance(), report).run();
		} finally {
			server.stop(0);
			if (previousUrl == null) {
				System.clearProperty("dalvorio.crash.url");
			} else {
				System.setProperty("dalvorio.crash.url", previousUrl);
			}
		}

		// The received body is the assertion message, so a failure shows what was posted.
		assertTrue(received.toString(), received.toString().contains("dalvorio_crash_report_name=popstar"));
		assertFalse(report.exists());
	}
}
