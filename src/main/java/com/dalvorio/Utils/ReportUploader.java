/*
 * Runnable that reads one saved crash report, posts its text and the part of its file name before
 * the first dash, and deletes the file when the reply is exactly one space. CrashHandler starts
 * one on its own thread for each stored report file.
 */
package com.dalvorio.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class ReportUploader implements Runnable {
	final CrashHandler crashHandler;
	private final File reportFile;
	
	ReportUploader(CrashHandler crashHandler, File reportFile) {
		this.crashHandler = crashHandler;
		this.reportFile = reportFile;
	}
	
	public void run() {
        List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
        try (BufferedReader reader = new BufferedReader(new FileReader(reportFile))) {
	        StringBuffer buffer = new StringBuffer();
	        
	        String tempLine;
	        while (true) {
	        	tempLine = reader.readLine();
	        	if (tempLine == null) {
	        		break;
	        	}
	        	// Lines are joined with CRLF, and a CRLF is added after the last line too.
	        	buffer.append(tempLine).append("\r\n");
	        }
	        
	        parameters.add(new BasicNameValuePair("", URLEncoder.encode(buffer.toString(), "UTF-8")));
	        
	        String str_reportFile = reportFile.getName();
	        // "abc-1500" gives "abc". A name with no dash makes substring throw
	        // StringIndexOutOfBoundsException, which none of the catches below handle.
	        String str_nameSlice = str_reportFile.substring(0, str_reportFile.indexOf("-"));
	        
	        parameters.add(new BasicNameValuePair("dalvorio_crash_report_name", URLEncoder.encode(str_nameSlice, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

        // The target comes from the dalvorio.crash.url system property, with a built-in default.
        String str_host = System.getProperty("dalvorio.crash.url", "http://172.16.52.169/crash/crash_report.php");
        String msg = Utils.httpPost(str_host, parameters);
        // Any other reply keeps the file, so the next crash tries to upload it again.
        if (msg.equals(" ")) {
        	reportFile.delete();
        }
	}
}
