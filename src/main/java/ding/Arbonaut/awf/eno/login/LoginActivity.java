/*
 * Shows a login screen that pre-fills credentials saved under "remember me", saves or clears them
 * on each attempt, then runs the login on a LoginThread that reports back through a Handler with a
 * string. onCreate must bind the views before initialUI fills them and creates the progress
 * dialog, which the click handler shows and the Handler dismisses. Any reply other than "-1" is
 * split into two ids and stored in shared preferences, the login flag is set, and control passes
 * to MainActivity.
 */
package ding.Arbonaut.awf.eno.login;

import Arbonaut.awf.eno.ding.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import ding.Arbonaut.awf.eno.internet.LoginThread;
import ding.Arbonaut.awf.eno.main.MainActivity;
import ding.Arbonaut.awf.eno.utils.ReminderUtils;
import ding.Arbonaut.awf.eno.utils.SharePreferenceUtils;

public class LoginActivity extends Activity {

    private Button loginBtn;
    private Button registerBtn;
    private EditText usernameET;
    private EditText passwordET;
    private CheckBox rmCB;
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_main);

        initialComponents();
        // Must run after initialComponents, because it writes into the views found there; it also
        // creates pd before any click can show it.
        initialUI();
    }

    public void initialComponents() {
        loginBtn = (Button) findViewById(R.id.loginBtn);
        registerBtn = (Button) findViewById(R.id.registerBtn);
        usernameET = (EditText) findViewById(R.id.usernameET);
        passwordET = (EditText) findViewById(R.id.passwordET);
        rmCB = (CheckBox) findViewById(R.id.remembermeCB);

        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReminderUtils.unimplementReminder(LoginActivity.this);
            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = usernameET.getText().toString();
                String password = passwordET.getText().toString();
                // Unchecking the box overwrites any saved name and password with empty strings, so
                // the next launch pre-fills nothing.
                if (rmCB.isChecked()) {
                    storeUserInfo(username, password, true);
                }
                else {
                    storeUserInfo("", "", false);
                }
                // Created inside onClick on the UI thread, this Handler is bound to the main
                // looper, so handleMessage may touch the dialog and start activities.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        String id = (String) msg.obj;
                        LoginActivity.this.pd.dismiss();
                        // "-1" marks failure; any other reply must hold two space-separated parts
                        // for the two getters below.
                        if (!id.equals("-1")) {
                            ReminderUtils.loginSuccessReminder(LoginActivity.this);
                            // For a reply "abc 42", the user id stored is "42" and the encrypted
                            // id is "abc".
                            SharePreferenceUtils.setUserId(LoginActivity.this, getUserID(id));
                            SharePreferenceUtils.setEncryptedUserId(LoginActivity.this, getUserIDEncryption(id));
                            SharePreferenceUtils.setLoginStatus(LoginActivity.this, true);
                            toMainActivity();
                            System.out.println("User Id: " + id);
                        }
                        else {
                            ReminderUtils.loginFailedReminder(LoginActivity.this);
                            System.out.println("Login failed: " + id);
                        }
                    }
                };
                LoginThread thread = new LoginThread(username, password, handler);
                thread.start();
                // Showing the dialog after start() is fine: the reply is queued on this same
                // looper, so handleMessage cannot run until this click handler returns.
                pd.show();
            }
        });
    }

    public void initialUI() {
        usernameET.setText(SharePreferenceUtils.getUserLoginName(this));
        passwordET.setText(SharePreferenceUtils.getUserLoginPassword(this));
        rmCB.setChecked(SharePreferenceUtils.getRememberMeStatus(this));
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        Resources r = getResources();
        pd.setMessage(r.getString(R.string.ProgressDialog_content_login));
    }

    private void storeUserInfo(String username, String password, boolean isChecked) {
        SharePreferenceUtils.setUserLoginInfo(this, username, password);
        SharePreferenceUtils.setRememberMeStatus(this, isChecked);
    }

    private void toMainActivity() {
        Intent it = new Intent();
        it.setClass(LoginActivity.this, MainActivity.class);
        startActivity(it);
        // finish() takes the login screen off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    // Server reply is "<encryptedId> <userId>"
    private String getUserID(String input) {
        // The input needs at least one space, or index 1 is out of range; with more spaces only
        // the second token is kept.
        return input.split(" ")[1];
    }

    private String getUserIDEncryption(String input) {
        return input.split(" ")[0];
    }
}
