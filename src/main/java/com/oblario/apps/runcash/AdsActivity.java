package com.oblario.apps.runcash;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AdsActivity extends AppCompatActivity {

    private AdView bannerAdBottom;
    private AdView bannerAdTop;
    private long clickTime;
    private Handler handler = new Handler();
    int pStatus = 0;
    Context context;
    int adClicked, adViews;
    float ratio;
    boolean canBack = false;
    AdRequest bannerAdRequest, bannerAdRequest1, interstitialAdRequest;
    Date currDate, clickDate;
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        context = getApplicationContext();
        bannerAdBottom = findViewById(R.id.bannerAdBottom);
        bannerAdTop = findViewById(R.id.bannerAdTop);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.how_to_use) + "</font>"));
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

        // banner Ad Request
        bannerAdRequest = new AdRequest.Builder().build();
        bannerAdRequest1 = new AdRequest.Builder().build();
        interstitialAdRequest = new AdRequest.Builder().build();
        bannerAdTop.loadAd(bannerAdRequest);
        Pref.setBoolean("face", false, context);
        bannerAdBottom.loadAd(bannerAdRequest);
        Pref.setBoolean("face", true, context);

        // Logic to get daily 15 clicks based on date
        String currentDate = getCurrentDate();
        String tomorrowDate = getTomorrowDate();

        if (Pref.getString("CLICK_DATE", context).equals("")) {
            Pref.setString("CLICK_DATE", currentDate, context);
        }

        adClicked = Pref.getInt("ADCLICKED", context);
        adViews = Pref.getInt("ADVIEW", context);
        if (adClicked >= 15) {
            Pref.setString("CLICK_DATE", tomorrowDate, context);
            Pref.setInt("ADCLICKED", 0, context);
            Pref.setInt("ADVIEW", 0, context);
        }
        adClicked++;

        ratio = adViews / adClicked; // ad views per click

        // date convertion
        try {
            currDate = new SimpleDateFormat("yyyy-MM-dd").parse(currentDate);
            clickDate = new SimpleDateFormat("yyyy-MM-dd").parse(Pref.getString("CLICK_DATE", context));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (currDate.compareTo(clickDate) < 0) {
            showToast("Please Click tomorrow and Earn more");
        } else {
            if (ratio >= 15) {
                showToast("Please click now");
            }
            conditionalAds(adViews);
        }


        // the listener shows the interstitial once it is loaded
        DashboardActivity.interstitialAd1.setAdListener(adListener);
        DashboardActivity.interstitialAd2.setAdListener(adListener);
        DashboardActivity.interstitialAd3.setAdListener(adListener);
        DashboardActivity.interstitialAd4.setAdListener(adListener);

        // circular progress bar code
        Drawable drawable = getResources().getDrawable(R.drawable.circular);
        final ProgressBar mProgress = findViewById(R.id.circularProgressbar);
        mProgress.setProgress(0);
        mProgress.setSecondaryProgress(100);
        mProgress.setMax(100);
        mProgress.setProgressDrawable(drawable);
        tv = findViewById(R.id.tv);
        new Thread(new Runnable() {
            public void run() {
                while (pStatus < 100) {
                    pStatus += 1;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mProgress.setProgress(pStatus);
                            tv.setText((pStatus) + "%");
                        }
                    });
                    try {
                        // Sleep for 100 milliseconds.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                canBack = true;
            }
        }).start();
    }

    AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            if (ratio >= 15) {
                showToast("Please wait 40 sec on ad");
                long time = System.currentTimeMillis();
                clickTime = TimeUnit.MILLISECONDS.toSeconds(time);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast("Please go back");
                    }
                }, 40000);
            } else {
                showToast("Please click after 15 Ads view");
            }
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            // increment view here
            Pref.setInt("ADVIEW", Pref.getInt("ADVIEW", context)+1,context );
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            if (adViews <= 56 && adViews >= 0) {
                DashboardActivity.interstitialAd1.show();
            } else if (adViews <= 112 && adViews > 56) {
                DashboardActivity.interstitialAd2.show();
            } else if (adViews <= 168 && adViews > 112) {
                DashboardActivity.interstitialAd3.show();
            } else if (adViews > 168) {
                DashboardActivity.interstitialAd4.show();
            }
        }
    };


    @Override
    protected void onStart() {
        super.onStart();
    }

    private void conditionalAds(int adViews) {
        if (adViews <= 56 && adViews >= 0) {
            if (DashboardActivity.interstitialAd1.isLoaded()) {
                DashboardActivity.interstitialAd1.show();
            } else {
                DashboardActivity.interstitialAd1.loadAd(interstitialAdRequest);
            }
        } else if (adViews <= 112 && adViews > 56) {
            if (DashboardActivity.interstitialAd2.isLoaded()) {
                DashboardActivity.interstitialAd2.show();
            } else {
                DashboardActivity.interstitialAd2.loadAd(interstitialAdRequest);
            }
        } else if (adViews <= 168 && adViews > 112) {
            if (DashboardActivity.interstitialAd3.isLoaded()) {
                DashboardActivity.interstitialAd3.show();
            } else {
                DashboardActivity.interstitialAd3.loadAd(interstitialAdRequest);
            }
        } else if (adViews > 168) {
            if (DashboardActivity.interstitialAd4.isLoaded()) {
                DashboardActivity.interstitialAd4.show();
            } else {
                DashboardActivity.interstitialAd4.loadAd(interstitialAdRequest);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        long time = System.currentTimeMillis();
        long seconds = TimeUnit.MILLISECONDS.toSeconds(time);
        if (seconds - clickTime >= 40 && clickTime != 0) {
            Pref.setInt("ADCLICKED", Pref.getInt("ADCLICKED", context) + 1, context);
            Pref.setFloat("BALANCE", Pref.getFloat("BALANCE", context) + 0.45f, context);
            showToast("you earn 0.45/-");
        } else if (seconds - clickTime < 40 && clickTime != 0) {
            showToast("You have to wait 40 seconds on website");
        }
        clickTime = 0;
    }

    @Override
    public void onBackPressed() {
        if (canBack)
            super.onBackPressed();
        else
            showToast("Please wait for 10 seconds");
    }

    private void showToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static String getCurrentDate() {
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        return sdfDate.format(now);
    }

    public String getTomorrowDate() {
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        cal.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = cal.getTime();

        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        return sdfDate.format(tomorrow);
    }
}
