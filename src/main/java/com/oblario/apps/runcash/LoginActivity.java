package com.oblario.apps.runcash;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {


    private Context context;
    private TextView textViewSignup;
    private EditText loginEditTextPhoneNo, loginEditTextPassword;
    private Button loginButton;
    private String phone, password;
    private ImageView imageView;
    private DatabaseReference mDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = getApplicationContext();
        textViewSignup = findViewById(R.id.loginTextViewSignup);
        loginEditTextPhoneNo = findViewById(R.id.loginEditTextPhoneNo);
        loginEditTextPassword = findViewById(R.id.loginEditTextPassword);
        loginButton = findViewById(R.id.loginButton);
        textViewSignup.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        imageView = findViewById(R.id.loginImageView);
        mDatabase = FirebaseDatabase.getInstance().getReference();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginButton:

                phone = loginEditTextPhoneNo.getText().toString().trim();
                password = loginEditTextPassword.getText().toString().trim();
                if (phone.equals(""))
                    showToast("Mobile No. required!");
                else if (phone.length() < 10 || phone.length() > 13)
                    showToast("Invalid mobile No.");
                else if (password.equals(""))
                    showToast("Password required!");

                else if (password.length() < 5 || password.length() > 15)
                    showToast("Invalid password, 5 to 15 Character");

                else login();

                break;
            case R.id.loginTextViewSignup:

                Intent intent = new Intent(this, SignUpActivity.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, ViewCompat.getTransitionName(imageView));
                    startActivity(intent, options.toBundle());
                } else startActivity(intent);

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
        finish();
    }

    private void login() {
        mDatabase.child("users").child(phone).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {
                    if (dataSnapshot.child("password").getValue().toString().equals(password)) {
                        showToast("Welcome " + dataSnapshot.child("name").getValue());
                        Pref.setString("name", dataSnapshot.child("name").getValue().toString(), context);
                        Pref.setString("phone", dataSnapshot.child("phone").getValue().toString(), context);
                        startActivity(new Intent(LoginActivity.this, DashboardActivity.class));
                        finish();
                    } else
                        showToast("Invalid password");
                } else {
                    showToast("User not exist");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                showToast(databaseError.getMessage());
            }
        });
    }

    private void showToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
