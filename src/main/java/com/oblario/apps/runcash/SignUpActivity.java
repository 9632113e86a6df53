package com.oblario.apps.runcash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {

    public static int APP_REQUEST_CODE = 99;
    private Context context;
    private EditText signUpEditTextName, loginEditTextPhoneNo, loginEditTextPassword, signUpEditTextReferCode;
    private Button signUpButton;
    private User user;
    private String name, phoneNo, password, referCode, deviceId;
    private DatabaseReference mDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        context = getApplicationContext();
        signUpEditTextName = findViewById(R.id.signUpEditTextName);
        loginEditTextPhoneNo = findViewById(R.id.loginEditTextPhoneNo);
        loginEditTextPassword = findViewById(R.id.loginEditTextPassword);
        signUpEditTextReferCode = findViewById(R.id.signUpEditTextReferCode);
        signUpButton = findViewById(R.id.signUpButton);
        signUpButton.setOnClickListener(this);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signUpButton:
                name = signUpEditTextName.getText().toString().trim();
                phoneNo = loginEditTextPhoneNo.getText().toString().trim();
                password = loginEditTextPassword.getText().toString().trim();
                referCode = signUpEditTextReferCode.getText().toString().trim();


                if (name.equals(""))
                    showToast("Name required!");
                else if (phoneNo.equals(""))
                    showToast("Mobile No. required!");
                else if (phoneNo.length() < 10 || phoneNo.length() > 13)
                    showToast("Invalid mobile No.");
                else if (password.equals(""))
                    showToast("Password required!");

                else if (password.length() < 5 || password.length() > 15)
                    showToast("Invalid password, 5 to 15 Character");

                else {
                    user = new User(name, phoneNo, password, deviceId, referCode);
                    phoneVerification(phoneNo);
                }

                break;
            default:
                break;
        }
    }

    public void phoneVerification(String phoneNo) {
        Intent intent = new Intent(context,  AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.CODE);
        configurationBuilder.setReadPhoneStateEnabled(true);
        configurationBuilder.setReceiveSMS(true);
        PhoneNumber phoneNumber = new PhoneNumber("+91", phoneNo, "+91");
        configurationBuilder.setInitialPhoneNumber(phoneNumber);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configurationBuilder.build());
        startActivityForResult(intent, APP_REQUEST_CODE);
    }

    private void showToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    ValueEventListener postListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            Log.e("Response",""+dataSnapshot.toString());
            HashMap<String, String> userHashMap = (HashMap<String, String>) dataSnapshot.getValue();
            showToast("SignUp successful as " + userHashMap.get("name"));
            onBackPressed();
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            showToast(databaseError.getMessage());
        }
    };

    private void signUp() {
        mDatabase.child("users").child(phoneNo).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // an account already under this number stays as it is
                if (dataSnapshot.exists()) {
                    showToast("User already exist");
                    return;
                }
                mDatabase.child("users").child(phoneNo).setValue(user);
                mDatabase.child("users").child(phoneNo).addListenerForSingleValueEvent(postListener);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                showToast(databaseError.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == APP_REQUEST_CODE) { // confirm that this response matches your request
            AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            String toastMessage;
            if (loginResult.getError() != null) {
                toastMessage = loginResult.getError().getErrorType().getMessage();
                showToast(toastMessage);
                showToast(loginResult.getError().toString());
            } else if (loginResult.wasCancelled()) {
                toastMessage = "Login Cancelled";
                showToast(toastMessage);
            } else {
                if (loginResult.getAccessToken() != null) {
                    toastMessage = "Success:" + loginResult.getAccessToken().getAccountId();

                } else {
                    toastMessage = String.format(
                            "Success:%s...", loginResult.getAuthorizationCode().substring(0, 10));
                }
                user = new User(name, phoneNo, password, deviceId, referCode);
                signUp();
            }
        }
    }

}
