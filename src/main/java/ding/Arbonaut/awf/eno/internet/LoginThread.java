/*
 * Runs a login request on a background thread and posts the resulting user id to the given Handler
 * as the message object.
 */
package ding.Arbonaut.awf.eno.internet;

import android.os.Handler;
import android.os.Message;

import ding.Arbonaut.awf.eno.utils.InternetUtils;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class LoginThread extends Thread{

	String username;
	String password;
	Handler handler;
	
	public LoginThread(String username, String password, Handler h){
		
		this.username = username;
		this.password = password;
		this.handler = h;
	}
	
	@Override
	public void run() {
		super.run();
		System.out.println("Login thread");
		String id = null;
		try {
			id = InternetUtils.loginForUserID(username,password);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			// Any client-protocol or I/O failure becomes the string "-1", so the handler can tell
			// a failed request from a returned id.
			id = "-1";
		} catch (IOException e) {
			e.printStackTrace();
			id = "-1";
		}
		Message msg = handler.obtainMessage();
		// obj is whatever loginForUserID returned, which may be null if that call returns null.
		msg.obj=id;
		handler.sendMessage(msg);
	}

}
