/*
 * Checks the login screen against the stub. A good account stores the user id, an encrypted id of
 * 16 characters and the login status, then opens MainActivity and finishes the login screen. A
 * wrong password and a stopped stub both end in the same failure dialog, and neither moves on. The
 * tests also cover the register button and how remember me keeps or clears the fields on the next
 * launch.
 */
package ding.Arbonaut.awf.eno.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import Arbonaut.awf.eno.ding.R;
import ding.Arbonaut.awf.eno.StubTest;
import ding.Arbonaut.awf.eno.main.MainActivity;
import ding.Arbonaut.awf.eno.utils.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StubTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginWithStubAccountOpensMainScreen() throws Exception {
        LoginActivity login = clickLogin("teacher", "forest", false);

        assertEquals(context.getString(R.string.Reminder_loginSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals("42", SharePreferenceUtils.getUserId(context));
        // Only the encrypted id's length is checked, not its value.
        assertEquals(16, SharePreferenceUtils.getEncryptedUserId(context).length());
        assertTrue(SharePreferenceUtils.getLoginStatus(context));
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusedOrUnreachableLoginShowsFailedDialog() throws Exception {
        LoginActivity login = clickLogin("teacher", "wrong", false);
        assertFailedDialog(login);

        // With the stub stopped the request cannot connect, and the screen must respond as it does
        // to a refused login.
        stub.stop();
        login = clickLogin("teacher", "forest", false);
        assertFailedDialog(login);
    }

    private void assertFailedDialog(LoginActivity login) {
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(context.getString(R.string.Dialog_content_loginFailed), dialog.getMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SharePreferenceUtils.getLoginStatus(context));
        // Clears the recorded dialogs so the second check cannot pass on the dialog from the
        // first.
        ShadowAlertDialog.reset();
    }

    @Test
    public void registerShowsNotAvailableDialog() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.registerBtn).performClick();

        assertEquals(context.getString(R.string.Dialog_content_unimplement),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rememberMeKeepsTheFieldsOnlyWhenChecked() throws Exception {
        // A checked box makes the next launch fill the fields back in.
        clickLogin("teacher", "forest", true);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("teacher", ((EditText) again.findViewById(R.id.usernameET)).getText().toString());
        assertEquals("forest", ((EditText) again.findViewById(R.id.passwordET)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.remembermeCB)).isChecked());

        // Logging in again with the box unchecked must clear what the first login stored.
        clickLogin("teacher", "forest", false);

        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", ((EditText) third.findViewById(R.id.usernameET)).getText().toString());
        assertEquals("", ((EditText) third.findViewById(R.id.passwordET)).getText().toString());
        assertFalse(((CheckBox) third.findViewById(R.id.remembermeCB)).isChecked());
    }
}
