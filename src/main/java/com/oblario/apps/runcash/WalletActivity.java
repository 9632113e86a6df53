/*
 * Lets a user ask to redeem part of a locally stored balance. The button handler checks the stored
 * BALANCE, then the number and amount fields. redeem() then writes a Redeem record under
 * redeem/<mobile> in Firebase and reads that same node back once through postListener. When the
 * read arrives, postListener shows the stored amount, subtracts the typed amount from BALANCE and
 * closes the screen. The amount field set by the click handler is the one postListener subtracts
 * later, so the two share that state.
 */
package com.oblario.apps.runcash;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

public class WalletActivity extends AppCompatActivity {

    /**
     * Set on every click and read again by postListener when Firebase answers, so the balance cut
     * uses the amount from the last submitted click.
     */
    private String amount, mobileNo;
    private DatabaseReference mDatabase;
    EditText edit_text_enter_paytm_num, edit_text_enter_amount;
    Button submitButton;
    Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        context = getApplicationContext();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.wallet) + "</font>"));
        submitButton = findViewById(R.id.submitButton);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        edit_text_enter_paytm_num = findViewById(R.id.edit_text_enter_paytm_num);
        edit_text_enter_amount = findViewById(R.id.edit_text_enter_amount);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileNo = edit_text_enter_paytm_num.getText().toString().trim();
                amount = edit_text_enter_amount.getText().toString().trim();
                // The balance is checked before any field. With BALANCE 14.9, every input gets the
                // Rs. 15 message, even an empty number.
                if (Pref.getFloat("BALANCE", context) >= 15) {
                    Float amt;
                    try {
                        // A non-number such as "abc" becomes 0 instead of throwing. Since the
                        // amount is not empty, it then fails the amt < 15 check and gets the "less
                        // than you earn" message.
                        amt = Float.parseFloat(amount);
                    } catch (Exception e) {
                        amt = 0f;
                    }

                    if (mobileNo.equals(""))
                        showToast("Mobile No. required!");
                    else if (mobileNo.length() < 10 || mobileNo.length() > 13)
                        showToast("Invalid mobile No.");
                    else if (amount.equals(""))
                        showToast("Amount required!");
                    else if (amt > Pref.getFloat("BALANCE", context))
                        showToast("You can't redeem more than you earn");
                    else if (amt < 15)
                        showToast("You can't redeem less than you earn");
                    else {
                        redeem(mobileNo, amount);
                    }
                } else
                    showToast("You can't redeem before Rs. 15/-");
            }
        });

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        TextView textView = findViewById(R.id.rupee);
        // Set in onStart, so the value is read again each time the screen comes back. Float
        // concatenation gives "Rs.20.0/-" for 20.
        textView.setText("Rs." + Pref.getFloat("BALANCE", context) + "/-");
    }

    private void showToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    ValueEventListener postListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            Log.e("Response", "" + dataSnapshot.toString());
            // The node is taken as a map whose "amount" entry is shown. This relies on the record
            // written by redeem() having that key.
            HashMap<String, String> userHashMap = (HashMap<String, String>) dataSnapshot.getValue();
            showToast(userHashMap.get("amount") + " will be transfer in your paytm wallet");
            // The typed amount is subtracted, not the value read back: BALANCE 20 with amount "16"
            // becomes 4. parseFloat cannot fail here, because a non-number parses to 0 in the
            // click handler and never passes the checks that lead to redeem().
            Pref.setFloat("BALANCE", Pref.getFloat("BALANCE", context) - Float.parseFloat(amount), context);
            onBackPressed();
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            showToast(databaseError.getMessage());
        }
    };

    private void redeem(String mobileNo, String amount) {
        Redeem redeem = new Redeem(mobileNo, amount);
        // Writing under the mobile number means a later request from the same number replaces the
        // earlier record.
        mDatabase.child("redeem").child(mobileNo).setValue(redeem);
        // A single-value listener fires once and is then removed, so later writes anywhere in the
        // database do not subtract from the balance again.
        mDatabase.child("redeem").child(mobileNo).addListenerForSingleValueEvent(postListener);
    }
}
