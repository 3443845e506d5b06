/*
 * Robolectric tests that fix the expected results of three helpers: how GPSUtils ranks a new
 * location fix against the current one, how ParseResponseUtils treats a login response whose body
 * cannot be read or is empty, and how BasicUtils formats distances and times and remaps spinner
 * positions.
 */
package ding.Arbonaut.awf.eno.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;

import ding.Arbonaut.awf.eno.resources.Constants;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Only provider, time and accuracy are set, so fixes built here differ from each other in age,
     * accuracy and provider alone.
     */
    private static Location fix(String provider, long time, float accuracy) {
        Location location = new Location(provider);
        location.setTime(time);
        location.setAccuracy(accuracy);
        return location;
    }

    @Test
    public void betterLocationWeighsAgeAccuracyAndProvider() {
        GPSUtils gps = new GPSUtils(RuntimeEnvironment.getApplication());
        String gpsProvider = LocationManager.GPS_PROVIDER;
        // Ten minutes keeps now minus four minutes above zero.
        long now = 10 * Constants.ONE_MINUTE;
        Location current = fix(gpsProvider, now, 50);

        // With no current location, any fix must count as better.
        assertTrue(gps.isBetterLocation(current, null));
        // A fix four minutes newer wins even at 500 m against 50 m, and one four minutes older
        // loses even at 5 m, so a large age gap decides before accuracy does.
        assertTrue(gps.isBetterLocation(fix(gpsProvider, now + 4 * Constants.ONE_MINUTE, 500), current));
        assertFalse(gps.isBetterLocation(fix(gpsProvider, now - 4 * Constants.ONE_MINUTE, 5), current));
        // A fix one second older wins only when it is more accurate, 10 m against 50 m; at equal
        // accuracy it loses.
        assertTrue(gps.isBetterLocation(fix(gpsProvider, now - 1000, 10), current));
        assertFalse(gps.isBetterLocation(fix(gpsProvider, now - 1000, 50), current));
        // A fix one second newer from the same provider wins at 50 m and at 150 m. It loses at 150
        // m when it comes from the network provider, and at 300 m from the same provider.
        assertTrue(gps.isBetterLocation(fix(gpsProvider, now + 1000, 50), current));
        assertTrue(gps.isBetterLocation(fix(gpsProvider, now + 1000, 150), current));
        assertFalse(gps.isBetterLocation(fix(LocationManager.NETWORK_PROVIDER, now + 1000, 150), current));
        assertFalse(gps.isBetterLocation(fix(gpsProvider, now + 1000, 300), current));
    }

    @Test
    public void loginAnswerThatFailsToReadOrIsEmptyStaysAFailure() throws Exception {
        HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        // The first read throws, so parseForUserID is expected to return the failure id "-1"
        // instead of passing the exception on.
        response.setEntity(new InputStreamEntity(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        }));
        assertEquals("-1", ParseResponseUtils.parseForUserID(response));

        response.setEntity(new StringEntity(""));
        assertEquals("-1", ParseResponseUtils.parseForUserID(response));
    }

    @Test
    public void basicUtilsFormatAndMap() {
        // 1234 m is shown in kilometres with two decimals, while 999.5 m stays in metres with one
        // decimal.
        assertEquals("1.23 km", BasicUtils.formatDistance(1234f));
        assertEquals("999.5 m", BasicUtils.formatDistance(999.5f));
        // 3,723,000 ms gives hours, minutes and seconds with no zero padding.
        assertEquals("1:2:3", BasicUtils.formatTimeDiff((3600 + 120 + 3) * 1000L));
        // Positions 0 and 6 are shifted up by 10, position 7 comes back unchanged, and route
        // feature type 2 maps to 20.
        assertEquals(10, BasicUtils.MainSpinnerOptionModifier(0));
        assertEquals(16, BasicUtils.MainSpinnerOptionModifier(6));
        assertEquals(7, BasicUtils.MainSpinnerOptionModifier(7));
        assertEquals(20, BasicUtils.RouteFeaturetypeOptionModifier(2));
    }
}
