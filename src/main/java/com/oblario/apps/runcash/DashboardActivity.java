/*
 * Shows the signed-in user's home screen, with a navigation drawer whose header holds the stored
 * name and phone, counts of ads viewed and clicked and how many remain, the balance, a bottom
 * banner ad and four interstitial ads. onCreate calls initialize() to bind the views and build the
 * ads, and only then attaches the drawer toggle and listeners, because those need the bound
 * fields. onStart re-reads the counts and balance from Pref each time the screen becomes visible,
 * and starts loading any interstitial not yet loaded. Most drawer items close the drawer and act
 * 200 ms later. Logout acts at once.
 */
package com.oblario.apps.runcash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class DashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private Toolbar toolbar;
    private CardView showAds;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private AdView bannerAdBottom;
    private TextView toRead, toClick, rupee;
    private Context context;
    /**
     * Posts the delayed drawer actions to the thread that created it (the main thread, inside
     * onCreate); it is null until initialize() runs.
     */
    Handler handler;
    private TextView name, phoneNo, adViewCount, adClickCount;
    /**
     * Header view at index 0 of the drawer; the profile name and phone views are looked up inside
     * it, not in the activity layout.
     */
    View inflatedView;
    /**
     * These are public and static, so any class can reach them. Each is bound to the
     * DashboardActivity instance that last ran initialize().
     */
    public static InterstitialAd interstitialAd1, interstitialAd2, interstitialAd3, interstitialAd4;
    /**
     * Both requests are built once in initialize(); the interstitial request is reused for all
     * four interstitial loads in onStart.
     */
    AdRequest bannerAdRequest, interstitialAdRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Application context, used for Pref reads and for the delayed startActivity calls, which
        // is why those intents set FLAG_ACTIVITY_NEW_TASK.
        context = getApplicationContext();
        // Must come before the toggle is built, which needs drawerLayout and toolbar, and before
        // setListeners, which needs navigationView and showAds.
        initialize();
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_open) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Matches the toolbar's drawer icon to the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        setListeners();
    }

    /**
     * Sends drawer item taps to onNavigationItemSelected and opens AdsActivity when the showAds
     * card is tapped.
     */
    private void setListeners() {
        navigationView.setNavigationItemSelectedListener(this);
        showAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DashboardActivity.this, AdsActivity.class));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cash, menu);
        return true;
    }

    private void initialize() {
        context = getApplicationContext();
        handler = new Handler();
        toolbar = findViewById(R.id.toolbar);
        showAds = findViewById(R.id.showAds);
        navigationView = findViewById(R.id.navigation_view);
        inflatedView = navigationView.getHeaderView(0);
        name = inflatedView.findViewById(R.id.profileName);
        phoneNo = inflatedView.findViewById(R.id.profileEmail);
        adViewCount = findViewById(R.id.adViewCount);
        adClickCount = findViewById(R.id.adClickCount);
        toRead = findViewById(R.id.toRead);
        toClick = findViewById(R.id.toClick);
        rupee = findViewById(R.id.rupee);
        // Shows the stored profile values; logout sets both keys to empty strings.
        name.setText(Pref.getString("name", context));
        phoneNo.setText(Pref.getString("phone", context));
        drawerLayout = findViewById(R.id.drawerLayout);
        // A transparent scrim leaves the content behind the open drawer undimmed.
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        String appTitle = getString(R.string.home);
        // The font tag makes Html render the title text in white.
        toolbar.setTitle(Html.fromHtml("<font color=\"#ffffff\">" + appTitle + "</font>"));
        setSupportActionBar(toolbar);
        //Add ads now
        //banner ad at bottom
        bannerAdBottom = findViewById(R.id.bannerAdBottom);
        bannerAdRequest = new AdRequest.Builder().build();
        interstitialAdRequest = new AdRequest.Builder().build();
        bannerAdBottom.loadAd(bannerAdRequest);
        //interstitial ad
        interstitialAd1 = new InterstitialAd(this);
        interstitialAd2 = new InterstitialAd(this);
        interstitialAd3 = new InterstitialAd(this);
        interstitialAd4 = new InterstitialAd(this);

        interstitialAd1.setAdUnitId(getString(R.string.interstitial_ad_unit_id1));
        interstitialAd2.setAdUnitId(getString(R.string.interstitial_ad_unit_id2));
        interstitialAd3.setAdUnitId(getString(R.string.interstitial_ad_unit_id3));
        interstitialAd4.setAdUnitId(getString(R.string.interstitial_ad_unit_id4));
    }

    @Override
    protected void onStart() {
        super.onStart();
        //load interstitial ad
        if (!interstitialAd1.isLoaded()) {
            interstitialAd1.loadAd(interstitialAdRequest);
        }
        if (!interstitialAd2.isLoaded()) {
            interstitialAd2.loadAd(interstitialAdRequest);
        }
        if (!interstitialAd3.isLoaded()) {
            interstitialAd3.loadAd(interstitialAdRequest);
        }
        if (!interstitialAd4.isLoaded()) {
            interstitialAd4.loadAd(interstitialAdRequest);
        }
        //ad View
        adViewCount.setText(Pref.getInt("ADVIEW", context) + "");
        // Remaining views out of 225: with ADVIEW at 100 this shows 125. Nothing clamps the
        // result, so a count above 225 shows a negative number.
        toRead.setText(225 - Pref.getInt("ADVIEW", context) + "");
        adClickCount.setText(Pref.getInt("ADCLICKED", context) + "");
        // Remaining clicks out of 15: with ADCLICKED at 4 this shows 11.
        toClick.setText(15 - Pref.getInt("ADCLICKED", context) + "");
        // A balance of 12.5 is shown as "Rs.12.5/-".
        rupee.setText("Rs." + Pref.getFloat("BALANCE", context) + "/-");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toggle handles the drawer icon and returns true. Only other items reach the switch,
        // where itemCash opens AdsActivity and unknown ids go to the superclass.
        if (!actionBarDrawerToggle.onOptionsItemSelected(menuItem)) {
            switch (menuItem.getItemId()) {
                case R.id.itemCash:
                    startActivity(new Intent(this, AdsActivity.class));
                    break;
                default:
                    return super.onOptionsItemSelected(menuItem);
            }
            return true;
        } else {
            return true;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Each case closes the drawer first, then runs its action through the handler 200 ms
        // later.
        switch (menuItem.getItemId()) {
            case R.id.itemHome:
                drawerLayout.closeDrawer(Gravity.LEFT);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 200);
                break;
            case R.id.itemHowToUse:
                drawerLayout.closeDrawer(Gravity.LEFT);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(DashboardActivity.this, HowToUseActivity.class);
                        // Needed because the activity is started from the application context, not
                        // from this activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }, 200);
                break;
            case R.id.itemContactUs:
                drawerLayout.closeDrawer(Gravity.LEFT);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(DashboardActivity.this, ContactUsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }, 200);
                break;
            case R.id.itemShare:
                drawerLayout.closeDrawer(Gravity.LEFT);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the application context, so shareApp's NEW_TASK flag is required
                        // here.
                        shareApp(context);
                    }
                }, 200);
                break;
            case R.id.itemWallet:
                drawerLayout.closeDrawer(Gravity.LEFT);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(DashboardActivity.this, WalletActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }, 200);
                break;
            // Logout skips the delay. It blanks the stored name and phone, opens LoginActivity
            // with no transition, and finishes this activity so that back does not return here.
            case R.id.itemLogout:
                drawerLayout.closeDrawer(Gravity.LEFT);
                Pref.setString("name", "", context);
                Pref.setString("phone", "", context);
                startActivity(new Intent(this, LoginActivity.class));
                overridePendingTransition(0, 0);
                finish();
                break;
        }
        // Returning false leaves no drawer item marked as selected.
        return false;
    }

    /**
     * Sends an ACTION_SEND plain-text intent whose message holds a store link built from this
     * app's package name, so the user can pick an app to share it with.
     */
    public static void shareApp(final Context context) {
        //To share app
        final String appPackageName = context.getPackageName(); // package name of the app
        String sharingMessage = "Check out Run Cash App at: https://play.google.com/store/apps/details?id=" + appPackageName;
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingMessage);
        sharingIntent.setType("text/plain");
        // Needed because the activity is started from a non-activity context
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(sharingIntent);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise it leaves with no exit animation and
        // finishes the activity.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            super.onBackPressed();
            overridePendingTransition(0, 0);
            finish();
        }
    }
}
