/*
 * Runs the user-info download off the calling thread, then posts a message to the given Handler so
 * its owner can react on its own thread.
 */
package ding.Arbonaut.awf.eno.internet;

import android.os.Handler;
import android.os.Message;

import ding.Arbonaut.awf.eno.utils.InternetUtils;

public class DownloadUserInfoThread extends Thread{
	
	String user_id;
	Handler handler;
	
	public DownloadUserInfoThread(String userID,Handler h){
		user_id = userID;
		this.handler = h;
	}
	
	@Override
	public void run() {
		super.run();
		System.out.println("DUI thread");
		InternetUtils.downloadUserInfo(user_id);
		Message msg = handler.obtainMessage();
		// arg1 = 1 is the only thing the message carries; it signals the download call returned,
		// not what it fetched.
		msg.arg1 = 1;
		
		handler.sendMessage(msg);
	}
	

}
