/*
 * Callback through which GPSUtils passes itself and each accepted Location fix.
 */
package ding.Arbonaut.awf.eno.utils;

/**
 * perform New Location Update
 * 
 *
 */
public interface NewLocationUpdate {

	public void newLocationUpdate(GPSUtils gpsu, Object data);
	
}
