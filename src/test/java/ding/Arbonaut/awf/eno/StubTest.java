/*
 * Runs each test against a local map service stub, started on the port of Constants.SERVER with
 * the accounts in stubs/users.txt and stopped afterwards. waitFor drives the main looper while the
 * app's background threads work, so the Handler messages they post are delivered. clickLogin and
 * signIn use it to sign in through the real login screen.
 */
package ding.Arbonaut.awf.eno;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import Arbonaut.awf.eno.ding.R;
import ding.Arbonaut.awf.eno.data.UserInfo;
import ding.Arbonaut.awf.eno.login.LoginActivity;
import ding.Arbonaut.awf.eno.resources.Constants;

import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import mapservice.MapServiceStub;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Starts the map service stub on the port that eno.server names, and signs in through LoginActivity. */
public abstract class StubTest {

    protected MapServiceStub stub;

    @Before
    public void startStub() throws Exception {
        // UserInfo is shared static state; clearing it keeps one test's user from showing up in
        // the next test.
        UserInfo.USER_INFO = null;
        stub = MapServiceStub.start(URI.create(Constants.SERVER).getPort(), Paths.get("stubs/users.txt"));
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    /** runs the main looper until the condition holds, for the app's threads to answer */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 seconds; each idle runs the Handler messages that
        // app threads have posted.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** opens LoginActivity, fills it in, clicks login and waits for the server's answer */
    protected static LoginActivity clickLogin(String username, String password, boolean remember) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameET)).setText(username);
        ((EditText) login.findViewById(R.id.passwordET)).setText(password);
        ((CheckBox) login.findViewById(R.id.remembermeCB)).setChecked(remember);
        login.findViewById(R.id.loginBtn).performClick();
        // The progress dialog shown by the click; once it is dismissed, the server's answer has
        // been handled.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        return login;
    }

    /** signs in with the stub's account and returns the intent that LoginActivity started */
    protected static Intent signIn() throws InterruptedException {
        return shadowOf(clickLogin("teacher", "forest", false)).getNextStartedActivity();
    }
}
