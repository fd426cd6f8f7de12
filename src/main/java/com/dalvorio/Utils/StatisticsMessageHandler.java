/*
 * Handler callback for StatisticsFacade's handler: code 100 starts pay statistics, 101 starts
 * login statistics, and other codes are ignored.
 */
package com.dalvorio.Utils;

import android.os.Handler;
import android.os.Message;

class StatisticsMessageHandler implements Handler.Callback {
	
	public boolean handleMessage(Message msg){
		
		switch(msg.what)
		{
			case 100:
				StatisticsFacade.sendPayStats();
				break;
			case 101:
				StatisticsFacade.sendLoginStats();
				break;			
			default:
				break;
		}
		return false;
	}
}
