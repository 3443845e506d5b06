package ding.Arbonaut.awf.eno.notification;

import android.app.Activity;

/**
 * target of the upload notification's pending intent
 *
 */

public class UploadDataHistoryActivity extends Activity {

}
