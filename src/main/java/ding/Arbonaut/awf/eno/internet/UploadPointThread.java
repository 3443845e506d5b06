/*
 * Uploads one recorded point on a background thread and posts the server's reply to the given
 * Handler. The constructor converts the zero-based form values into the codes the upload expects,
 * then run picks the photo or no-photo form of InternetUtils.uploadPoint. loc must be non-null
 * before run starts, since its coordinates are read there.
 */
package ding.Arbonaut.awf.eno.internet;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Handler;
import android.os.Message;

import ding.Arbonaut.awf.eno.utils.InternetUtils;

public class UploadPointThread extends Thread {

	private Bitmap bm;
	private String photoDescription;
	private String photoTitle;
	private String areaSize;
	private Handler handler;
	private Location loc;
	private String user_id;
	private int treeSpeciesSpinnerOption;
	private int featureSpinnerOption;
	private int treeQuantity;
	private int year;
	private int month;
	private int day;
	private int visibleSpinnerOption;
	private String photoAddr;
	private int schoolOption;
	private int courseOption;
	private int school_id;
	private int course_id;
	private int visible_id;

	public UploadPointThread(String user_id, int treeSpeciesSpinnerOption,
			int featureSpinnerOption,int treeQuantity, String areaSize,
			int year, int month, int day, int visibleOption,Location loc,
			String photoDescription, Bitmap bm,Handler h){

        this.user_id = user_id;
        // Tree species and feature class shift by one; spinner position 0 is sent as 1.
        this.treeSpeciesSpinnerOption = treeSpeciesSpinnerOption + 1;
        this.featureSpinnerOption = featureSpinnerOption + 1; //because spinner start from 0
        this.areaSize = areaSize;
        this.treeQuantity = treeQuantity;
        this.year = year;
        // Month input 0 is sent as 1, so zero-based calendar months become one-based.
        this.month = month + 1; //because the month start from 0;
        this.day = day;
        this.visibleSpinnerOption = visibleOption;
        this.loc = loc;
        this.photoDescription = photoDescription;
        this.bm  = bm;
        this.handler =h;

        // Must run after visibleSpinnerOption is assigned, because it rewrites that field in
        // place.
        modifyOption();

    }

	// Maps the visibility spinner position to the code sent to the server
	private void modifyOption() {
		// Unlike the other spinners this one is remapped, not shifted: position 0 becomes 1, 1
		// becomes 4, and any other value, such as 2, passes through unchanged.
		switch(visibleSpinnerOption){
		case 0:
			visibleSpinnerOption = 1;
			break;
		case 1:
			visibleSpinnerOption = 4;
			break;
		}
	}

	@Override
	public void run() {
		super.run();
		System.out.println("UP thread");
		String result = null;
		// A null bitmap selects the overload without a photo argument; both send the same fields
		// otherwise.
		if(bm!=null){
			System.out.println("Send with photo");
			// Latitude and longitude are turned into strings by concatenation with an empty
			// string.
			result = InternetUtils.uploadPoint(user_id,treeSpeciesSpinnerOption,
                    featureSpinnerOption,treeQuantity,areaSize,year,month,day,
                    visibleSpinnerOption,loc.getLatitude()+"",loc.getLongitude()+"",photoDescription,bm);
		}else{
			result = InternetUtils.uploadPoint(user_id,treeSpeciesSpinnerOption,
					featureSpinnerOption,treeQuantity,areaSize,year,month,day,
					visibleSpinnerOption,loc.getLatitude()+"",loc.getLongitude()+"",photoDescription);
		}
		
		Message msg = handler.obtainMessage();
		
		// The handler receives the upload call's return value as the message object.
		msg.obj=result;
		
		handler.sendMessage(msg);
	}

	
	
}
