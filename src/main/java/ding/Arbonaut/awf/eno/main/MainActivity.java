/*
 * Collects one point on a single screen: GPS fixes from GPSUtils arrive through newLocationUpdate,
 * the photo path that the camera screen stores in shared preferences is loaded in onResume, and
 * the pickers and fields fill in the other values. onCreate looks up the views before it starts
 * location updates, and initialUI fetches the user's info on a background thread behind a progress
 * dialog, then sets the title from it. Send hands every value to an UploadPointThread. Its answer
 * comes back to a main-thread Handler, which reports the result and, on success, drops the photo
 * so the next point goes without it.
 */
package ding.Arbonaut.awf.eno.main;

import Arbonaut.awf.eno.ding.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import ding.Arbonaut.awf.eno.data.UserInfo;
import ding.Arbonaut.awf.eno.internet.DownloadUserInfoThread;
import ding.Arbonaut.awf.eno.internet.UploadPointThread;
import ding.Arbonaut.awf.eno.login.LoginActivity;
import ding.Arbonaut.awf.eno.utils.CameraUtils;
import ding.Arbonaut.awf.eno.utils.FileUtils;
import ding.Arbonaut.awf.eno.utils.GPSUtils;
import ding.Arbonaut.awf.eno.utils.NewLocationUpdate;
import ding.Arbonaut.awf.eno.utils.NotificationUtils;
import ding.Arbonaut.awf.eno.utils.ReminderUtils;
import ding.Arbonaut.awf.eno.utils.SharePreferenceUtils;

import java.util.Calendar;

/**
 * the add-point screen: GPS position, photo, the point's details and its upload
 *
 */
public class MainActivity extends Activity implements NewLocationUpdate {

    /**
     * One string array per tree species, indexed by the species spinner's position; position 2
     * fills the feature class spinner from sub_03, and a position of 7 or more has no entry here.
     */
    private static final int[] SUB_OPTIONS = { R.array.sub_01, R.array.sub_02, R.array.sub_03,
            R.array.sub_04, R.array.sub_05, R.array.sub_06, R.array.sub_07 };

    private TextView coordinatesTV;
    private Button photoBtn;
    private ImageView photoIV;
    private Spinner treeSpeciesSpinner;
    private Spinner featureClassSpinner;
    private TextView quantityOfTreeTV;
    private EditText areaSizeET;
    private TextView plantDateTV;
    private EditText photoDescriptionET;
    private Spinner visibleSpinner;
    private Button sendBtn;
    private ProgressDialog pd;

    private GPSUtils gpsu;
    private NotificationUtils nu;
    /**
     * The last fix from GPSUtils; it stays null until the first update, and send will not upload
     * while it is null.
     */
    private Location location;
    /**
     * Null until onResume loads a stored photo, and set back to null after a successful upload.
     */
    private Bitmap bm;
    /**
     * Starts at 0, the picker's minimum, and only the quantity dialog changes it.
     */
    private int treeQuantity;
    /**
     * The plant date in Calendar's form, so month runs 0 to 11; initialUI sets all three to today
     * before any dialog reads them.
     */
    private int year;
    private int month;
    private int day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        initialComponents();
        initialUI();

