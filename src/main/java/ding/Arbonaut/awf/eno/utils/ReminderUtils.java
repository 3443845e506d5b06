package ding.Arbonaut.awf.eno.utils;

import Arbonaut.awf.eno.ding.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

/**
 * Static helpers that tell the user about upload, login, sign-out and GPS state, each reading its
 * text from string resources through the given Context. Progress and success messages are long
 * toasts that do not block. Failures and required actions are modal AlertDialogs whose buttons
 * close them, except track-route failure, which uses a toast. GPSisOfflineReminder is the one
 * dialog that acts: GPSUtils calls it when the GPS provider is off, and it can open the system
 * location settings. Dialogs need a Context that can host a window, normally an Activity.
 */
public class ReminderUtils {

	public static void startUploadReminder(Context mContext){
		
		// The message id is resolved at call time, so the text follows the current locale;
		// LENGTH_LONG uses the platform's long toast duration.
		Toast uploadToast = Toast.makeText(mContext, mContext.getResources().getString(R.string.Reminder_startupload), Toast.LENGTH_LONG);
		uploadToast.show();
	}
	
	public static void uploadSuccessReminder(Context mContext){
		
		Toast uploadToast = Toast.makeText(mContext, mContext.getResources().getString(R.string.Reminder_uploadSuccess), Toast.LENGTH_LONG);
		uploadToast.show();
	}
	
	public static void uploadFailedReminder(Context mContext){
		// Uses the shared system-reminder title; only the message resource sets it apart from
		// noTitleReminder.
		new AlertDialog.Builder(mContext)
	    .setTitle(mContext.getResources().getString(R.string.Dialog_title_systemReminder))
	    .setMessage(mContext.getResources().getString(R.string.Dialog_content_uploadFailed))
	    .setNeutralButton(mContext.getResources().getString(R.string.Reminder_ok), new DialogInterface.OnClickListener() {
	        // An empty listener still gives a working button, because AlertDialog dismisses itself
	        // after any button click.
	        public void onClick(DialogInterface dialog, int whichButton) {
	            // Nothing happens
	        }
	    })
	    .show();
	}
	
	public static void waitForGPSReminder(Context mContext){
		// Shows a toast only; nothing here waits for or checks a fix.
		Toast uploadToast = Toast.makeText(mContext, mContext.getResources().getString(R.string.Reminder_waitforGPS), Toast.LENGTH_LONG);
		uploadToast.show();
	}
	
	public static void loginReminder(Context mContext){
		Toast uploadToast = Toast.makeText(mContext, mContext.getResources().getString(R.string.Reminder_login), Toast.LENGTH_LONG);
		uploadToast.show();
	}
	
	public static void loginSuccessReminder(Context mContext){
		Toast uploadToast = Toast.makeText(mContext, mContext.getResources().getString(R.string.Reminder_loginSuccess), Toast.LENGTH_LONG);
		uploadToast.show();
	}
	
	public static void uploadTrackRouteReminder(Context mContext){
		Toast uploadToast = Toast.makeText(mContext, mContext.getResources().getString(R.string.Reminder_uploadTrackRoute), Toast.LENGTH_LONG);
		uploadToast.show();
	}
	
	public static void uploadTrackRouteSuccessReminder(Context mContext){
		Toast uploadToast = Toast.makeText(mContext, mContext.getResources().getString(R.string.Reminder_uploadTrackRouteSuccess), Toast.LENGTH_LONG);
		uploadToast.show();
	}
	
	public static void uploadTrackRouteFailedReminder(Context mContext){
		// A toast, unlike uploadFailedReminder's dialog, so a failed track upload needs no tap to
		// dismiss.
		Toast uploadToast = Toast.makeText(mContext, mContext.getResources().getString(R.string.Reminder_uploadTrackRouteFailed), Toast.LENGTH_LONG);
		uploadToast.show();
	}
	
	public static void signOutSuccessReminder(Context mContext){
		Toast uploadToast = Toast.makeText(mContext, mContext.getResources().getString(R.string.Reminder_signoutSuccess), Toast.LENGTH_LONG);
		uploadToast.show();
	}
	
	public static void loginFailedReminder(Context mContext){
		// Login failure has its own title resource instead of the shared system-reminder title.
		new AlertDialog.Builder(mContext)
	    .setTitle(mContext.getResources().getString(R.string.Dialog_title_loginFailed))
	    .setMessage(mContext.getResources().getString(R.string.Dialog_content_loginFailed))
	    .setNeutralButton(mContext.getResources().getString(R.string.Reminder_ok), new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int whichButton) {
	            // Nothing happens
	        }
	    })
	    .show();
	}
	
	public static void noTitleReminder(Context mContext){
		new AlertDialog.Builder(mContext)
	    .setTitle(mContext.getResources().getString(R.string.Dialog_title_systemReminder))
	    .setMessage(mContext.getResources().getString(R.string.Dialog_content_noTitle))
	    .setNeutralButton(mContext.getResources().getString(R.string.Reminder_ok), new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int whichButton) {
	            // Nothing happens
	        }
	    })
	    .show();
	}
	
	public static void loginFirstReminder(Context mContext){
		// The single button sits in the negative slot, not the neutral slot the other one-button
		// dialogs use, so it appears in a different position.
		new AlertDialog.Builder(mContext)
	    .setTitle(mContext.getResources().getString(R.string.Dialog_title_loginFirst))
	    .setMessage(mContext.getResources().getString(R.string.Dialog_content_loginFirst))
	   
	    .setNegativeButton(mContext.getResources().getString(R.string.Reminder_ok),new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            	// Nothing happens
	            }
	        })
	    .show();
	}
	
	/**
	 * mContext is final because the positive button's listener captures it to start the settings
	 * screen.
	 */
	public static void GPSisOfflineReminder(final Context mContext){
		new AlertDialog.Builder(mContext)
	    .setTitle(mContext.getResources().getString(R.string.Dialog_title_systemReminder))
	    .setMessage(mContext.getResources().getString(R.string.Dialog_content_GPSisOffline))
	    .setPositiveButton(mContext.getResources().getString(R.string.Reminder_ok), new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int whichButton) {
	            // Opens the system location source settings; once GPS is enabled there, a later
	            // call to startRetrieveLocation picks it up.
	            Intent locationSettings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				locationSettings.addCategory(Intent.CATEGORY_DEFAULT);
				mContext.startActivity(locationSettings);
	        }
	    })
	    .setNegativeButton(mContext.getResources().getString(R.string.Reminder_cancel), new DialogInterface.OnClickListener() {
	        // Cancel only closes the dialog; GPSUtils has already set GPSAvailable to false.
	        public void onClick(DialogInterface dialog, int whichButton) {
	            // Nothing happens
	        }
	    })
	    .show();
	}
	
	public static void unimplementReminder(Context mContext){
		// Same layout as loginFirstReminder, with the OK button in the negative slot, but with the
		// shared system-reminder title.
		new AlertDialog.Builder(mContext)
	    .setTitle(mContext.getResources().getString(R.string.Dialog_title_systemReminder))
	    .setMessage(mContext.getResources().getString(R.string.Dialog_content_unimplement))
	   
	    .setNegativeButton(mContext.getResources().getString(R.string.Reminder_ok),new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            	// Nothing happens
	            }
	        })
	    .show();
	}
	

}
