/*
 * Posts login and pay events to a handler, whose callback starts LoginReporter or PayReporter on a
 * new thread so the network post runs off the handler's thread. login and pay only queue a
 * message; sendLoginStats and sendPayStats do the work.
 */
package com.dalvorio.Utils;

import android.os.Handler;
import android.os.Message;

public class StatisticsFacade {
	/**
	 * Bound to the looper of the thread that first loads this class.
	 */
	private static Handler handler = new Handler(new StatisticsMessageHandler());
	
	public static void login() {
		Utils.log("Utils.login()");
		
		Message message = new Message();
		message.what = 101;
		// Code 101 reaches sendLoginStats through StatisticsMessageHandler.
		handler.sendMessage(message);
	}
	
	public static void sendLoginStats() {
		Utils.log("Utils.zhuque_statistics.login()");
		
		Thread thread = new Thread(new LoginReporter());
		thread.start();
	}
	
	public static void pay()
	{
		Utils.log("Utils.pay()");
		
		Message message = new Message();
		// Code 100 reaches sendPayStats.
		message.what = 100;
		handler.sendMessage(message);
	}
	
	public static void sendPayStats() {
		Utils.log("Utils.zhuque_statistics.pay(" + Utils.payType + ","
												+ Utils.payBilling + ","
												+ Utils.payCode + ","
												+ Utils.itemName + ","
												+ Utils.itemPrice + ")");
		
		Thread thread = new Thread(new PayReporter());
		thread.start();
	}	
}
