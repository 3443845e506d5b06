/*
 * Static helpers for files under the external storage root, plus a downsampling bitmap loader that
 * asks for garbage collection on every fifth call through a counter shared by all callers.
 */
package ding.Arbonaut.awf.eno.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * SD Card operation and bitmap get method
 * 
 *
 */

public class FileUtils {
	
	public static String getSDPath(){
		return Environment.getExternalStorageDirectory()+"/";
	}
	
	public static File createSDFile(String fileName) throws IOException{
		File file= new File(getSDPath()+fileName);
		// The result of createNewFile is ignored, so an existing file is returned as is; an
		// IOException propagates to the caller.
		file.createNewFile();
		return file;
	}
	
	public static File createSDDir(String dirName){
		File dir =  new File(getSDPath()+dirName);
		// mkdir creates one level only and its result is ignored; callers get the File whether or
		// not the directory now exists.
		dir.mkdir();
		return dir;
	}
	
	public static boolean isFileExist(String fileName){
		File file = new File(getSDPath()+fileName);
		
		return file.exists();
	}
	
	
	public static Bitmap getBitmapForFile(String imageURI){
		Bitmap bitmap = null;
		
		try{
			 BitmapFactory.Options options = new BitmapFactory.Options();
             // Decodes at a quarter of the width and height, which is one sixteenth of the pixels.
             options.inSampleSize = 4;
             bitmap = BitmapFactory.decodeFile(imageURI,options);
            
	             // count runs from 0 to 4; calls one to four raise it, and the fifth resets it to
	             // 0 and runs System.gc.
	             if(count<4){	            	 
	            	 count++;
	             }else{
	            	 count=0;
	            	 System.gc();
	            	 Log.v("ding_bm", "clear BM");
	             }
             
		}catch(Exception e){
			
		}
		
		// Null when decoding fails or throws, because the exception is swallowed above.
		return bitmap;
	}
	private static  int count = 0;
	
}