        // Started only after the views are found, because newLocationUpdate writes into
        // coordinatesTV.
        gpsu = new GPSUtils(this);
        gpsu.setNewLocationUpdateInterface(this);
        gpsu.startRetrieveLocation();
    }

    public void initialComponents() {
        coordinatesTV = (TextView) findViewById(R.id.coordinatesTV);
        photoBtn = (Button) findViewById(R.id.photoBtn);
        photoIV = (ImageView) findViewById(R.id.photoIV);
        treeSpeciesSpinner = (Spinner) findViewById(R.id.treeSpeciesOptionSpinner);
        featureClassSpinner = (Spinner) findViewById(R.id.featureClassOptionSpinner);
        quantityOfTreeTV = (TextView) findViewById(R.id.quantityOfTreeTV);
        areaSizeET = (EditText) findViewById(R.id.areaSizeTV);
        plantDateTV = (TextView) findViewById(R.id.plantDateTV);
        photoDescriptionET = (EditText) findViewById(R.id.photoDescriptionET);
        visibleSpinner = (Spinner) findViewById(R.id.visibleOptionSpinner);
        sendBtn = (Button) findViewById(R.id.sendBtn);
        nu = new NotificationUtils(this);

        photoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera screen stores the photo's path in shared preferences, and onResume
                // picks it up when this screen comes back to the front.
                startActivity(new Intent(MainActivity.this, CameraUtils.class));
            }
        });

        treeSpeciesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new adapter on every species change resets the feature class choice to the
                // first entry of that species' list.
                featureClassSpinner.setAdapter(ArrayAdapter.createFromResource(MainActivity.this,
                        SUB_OPTIONS[position], android.R.layout.simple_spinner_item));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        quantityOfTreeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker on each click, seeded with the current value; cancelling the dialog
                // leaves treeQuantity as it was.
                final NumberPicker np = (NumberPicker) getLayoutInflater().inflate(R.layout.tree_quantity_dialog, null);
                np.setMinValue(0);
                np.setMaxValue(1000);
                np.setValue(treeQuantity);
                showSetDialog(np, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        treeQuantity = np.getValue();
                        quantityOfTreeTV.setText(treeQuantity + "");
                    }
                });
            }
        });

        plantDateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DatePicker dp = (DatePicker) getLayoutInflater().inflate(R.layout.plant_date_dialog, null);
                // Opens on the stored date, which is today until one is set.
                dp.updateDate(year, month, day);
                showSetDialog(dp, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        year = dp.getYear();
                        month = dp.getMonth();
                        day = dp.getDayOfMonth();
                        // Month is 0-based, so picking 24 December 2012 (month 11) shows
                        // 24.12.2012 while the month field keeps 11.
                        plantDateTV.setText(day + "." + (month + 1) + "." + year);
                    }
                });
            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a fix there is no position for the point, so the user is only reminded
                // and nothing is sent.
                if (location == null) {
                    ReminderUtils.waitForGPSReminder(MainActivity.this);
                    return;
                }
                ReminderUtils.startUploadReminder(MainActivity.this);
                nu.startUploadNotification();
                // Created here on the main thread, so the upload thread's answer is handled on the
                // UI thread, where the views may be changed.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        String result = (String) msg.obj;
                        // Null and "-1" both count as failure; any other string is taken as
                        // success.
                        if (result == null || result.equals("-1")) {
                            ReminderUtils.uploadFailedReminder(MainActivity.this);
                        }
                        else {
                            ReminderUtils.uploadSuccessReminder(MainActivity.this);
                            nu.uploadSuccessNotification();
                            // Clearing the stored path stops onResume from loading the same photo
                            // again, and clearing bm sends the next point without it.
                            SharePreferenceUtils.setAddPointPhotoURL(MainActivity.this, "");
                            bm = null;
                            photoIV.setImageBitmap(null);
                        }
                    }
                };
                // The upload uses the encrypted user id, while the user info download uses the
                // plain one; spinner choices go as positions, not labels.
                UploadPointThread thread = new UploadPointThread(SharePreferenceUtils.getEncryptedUserId(MainActivity.this),
                        treeSpeciesSpinner.getSelectedItemPosition(), featureClassSpinner.getSelectedItemPosition(),
                        treeQuantity, areaSizeET.getText().toString(), year, month, day,
                        visibleSpinner.getSelectedItemPosition(), location,
                        photoDescriptionET.getText().toString(), bm, handler);
                thread.start();
            }
        });
    }

    public void initialUI() {
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        day = today.get(Calendar.DAY_OF_MONTH);

        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage(getResources().getString(R.string.ProgressDialog_content_downloadUserInfo));
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The message carries no data; the name is read from the shared UserInfo that the
                // download filled.
                MainActivity.this.pd.dismiss();
                setTitle(UserInfo.getUserInfo().getName());
            }
        };
        DownloadUserInfoThread thread = new DownloadUserInfoThread(SharePreferenceUtils.getUserId(this), handler);
        thread.start();
        // Showing after the thread starts still comes first: the handler can only run once the
        // main thread returns to its looper, after this call ends.
        pd.show();
    }

    /**
     * Both picker dialogs share this; the positive button runs onSet, and the negative one only
     * closes the dialog.
     */
    private void showSetDialog(View view, DialogInterface.OnClickListener onSet) {
        new AlertDialog.Builder(this)
            .setView(view)
            .setPositiveButton(getResources().getString(R.string.Reminder_set), onSet)
            .setNegativeButton(getResources().getString(R.string.Reminder_cancel), null)
            .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String url = SharePreferenceUtils.getAddPointPhotoURL(this);
        // An empty path means no photo was taken, and "-1" means the camera was cancelled; in both
        // cases bm stays null and the image view is cleared.
        bm = null;
        if (!url.equals("") && !url.equals("-1")) {
            bm = FileUtils.getBitmapForFile(url);
        }
        photoIV.setImageBitmap(bm);
    }

    @Override
    protected void onDestroy() {
        // Stopping here keeps GPSUtils from calling newLocationUpdate on a destroyed screen.
        gpsu.stopRetrieveLocation();
        super.onDestroy();
    }

    @Override
    public void newLocationUpdate(GPSUtils gpsu, Object data) {
        // Each update replaces the fix, so send always uses the latest one.
        location = (Location) data;
        coordinatesTV.setText(location.getLatitude() + ", " + location.getLongitude());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.menu_signout);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item signs out, since sign out is the only item added; finish takes this screen off
        // the back stack.
        SharePreferenceUtils.setLoginStatus(this, false);
        ReminderUtils.signOutSuccessReminder(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        return true;
    }
}
