/*
 * File name filter that CrashHandler.listReportFiles uses to pick crash report files in the
 * storage root by a name prefix.
 */
package com.dalvorio.Utils;

import java.io.File;
import java.io.FilenameFilter;

class ReportFilter implements FilenameFilter {
	final CrashHandler crashHandler;
	
	ReportFilter(CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}
	
	public boolean accept(File dir, String name) {
		return name.startsWith("");
	}
}
