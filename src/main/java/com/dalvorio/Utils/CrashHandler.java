/*
 * Handles uncaught exceptions by showing the message in a toast, writing a crash report to
 * external storage and starting uploads of stored reports, then killing the process. The report is
 * built in one shared Properties object: collectDeviceInfo adds app and device fields, and
 * saveCrashReport adds the stack trace and stores the whole set as a file. uploadCachedReports
 * lists report files through ReportFilter and hands each one to a ReportUploader on its own
 * thread. ToastThread reads the context field, so that field must be set before a crash occurs.
 */
package com.dalvorio.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created lazily by getInstance on first use.
     */
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Package-private because ToastThread reads it to show the crash toast.
     */
    Context context;
    /**
     * Accumulates every field for the report; values from a previous call stay unless a later put
     * replaces them.
     */
    private Properties crashInfo = new Properties();
    
    private CrashHandler() {}

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        
        return instance;
    }

    /**
     * Each report gets its own thread, so no upload blocks the dying thread or any other upload.
     */
    private void uploadReport(File file) {

    	Thread thread=new Thread(new ReportUploader(this, file));
    	thread.start();
    }
    
    /**
     * Always returns true, so uncaughtException never passes the exception to defaultHandler.
     * Steps run in order: toast, device info, save, then upload, so the report just saved is part
     * of the upload pass.
     */
    private boolean handleException(Throwable ex) {        
        if (ex != null) {
        	String message = ex.getLocalizedMessage();
        	new ToastThread(this, message).start();
        	
        	collectDeviceInfo(context);        
	        saveCrashReport(ex);
	        uploadCachedReports(context);
        }
        
        return true;
    }

    private String saveCrashReport(Throwable ex) {
    	StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        
        // Prints the top trace and then each cause in turn, so causes appear twice: once in the
        // "Caused by" section and again as their own trace.
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        
        String stackTrace = writer.toString();
        printWriter.close();
        crashInfo.put("STACK_TRACE", stackTrace);
        
        String sdcard_report_filename = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        	long currentTimeMillis = System.currentTimeMillis();
        	// The name is payType, a dash and the time, so "abc" at 1500 ms gives "abc-1500";
        	// ReportUploader takes the part before the first dash as the report name.
        	sdcard_report_filename = "" + Utils.payType + "-" + currentTimeMillis + "";
            File sd = Environment.getExternalStorageDirectory();
            File report_file = new File(sd, sdcard_report_filename);
            
            try (FileOutputStream outputStream = new FileOutputStream(report_file)) {
                crashInfo.store(outputStream, "");
                outputStream.flush();
            } catch (Exception e) {
                Log.e("crash_handler", "an error occured while writing report file..." + sdcard_report_filename, e);
                // A failed write returns null, the same as when storage is not mounted.
                sdcard_report_filename = null;
            }
        }
        
        return sdcard_report_filename;
    }

    private void uploadCachedReports(Context ctx){
        String[] cachedReports = listReportFiles(ctx);
        
        if (cachedReports != null && cachedReports.length > 0) {
        	// The TreeSet orders the names and drops duplicates, so uploads start in lexical name
        	// order.
        	TreeSet<String> cachedReportsTree = new TreeSet<String>();
            cachedReportsTree.addAll(Arrays.asList(cachedReports));
           
            String sdcard_root = Environment.getExternalStorageDirectory().toString();
            File reportFile;
            Iterator<String> iterator = cachedReportsTree.iterator();
            while(iterator.hasNext()) {
            	// Files are resolved against the storage root, the same directory listReportFiles
            	// scanned.
            	reportFile = new File(sdcard_root, iterator.next() + "");
                uploadReport(reportFile);
            }
        }
    }

    private String[] listReportFiles(Context ctx){
        File root = Environment.getExternalStorageDirectory();
        return root.list(new ReportFilter(this));
    }

    public void collectDeviceInfo(Context context) {
        crashInfo.put("SDK_VERSION", Utils.sdkVersion);
        crashInfo.put("IMEI", Utils.imei);
        crashInfo.put("IMSI", Utils.phoneImsi);
        crashInfo.put("", Utils.channelKey);
        crashInfo.put("", Utils.channelName);

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "not set": pi.versionName;
                String versionCode = String.valueOf(pi.versionCode);
                crashInfo.put("versionName", versionName);
                crashInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("crash_handler", "Error while collect package info", e);
        }

        // Reads every declared field of Build through reflection; get(null) works only for static
        // fields, and a field that fails is logged and skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                crashInfo.put(field.getName(), String.valueOf(field.get(null)));
                Log.d("crash_handler", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e("crash_handler", "Error while collect crash info", e);
            }
        }
    }

    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && defaultHandler != null){
            defaultHandler.uncaughtException(thread, ex);
        }else{
            try {
                // The three-second pause gives the toast and upload threads time to run before the
                // process is killed.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.e("crash_handler", "Error : ", e);
            }

            android.os.Process.killProcess(android.os.Process.myPid());
            // Runs only if killProcess has not already ended the process, with exit status 10.
            System.exit(10);
        }
    }
}
