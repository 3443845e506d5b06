/*
 * Posts an upload status notification in the status bar, always under id 0, that opens
 * UploadDataHistoryActivity when tapped. Both constructors build the same NotificationManager,
 * intent, PendingIntent and a single mutable Notification. The button constructor also wires a
 * click handler that posts the "uploading" state, while the other is driven by calling
 * startUploadNotification and uploadSuccessNotification directly. Each post overwrites the fields
 * of that one Notification object, so the last state set is what shows.
 */
package ding.Arbonaut.awf.eno.utils;

import Arbonaut.awf.eno.ding.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import ding.Arbonaut.awf.eno.notification.UploadDataHistoryActivity;

/**
 * send a notification to notifies user the data uploading duration or something important
 * 
 *
 */
public class NotificationUtils {

	Context m_Context;
	NotificationManager m_NotificationManager;
	Intent m_Intent;
	PendingIntent m_PendingIntent;
	Notification m_Notification;
	
	/**
	 * Set only by the button constructor; null when the Context-only constructor is used.
	 */
	Button mBtn;


	/**
	 * shows the uploading notification whenever the given button is clicked
	 * @param mBtn
	 * @param mContext
	 */
	public NotificationUtils(Button mBtn,Context mContext){
		
		this.mBtn = mBtn;
		m_Context = mContext;
		m_NotificationManager = (NotificationManager) m_Context.getSystemService(Context.NOTIFICATION_SERVICE);
		m_Intent = new Intent(m_Context,UploadDataHistoryActivity.class);
		// Request code 0 and no flags, so every instance asks for the same PendingIntent for this
		// activity.
		m_PendingIntent = PendingIntent.getActivity(m_Context, 0, m_Intent, 0);
		m_Notification = new Notification();
		
		this.mBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				m_Notification.icon = R.drawable.upload;
				m_Notification.tickerText = "Data uploading...";
				m_Notification.setLatestEventInfo(m_Context, "Uploading", "Data is uploading...", m_PendingIntent);
				// Posted directly, without the cancel that sendNotification does first.
				m_NotificationManager.notify(0, m_Notification);
				
			}
		});
	}
	/**
	 * perform a notification and show the upload duration
	 * this can update the upload info when uploading
	 * @param mContext context of the main tab
	 */
	public NotificationUtils(Context mContext){		
		m_Context = mContext;
		m_NotificationManager = (NotificationManager) m_Context.getSystemService(Context.NOTIFICATION_SERVICE);
		m_Intent = new Intent(m_Context,UploadDataHistoryActivity.class);
		m_PendingIntent = PendingIntent.getActivity(m_Context, 0, m_Intent, 0);
		m_Notification = new Notification();
	}
	/**
	 * create notification on the notification bar
	 */
	public void startUploadNotification(){
		m_Notification.icon = R.drawable.upload;
		m_Notification.tickerText = "Data uploading...";
		m_Notification.setLatestEventInfo(m_Context, "Uploading", "Data is uploading...", m_PendingIntent);
		sendNotification();
	}
	/**
	 * Notification upload success, can be done by a simple toast
	 */
	public void uploadSuccessNotification(){
		m_Notification.icon = R.drawable.upload;
		m_Notification.tickerText = "Data upload success";
		m_Notification.setLatestEventInfo(m_Context, "Uploading", "Data upload successfully.", m_PendingIntent);
		m_NotificationManager.notify(0, m_Notification);
		sendNotification();
	}
	/**
	 * send out the notifiation
	 */
	private void sendNotification(){
		// Cancelling id 0 first removes whatever upload notification is showing, so the post that
		// follows replaces it.
		m_NotificationManager.cancel(0);
		m_NotificationManager.notify(0, m_Notification);
	}
}
