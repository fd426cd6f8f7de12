/*
 * Handler callback for PayManager's handler that maps each message code to a PayManager method.
 * Only 8101 carries bundle data.
 */
package com.dalvorio.Utils;

import android.os.Handler;
import android.os.Message;

class PayMessageHandler implements Handler.Callback {
	
	public boolean handleMessage(Message msg){
		// getData returns an empty Bundle when none was set, so these reads give null for messages
		// without data instead of failing.
		String str_billing = msg.getData().getString("str_billing");
		String str_code = msg.getData().getString("str_code");
		String str_name = msg.getData().getString("str_name");
		String str_price = msg.getData().getString("str_price");
		
		Utils.log("" + msg.what);
		
		switch(msg.what)
		{
			case 8100:
				PayManager.startSdk();
				break;
			case 8101:
				PayManager.openSdk(str_code, str_billing, str_name, str_price);
				break;	
			case 8102:
				PayManager.showExit();
				break;
			case 8103:
				PayManager.showMore();
				break;	
			case 8104:
				PayManager.showMusic();
				break;
				
			default:
				break;
		}
		// Returning false lets Handler run its own handleMessage as well.
		return false;
	}
}
