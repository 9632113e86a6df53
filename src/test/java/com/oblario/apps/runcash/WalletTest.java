/*
 * Tests WalletActivity's redeem flow through its form. redeem() seeds BALANCE, builds the screen,
 * fills the number and amount and presses submit. One test follows an accepted request through the
 * Firebase write and read-back, the balance cut, the finish and the log. The other checks that
 * each refused case shows its message and leaves BALANCE unchanged.
 */
package com.oblario.apps.runcash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private WalletActivity redeem(float balance, String mobile, String amount) {
        Pref.setFloat("BALANCE", balance, app);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        ((EditText) wallet.findViewById(R.id.edit_text_enter_paytm_num)).setText(mobile);
        ((EditText) wallet.findViewById(R.id.edit_text_enter_amount)).setText(amount);
        wallet.findViewById(R.id.submitButton).performClick();
        return wallet;
    }

    @Test
    public void redeemIsStoredReadBackAndTakenFromTheBalance() {
        // A user with a known password is stored first, so the log check below has a value to look
        // for.
        FirebaseDatabase.getInstance().getReference().child("users").child("9876500003").setValue(new User("Ravi", "9876500003", "secret3", null, ""));
        WalletActivity wallet = redeem(20f, "9876500002", "16");
        // The label was set in onStart before the click and is not refreshed, so it still shows
        // the old 20.0.
        assertEquals("Rs.20.0/-", ((TextView) wallet.findViewById(R.id.rupee)).getText().toString());
        assertEquals("16 will be transfer in your paytm wallet", ShadowToast.getTextOfLatestToast());
        // 20 − 16 leaves exactly 4, so no tolerance is needed.
        assertEquals(4f, Pref.getFloat("BALANCE", app), 0f);
        assertTrue(wallet.isFinishing());
        // only the request is read back, so no user's password reaches the device log
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Response"))
            assertFalse(item.msg.contains("secret3"));

        // a later write to the database, such as another user's sign-up, leaves the new balance alone
        Pref.setFloat("BALANCE", 3f, app);
        // Repeats the user write after BALANCE is set to 3. An unchanged 3 shows the single-value
        // listener did not run again.
        FirebaseDatabase.getInstance().getReference().child("users").child("9876500003").setValue(new User("Ravi", "9876500003", "secret3", null, ""));
        assertEquals(3f, Pref.getFloat("BALANCE", app), 0f);
    }

    @Test
    public void redeemIsRefusedOutsideFifteenAndTheBalance() {
        // Each row is balance, mobile and amount, and breaks one rule: 14.9 is below 15, 25 is
        // over 20, 10 is under 15, and "98765" is too short.
        String[][] cases = {{"14.9", "9876500002", "14"}, {"20", "9876500002", "25"}, {"20", "9876500002", "10"},
                {"20", "98765", "16"}};
        String[] messages = {"You can't redeem before Rs. 15/-", "You can't redeem more than you earn",
                "You can't redeem less than you earn", "Invalid mobile No."};
        for (int i = 0; i < cases.length; i++) {
            redeem(Float.parseFloat(cases[i][0]), cases[i][1], cases[i][2]);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertEquals(Float.parseFloat(cases[i][0]), Pref.getFloat("BALANCE", app), 0f);
        }
    }
}
