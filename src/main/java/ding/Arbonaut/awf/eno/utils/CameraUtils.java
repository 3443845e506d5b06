/*
 * Screen with no work of its own. On first creation it starts the system camera and tells it to
 * write a JPEG into a timestamped file under DIR_NAME. When the camera returns, it stores either
 * that file's path or "-1" through SharePreferenceUtils.setAddPointPhotoURL, then closes. The
 * target path is chosen before the camera starts and kept across recreation, because the result
 * intent is not read for a path here.
 */
package ding.Arbonaut.awf.eno.utils;

import static ding.Arbonaut.awf.eno.resources.Constants.RESULT_CAPTURE_IMAGE;

import Arbonaut.awf.eno.ding.R;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import ding.Arbonaut.awf.eno.resources.Constants;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * retrieval the photo and return the photo url to Main tab 
 * 
 *
 */

public class CameraUtils extends Activity {
	
	/**
	 * Absolute path of the file handed to the camera; set by getUri and restored from the saved
	 * state.
	 */
	private String imageURL;

	@Override  
	protected void onCreate(Bundle savedInstanceState) {  
	    super.onCreate(savedInstanceState);  
	    setContentView(R.layout.camerautils);  
	    
	    // Launching only on a fresh start keeps a recreated activity, for example after rotation
	    // while the camera is open, from starting a second camera; instead it restores the pending
	    // path.
	    if (savedInstanceState == null)
	        retrievalCamera();
	    else
	        imageURL = savedInstanceState.getString("imageURL");
	} 
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("imageURL", imageURL);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	
	/**
	 * retrieval the photo
	 */
	private void retrievalCamera(){
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri());
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);    
		startActivityForResult(intent,RESULT_CAPTURE_IMAGE);
		
	}
	
	
	/**
	 * store the file into a smart phone 
	 * @return
	 */
	private Uri getUri(){
		File dir = FileUtils.createSDDir(Constants.DIR_NAME);
		// The name is the current time to the second plus ".jpg", so two captures within the same
		// second target the same file.
		String fileName = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date())+".jpg";
		
		File imageFile = new File(dir,fileName);
		imageURL = imageFile.getAbsolutePath();
		return Uri.fromFile(imageFile);
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
	    super.onActivityResult(requestCode, resultCode, data);  
	    if (requestCode == RESULT_CAPTURE_IMAGE){  
	        // On cancel or failure "-1" is stored instead of a path, so readers of the preference
	        // must check for it before using it as a file.
	        if (resultCode != RESULT_OK){  
	            // User cancelled the image capture 
	        	SharePreferenceUtils.setAddPointPhotoURL(CameraUtils.this, "-1");
	        }else{  
	            // Image captured and saved to fileUri specified in the Intent    
	        	SharePreferenceUtils.setAddPointPhotoURL(CameraUtils.this, imageURL);
	        }
	        // Finishes only for this request code; results for any other request leave the
	        // activity open.
	        finish();
	    }  
	}
	
}
