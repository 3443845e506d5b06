/*
 * Central table of values shared across the app: the storage folder name, log tags, preference
 * store and key names, server endpoints, activity request codes and timing figures. The endpoint
 * strings are built once, at class load, by joining fixed paths onto SERVER, so pointing at
 * another host needs only the property. Keys are plain strings, and every reader and writer
 * elsewhere must spell them the same way.
 */
package ding.Arbonaut.awf.eno.resources;

/**
 * all the constants for the whole system
 * 
 *
 */

public class Constants {

	
	/**
	 * Folder under the external storage root that CameraUtils creates through
	 * FileUtils.createSDDir and writes captured photos into.
	 */
	public static final String DIR_NAME = "PaikkaOppi";
	
	/**
	 * All the UTILS classes
	 */
	public static final String GPS = "GPSUtils";
	public static final String IU = "InternetUtils";
	/**
	 * Used as the log tag in ParseResponseUtils, as GPS is in GPSUtils.
	 */
	public static final String PRU = "ParseResponseUtils";
	
	/**
	 * All the activity classes
	 */
	public static final String MTA = "MapTabActivity";
	public static final String APTA = "AddPointTabActivity";
	public static final String STA = "SettingTabActivity";
	
	/**
	 * All the permanent attribute keys
	 */
	public static final String ENCRYPTION_KEY = "YOUR_ENCRYPTION_KEY";
	public static final String PERMANENT_STORE = "awf_eno permanent store";
	public static final String ENCRYPTED_USER_ID  = "encrypted user id";
	public static final String USER_ID = "user id";
	public static final String USER_NAME  = "username";
	public static final String PASSWORD = "password";
	public static final String RMCB = "remember me";
	public static final String MAIN_SPINNER_OPTION = "main spinner option";
	public static final String SUB_SPINNER_OPTION = "sub spinner option";
	public static final String VISIBLE_SPINNER_OPTION = "visible spinner option";
	
	
	
	
	public static final String TEMPORARY_STORE = "awf_eno temporary store";
	public static final String IS_LOGIN = "is login";
	public static final String IS_EDIT = "is edit";
	public static final String PHOTO_TITLE = "photo title";
	public static final String PHOTO_DESCRIPTION = "photo description";
	public static final String PHOTO_URL = "photo url";
	
	
	/**
	 * All the server URL keys
	 */
	// the map service; the JVM property eno.server points the app at another host
	public static final String SERVER = System.getProperty("eno.server", "https://www.mapservice.example/");
	
	/**
	 * Each path is appended directly to SERVER, so SERVER must end with a slash or the host and
	 * path run together.
	 */
	public static final String LOGIN_URL = SERVER + "eno/mobile/login";
	
	public static final String MAP = SERVER + "eno/mobile/map";
	
	public static final String SAVE_POINT_URL = SERVER + "eno/mobile/save";
	public static final String USER_SCHOOLS_URL = SERVER + "eno/index/configure";
	public static final String USER_COURSES_URL = SERVER + "paikkaoppi/info/coursesforschool";
	public static final String UPLOAD_TRACK_ROUTE_URL = SERVER + "paikkaoppi/mobile/mobile-tracking";

	/**
	 * All the public parameters
	 */
	public static final int RESULT_CAPTURE_IMAGE = 1;
	/**
	 * RESULT_CAPTURE_IMAGE above is the request code CameraUtils passes to startActivityForResult
	 * and checks again in onActivityResult.
	 */
	public static final int RETRIEVAL_CAMERA = 2;
	
	/**
	 * 60000 ms; GPSUtils multiplies it by three, so 180000 ms is the age gap beyond which one fix
	 * beats another without any accuracy test.
	 */
	public static final int ONE_MINUTE = 1000 * 60 ;
	
	public static final int CONNECTION_TIMEOUT = 5000;
	public static final int SOCKET_TIMEOUT = 3000;
	
	/**
	 * Constraint of gps updating on location maxu interval: 
	 */
	public static final int GPS_UPDATE_TIME = 1000;
	
	
	
	
}
