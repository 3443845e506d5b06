/*
 * Tracks the device position through the GPS provider and reports each improved fix to one
 * registered NewLocationUpdate callback. startRetrieveLocation first checks whether GPS is
 * enabled. If it is not, it records that and shows a dialog offering the location settings.
 * Otherwise it seeds the best fix from the last known GPS position, or from the network one when
 * GPS has none, and subscribes the listener. Every fix the listener receives is compared by
 * isBetterLocation against currentBestLocation, and only a winner replaces it and reaches the
 * callback. The callback must be registered before updates start; stopRetrieveLocation ends them.
 */
package ding.Arbonaut.awf.eno.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import ding.Arbonaut.awf.eno.resources.Constants;

/**
 * 
 * dealt with the gps-location
 * 
 *
 */
public class GPSUtils {

	private Context context;
	private LocationManager locationManager;

	/**
	 * Set only by startRetrieveLocation, so it stays false until that runs.
	 */
	private boolean GPSAvailable;

	private double longitude;
	private double latitude;
	private double altitude;
	/**
	 * Null when no last known fix exists, in which case isBetterLocation accepts the first
	 * incoming fix.
	 */
	private Location currentBestLocation = null;
	
	private NewLocationUpdate mNewLocationUpdate;

	public GPSUtils(Context context) {
		this.context = context;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public boolean isGPSonline() {
		return GPSAvailable;
	}

	public void startRetrieveLocation() {
		boolean gpsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean netOpen = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if (!gpsOpen) {
			GPSAvailable = false;
			System.out.println("GPS Device offline");
			ReminderUtils.GPSisOfflineReminder(context);
		} else {
			if (gpsOpen) {
				System.out.println("GPS online");
				GPSAvailable = true;
				currentBestLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				// The network fix is used only as a seed when GPS has no last fix; updates are
				// still requested from GPS alone.
				if( currentBestLocation == null && netOpen){
					currentBestLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				}
			} else if (netOpen) {
				System.out.println("Net online");
				currentBestLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
			getLocationFromGPS();
		}
	}

	private void getLocationFromGPS() {
		String locationProvider = LocationManager.GPS_PROVIDER;  
		// Asks for updates at most every GPS_UPDATE_TIME (1000 ms) and only after at least 2 m of
		// movement; LocationManager applies both filters.
		locationManager.requestLocationUpdates(locationProvider, Constants.GPS_UPDATE_TIME, 2, locationListener);
	}

	public void stopRetrieveLocation() {
		// Stops delivery to the same listener instance. currentBestLocation is kept, so after a
		// restart new fixes are compared against the old one.
		locationManager.removeUpdates(locationListener);
	}

	/**
	 * Only onLocationChanged does any work; status and provider changes are ignored, so
	 * GPSAvailable is not updated if GPS is switched off later.
	 */
	LocationListener locationListener = new LocationListener() {
		public void onLocationChanged(Location location) {
			makeUseOfNewLocation(location);
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}
	};

	/** Determines whether one Location reading is better than the current Location fix
	  * @param location  The new Location that you want to evaluate
	  * @param currentBestLocation  The current Location fix, to which you want to compare the new one
	  */
	protected boolean isBetterLocation(Location location, Location currentBestLocation) {
	    if (currentBestLocation == null) {
	        // a new location is always better than no location
	        return true;
	    }

	    // check whether the new location fix is newer or older
	    long timeDelta = location.getTime() - currentBestLocation.getTime();
	    // ONE_MINUTE * 3 is 180000 ms. A fix 200000 ms newer wins outright, one 200000 ms older
	    // loses outright, and any gap in between goes on to the accuracy test.
	    boolean isSignificantlyNewer = timeDelta > Constants.ONE_MINUTE * 3;
	    boolean isSignificantlyOlder = timeDelta < -Constants.ONE_MINUTE * 3;
	    boolean isNewer = timeDelta > 0;

	    // if it's been more than three minutes since the current location, use the new location
	    // because the user has likely moved
	    if (isSignificantlyNewer) {
	        return true;
	    // if the new location is more than three minutes older, it must be worse
	    } else if (isSignificantlyOlder) {
	        return false;
	    }

	    // check whether the new location fix is more or less accurate
	    int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
	    boolean isLessAccurate = accuracyDelta > 0;
	    boolean isMoreAccurate = accuracyDelta < 0;
	    // A new 30 m fix against an old 50 m one gives -20 and wins at once. A newer 150 m fix
	    // against a 20 m one gives 130, which still wins when both share a provider, since 130 is
	    // under the 200 m limit.
	    boolean isSignificantlyLessAccurate = accuracyDelta > 200;

	    // check if the old and new location are from the same provider
	    boolean isFromSameProvider = isSameProvider(location.getProvider(),
	            currentBestLocation.getProvider());

	    // determine location quality using a combination of timeliness and accuracy
	    if (isMoreAccurate) {
	        return true;
	    } else if (isNewer && !isLessAccurate) {
	        return true;
	    } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
	        return true;
	    }
	    return false;
	}

	/** Checks whether two providers are the same */
	private boolean isSameProvider(String provider1, String provider2) {
	    // Two null providers count as the same; a null against a non-null one does not.
	    if (provider1 == null) {
	      return provider2 == null;
	    }
	    return provider1.equals(provider2);
	}

	private void makeUseOfNewLocation(Location location) {
		if ( isBetterLocation(location, currentBestLocation) ) {
			currentBestLocation = location;
			// mNewLocationUpdate is dereferenced here, so setNewLocationUpdateInterface must be
			// called before the first better fix arrives; passing this lets one callback serve
			// several GPSUtils.
			mNewLocationUpdate.newLocationUpdate(this, currentBestLocation);
			Log.d(Constants.GPS,"new location update");
		}
	}
	
	public void setNewLocationUpdateInterface(NewLocationUpdate callback){
		// Holds a single callback; a later call replaces the earlier one.
		mNewLocationUpdate = callback;
	}

}
