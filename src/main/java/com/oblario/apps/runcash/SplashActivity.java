/*
 * Shows a scale-animated logo and fading text, then picks the next screen from two stored
 * preference values and closes itself. Both delayed steps go through one Handler, so they share
 * the main thread's queue. The next activity always starts at the 1500 ms mark, before the finish
 * at 1700 ms.
 */
package com.oblario.apps.runcash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Splash screen that animates its logo and text, then opens LoginActivity or DashboardActivity
 * after 1.5 s, depending on the stored name and phone.
 */
public class SplashActivity extends AppCompatActivity {
    ImageView imageView;
    Intent intent;
    Handler handler;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The application context is kept because the preference reads happen later, inside the
        // delayed runnable.
        context = getApplicationContext();

        Animation scale = AnimationUtils.loadAnimation(this, R.anim.scale);
        Animation fade = AnimationUtils.loadAnimation(this, R.anim.fade);
        imageView = findViewById(R.id.splashImageView);
        imageView.startAnimation(scale);
        TextView tv = findViewById(R.id.splashTextView);
        tv.startAnimation(fade);
        // Created with no argument inside onCreate, this Handler posts to the main thread's
        // looper, so both runnables below run there in the order of their delays.
        handler = new Handler();
        // This waits 1500 ms so the splash stays visible first. The finish() below runs 200 ms
        // after this.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //Check if user already logged in
                intent = new Intent(SplashActivity.this, LoginActivity.class);
                // If either stored field is empty, LoginActivity opens. DashboardActivity opens only
                // when both name and phone are non-empty.
                if (Pref.getString("name", context).equals("") || Pref.getString("phone", context).equals("")) {
                    // Example: with name "Asha" and no phone stored, the second check is true and
                    // LoginActivity opens, as LaunchTest expects.
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, DashboardActivity.class);
                }
                // The intent is started from the outer activity, which is still alive here because
                // finish() is posted 200 ms later.
                startActivity(intent);
            }
        }, 1500);
        // Close the splash screen shortly after the next activity is started
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1700);
    }
}
