/*
 * Drives MainActivity after a real sign-in against the stub. openMainScreen waits until the title
 * shows the downloaded user's name, gpsFix feeds a location through the shadow LocationManager,
 * and the tests set the pickers through their dialogs before pressing send. Assertions read what
 * the stub recorded for each point, the toasts and dialogs shown, and the notification's target.
 * The camera flow runs CameraUtils with MediaProvider answering for MediaStore, writes a JPEG
 * where the capture intent points, and checks both a cancelled and a taken photo, including a
 * recreation while the camera is open.
 */
package ding.Arbonaut.awf.eno.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import Arbonaut.awf.eno.ding.R;
import ding.Arbonaut.awf.eno.StubTest;
import ding.Arbonaut.awf.eno.login.LoginActivity;
import ding.Arbonaut.awf.eno.notification.UploadDataHistoryActivity;
import ding.Arbonaut.awf.eno.utils.CameraUtils;
import ding.Arbonaut.awf.eno.utils.SharePreferenceUtils;

import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StubTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<MainActivity> openMainScreen() throws Exception {
        // Reuses the intent that LoginActivity started, so MainActivity starts as it would after a
        // login.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, signIn()).setup();
        // The title is set only once the user info download's Handler has run.
        waitFor(() -> "Maija Metsä".contentEquals(controller.get().getTitle()));
        return controller;
    }

    private void gpsFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling delivers the simulated fix to the listeners on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickSet() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button is showSetDialog's Set button; idling lets its click listener run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInShowsTheUsersNameAsTitle() throws Exception {
        assertEquals("Maija Metsä", openMainScreen().get().getTitle().toString());
    }

    @Test
    public void uploadWithoutPhotoSendsThePointsValues() throws Exception {
        MainActivity main = openMainScreen().get();
        gpsFix(60.25, 24.5);
        ((Spinner) main.findViewById(R.id.treeSpeciesOptionSpinner)).setSelection(2);
        // Idling after the species choice lets the listener load that species' feature class list
        // before a feature class is picked.
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) main.findViewById(R.id.featureClassOptionSpinner)).setSelection(1);
        ((Spinner) main.findViewById(R.id.visibleOptionSpinner)).setSelection(1);
        main.findViewById(R.id.quantityOfTreeTV).performClick();
        ((NumberPicker) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.treeQuantityNumberPicker)).setValue(12);
        clickSet();
        main.findViewById(R.id.plantDateTV).performClick();
        ((DatePicker) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.datePicker)).updateDate(2012, 11, 24);
        clickSet();
        ((EditText) main.findViewById(R.id.areaSizeTV)).setText("2.5");
        ((EditText) main.findViewById(R.id.photoDescriptionET)).setText("Koivikko");
        assertEquals("12", ((TextView) main.findViewById(R.id.quantityOfTreeTV)).getText().toString());
        // The screen shows month + 1.
        assertEquals("24.12.2012", ((TextView) main.findViewById(R.id.plantDateTV)).getText().toString());

        main.findViewById(R.id.sendBtn).performClick();
        // The success toast appears only after the stub has answered.
        waitFor(() -> context.getString(R.string.Reminder_uploadSuccess).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, stub.points().size());
        Map<String, String> point = stub.points().get(0);
        // Expected values as the stub records them: species position 2 is expected as "3", month
        // 11 as "12" and visibility position 1 as "4", so they are not the raw positions.
        assertEquals("3", point.get("tree_species"));
        assertEquals("2", point.get("feature_class"));
        assertEquals("12", point.get("tree_quantity"));
        assertEquals("2.5", point.get("area_size"));
        assertEquals("2012", point.get("year"));
        assertEquals("12", point.get("month"));
        assertEquals("24", point.get("day"));
        assertEquals("4", point.get("visible"));
        assertEquals("60.25", point.get("latitude"));
        assertEquals("24.5", point.get("longitude"));
        assertEquals("Koivikko", point.get("description"));
        // No photo part reached the stub.
        assertEquals("0", point.get("photo_bytes"));

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification posted; its content intent must open the upload history.
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(UploadDataHistoryActivity.class.getName(), target.getComponent().getClassName());
    }

    /** Host stand-in: Robolectric has no MediaStore, which turns the camera's file Uri into a content Uri. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // arg is the file's path; the content Uri keeps it, for the test to write the photo there
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, new Uri.Builder().scheme("content").authority("media").path(arg).build());
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private void takePhoto(MainActivity main, int resultCode, boolean recreated) throws Exception {
        // Registered under MediaStore's authority, so the camera screen's call gets a content Uri
        // back.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        main.findViewById(R.id.photoBtn).performClick();
        ActivityController<CameraUtils> cameraScreen = Robolectric.buildActivity(CameraUtils.class, shadowOf(main).getNextStartedActivity()).setup();
        CameraUtils camera = cameraScreen.get();
        // The capture intent that CameraUtils started; its EXTRA_OUTPUT is where the camera app
        // would write the photo.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The Uri's path is the file path that MediaProvider kept, so writing there does the
        // camera app's part.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (recreated) {
            // the system recreates the screen while the camera app is in front: no second camera
            camera = cameraScreen.recreate().get();
            // Drains every activity the recreated screen started, and none of them may be a second
            // image capture.
            for (IntentForResult started; (started = shadowOf(camera).getNextStartedActivityForResult()) != null; ) {
                assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
            }
        }
        // The result goes to whichever camera screen exists now, which is the recreated one when
        // recreated is true.
        shadowOf(camera).receiveResult(capture, resultCode, null);
        // The camera screen must close after the result, whether the capture was taken or
        // cancelled.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void cameraPhotoIsShownAndUploadedUnlessCancelled() throws Exception {
        ActivityController<MainActivity> controller = openMainScreen();
        MainActivity main = controller.get();
        ImageView photoIV = (ImageView) main.findViewById(R.id.photoIV);

        takePhoto(main, Activity.RESULT_CANCELED, false);
        // Pause and resume make MainActivity read the stored photo path again.
        controller.pause().resume();
        // A cancelled capture leaves "-1" stored, and no bitmap is shown.
        assertEquals("-1", SharePreferenceUtils.getAddPointPhotoURL(context));
        assertNull(((BitmapDrawable) photoIV.getDrawable()).getBitmap());

        // This time the screen is recreated while the camera is open, and the capture succeeds.
        takePhoto(main, Activity.RESULT_OK, true);
        controller.pause().resume();
        assertNotNull(((BitmapDrawable) photoIV.getDrawable()).getBitmap());

        gpsFix(60.25, 24.5);
        main.findViewById(R.id.sendBtn).performClick();
        waitFor(() -> stub.points().size() == 1);
        // A photo_bytes count above 0 means the photo went out with the upload.
        assertTrue(Integer.parseInt(stub.points().get(0).get("photo_bytes")) > 0);
    }

    @Test
    public void sendBeforeGPSFixOnlyAsksToWait() throws Exception {
        MainActivity main = openMainScreen().get();
        main.findViewById(R.id.sendBtn).performClick();

        assertEquals(context.getString(R.string.Reminder_waitforGPS), ShadowToast.getTextOfLatestToast());
        // Gives any upload thread time to reach the stub before the test checks that nothing
        // arrived.
        Thread.sleep(200);
        assertTrue(stub.points().isEmpty());
    }

    @Test
    public void uploadToUnreachableServiceShowsFailedDialog() throws Exception {
        MainActivity main = openMainScreen().get();
        gpsFix(60.25, 24.5);
        // Stopped after the fix, so send passes the GPS check and then fails on the network.
        stub.stop();
        main.findViewById(R.id.sendBtn).performClick();

        String failed = context.getString(R.string.Dialog_content_uploadFailed);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && failed.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    @Test
    public void gpsOffShowsDialogThatOpensLocationSettings() throws Exception {
        // GPS is turned off before setup, so the dialog appears while the screen starts.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.Dialog_content_GPSisOffline), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's positive button opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void signOutFromMenuReturnsToLogin() throws Exception {
        MainActivity main = openMainScreen().get();
        assertTrue(SharePreferenceUtils.getLoginStatus(context));
        // The menu is built and selected by hand; the first item is the only one MainActivity
        // adds.
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        MenuItem signOut = menu.getItem(0);
        assertEquals(context.getString(R.string.menu_signout), signOut.getTitle().toString());
        main.onOptionsItemSelected(signOut);

        // Sign out clears the stored login status.
        assertEquals(false, SharePreferenceUtils.getLoginStatus(context));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
