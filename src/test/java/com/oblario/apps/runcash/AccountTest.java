/*
 * Drives LoginActivity and SignUpActivity through their views under Robolectric. Outcomes are
 * checked through the latest toast, stored preferences and started intents. One test runs a
 * sign-up, a duplicate sign-up, a good log-in and two failing log-ins in that order, so each step
 * depends on the account created before it. The other test feeds invalid fields and expects each
 * form's validation message.
 */
package com.oblario.apps.runcash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.facebook.accountkit.ui.AccountKitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Each call builds a fresh LoginActivity, so nothing carries over between attempts except what
     * the app stored. The result shows only as a toast or a started activity.
     */
    private static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, R.id.loginEditTextPhoneNo, phone);
        fill(login, R.id.loginEditTextPassword, password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    /** Fills the sign-up form for 9876500001 and comes back from the phone verification. */
    private static SignUpActivity signUp(Intent signUpIntent, String name, String password) {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, signUpIntent).setup().get();
        fill(signUp, R.id.signUpEditTextName, name);
        fill(signUp, R.id.loginEditTextPhoneNo, "9876500001");
        fill(signUp, R.id.loginEditTextPassword, password);
        signUp.findViewById(R.id.signUpButton).performClick();
        // The sign-up button starts phone verification for a result. The test builds
        // AccountKitActivity from that intent and hands its result code and intent back to the
        // sign-up screen, so the account is created on return.
        Intent verify = shadowOf(signUp).getNextStartedActivityForResult().intent;
        AccountKitActivity accountKit = Robolectric.buildActivity(AccountKitActivity.class, verify).setup().get();
        shadowOf(signUp).receiveResult(verify, shadowOf(accountKit).getResultCode(), shadowOf(accountKit).getResultIntent());
        return signUp;
    }

    @Test
    public void signUpThenLogIn() {
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        start.findViewById(R.id.loginTextViewSignup).performClick();
        Intent signUpIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUpIntent.getComponent().getClassName());

        SignUpActivity signUp = signUp(signUpIntent, "Asha", "secret1");
        assertEquals("SignUp successful as Asha", ShadowToast.getTextOfLatestToast());
        assertTrue(signUp.isFinishing());
        // a second sign-up with the same number leaves the first account as it is
        signUp(signUpIntent, "Ravi", "other1");
        assertEquals("User already exist", ShadowToast.getTextOfLatestToast());

        LoginActivity login = logIn("9876500001", "secret1");
        assertEquals("Welcome Asha", ShadowToast.getTextOfLatestToast());
        Context context = RuntimeEnvironment.getApplication();
        // A successful log-in stores the account's name and phone, the two values SplashActivity
        // checks on the next start.
        assertEquals("Asha", Pref.getString("name", context));
        assertEquals("9876500001", Pref.getString("phone", context));
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // A wrong password for the stored number, then an unknown number with the right password,
        // give the two separate messages.
        logIn("9876500001", "wrong1");
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());
        logIn("9876500999", "secret1");
        assertEquals("User not exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formsRefuseMissingOrShortFields() {
        // Each row is phone, password and expected toast. In each row, only one field is invalid
        // and the fields before it are valid.
        String[][] logins = {{"", "secret1", "Mobile No. required!"}, {"98765", "secret1", "Invalid mobile No."},
                {"9876500001", "", "Password required!"}, {"9876500001", "abc", "Invalid password, 5 to 15 Character"}};
        for (String[] login : logins) {
            logIn(login[0], login[1]);
            assertEquals(login[2], ShadowToast.getTextOfLatestToast());
        }
        // Built without an intent, the sign-up form is only checked here for a missing name.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        fill(signUp, R.id.loginEditTextPhoneNo, "9876500001");
        fill(signUp, R.id.loginEditTextPassword, "secret1");
        signUp.findViewById(R.id.signUpButton).performClick();
        assertEquals("Name required!", ShadowToast.getTextOfLatestToast());
    }
}
