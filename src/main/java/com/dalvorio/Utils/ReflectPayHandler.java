/*
 * Handler callback with two cases. Message 9999 looks up a public static payDobilling method
 * taking five Strings on the class named by Utils.payClassName and calls it with the bundle
 * values. If the class or method cannot be found, it reports "0" and shows a short toast. Message
 * 3333 shows the bundle's "text" in a long toast.
 */
package com.dalvorio.Utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ReflectPayHandler implements Handler.Callback {
	
	public boolean handleMessage(Message msg){
		switch(msg.what)
		{
			case 9999: {
				Utils.log("MESSAGE_WHAT_TYPE.pay_billing");
				
				// This value is read and discarded; the call below passes Utils.payClassName as
				// its first argument instead.
				msg.getData().getString("str_pay");
				String str_billing = msg.getData().getString("str_billing");
				String str_code = msg.getData().getString("str_code");
				String str_name = msg.getData().getString("str_name");
				String str_price = msg.getData().getString("str_price");						
				
				Method method = null;
				boolean success = false;
				String className = "" + Utils.payClassName;
				Class class1 = null;
				try {
					class1 = Class.forName(className);
				} catch (ClassNotFoundException e) {
					Utils.log("" + className);
					e.printStackTrace();
				}
				
				String methodName = "payDobilling";
				Class[] parameters = { String.class, String.class, String.class, String.class, String.class };
				// The method lookup runs only if the class was found, so a missing class and a
				// missing method both leave method null.
				if (class1 != null) {
					try {
						method = class1.getMethod(methodName, parameters);
					} catch (NoSuchMethodException e) {
						Utils.log("");
						e.printStackTrace();
					}
				}
				
				if (method != null) {
					try {
						// A null receiver means the target must be static.
						method.invoke(null, new Object[] { Utils.payClassName, str_code, str_billing, str_name, str_price });
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
					// Once the method is found, the call counts as handled even if it threw.
					success = true;
				}

				if (!success) {
					Utils.sendPayResult("0", str_code);
					Toast.makeText(Utils.activity, "", Toast.LENGTH_SHORT).show();
				}
				break;
			}	
			case 3333:
				String toast_string = msg.getData().getString("text");
				Toast.makeText(Utils.appContext, toast_string, Toast.LENGTH_LONG).show();
				break;	
			default:
				break;
		}
		// Returning true means Handler does not also run its own handleMessage.
		return true;
	}
}
