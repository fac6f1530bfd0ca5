/*
 * Home menu screen that opens the app's feature screens, lets the user pick a contact to dial, and
 * shows three kinds of ads. onCreate wires six image buttons, then creates and loads the AdMob
 * interstitial, and requests a Facebook native ad only when a network is up. Each navigation tap
 * starts its screen first and then shows the AdMob interstitial if one has loaded. onResume builds
 * and loads a fresh Facebook interstitial and, until one has been dismissed, schedules it through
 * the shared handler to show four seconds later; onPause and the dismissal callback cancel that
 * schedule.
 */
package zenvitec.mobilelocator.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Contacts;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import zenvitec.mobilelocator.R;

public class HomeActivity extends AppCompatActivity {
    /**
     * Image views used as the six menu buttons; each is looked up and given its click listener in
     * onCreate.
     */
    ImageView traceCallerButton ;
    ImageView gpsToolsButton ;
    ImageView routeFindButton ;
    ImageView stdCodesButton ;
    ImageView isdCodesButton ;
    ImageView contactButton ;
    /**
     * Facebook interstitial, replaced by a new instance on every onResume; null until the first
     * resume.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set once the Facebook interstitial is dismissed and never cleared, so later resumes of this
     * activity instance stop scheduling the delayed show.
     */
    private boolean interstitialDismissed = false;
    /**
     * Created with the activity on the main thread, so showAdRunnable runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Posted from onResume with a 4 s delay and removed on pause and when the interstitial is
     * dismissed.
     */
    Runnable showAdRunnable = new Runnable() {
        @Override
        public void run() {
            showInterstitialAd();
        }
    };
    /**
     * AdMob interstitial, created and first loaded in onCreate; its close listener loads the next
     * ad.
     */
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    /**
     * Shows the Facebook interstitial only if it exists and has finished loading; otherwise the
     * delayed call does nothing and no show is tried again until the next resume.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Uses ACTION_DIAL, so the dialer opens with the number filled in and the user still has to
     * place the call.
     */
    private void dialNumber(int phoneType, String phoneNumber) {
        Toast.makeText(this, "Selected", Toast.LENGTH_SHORT).show();
        startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber)));
    }
    /**
     * Requests one AdMob ad with a default request; called from onCreate and again each time the
     * ad is closed.
     */
    private void loadAdMobAd() {
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds a new Facebook interstitial with the id from resources and starts loading it;
     * onAdLoaded does nothing, so the ad is shown only when showAdRunnable fires and finds it
     * loaded.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this,getResources().getString(R.string.fb_interstitial1));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Load a new ad
                interstitialAd.loadAd();
                // Cancels any pending delayed show, and the flag set next keeps onResume from
                // scheduling another.
                handler.removeCallbacks(showAdRunnable);
                interstitialDismissed = true;
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();

    }

    /**
     * Native ad and its container; the container is looked up again in onAdLoaded.
     */
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;

    /**
     * With an active network, shows the container and requests a Facebook native ad; with none,
     * hides the container and requests nothing. The ad view itself is built only in onAdLoaded.
     */
    private void loadNativeAd() {

        nativeAdContainer = findViewById(R.id.native_ad_container);
        if(isNetworkAvailable()) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                    Log.e("TAG", "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    Log.d("TAG", "Native ad is loaded and ready to be displayed!");
                    // Inflate Native Ad into Container
                    nativeAdContainer = findViewById(R.id.native_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(HomeActivity.this);
                    // Add the Ad view into the ad container.

                    LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_unit, nativeAdContainer, false);
                    // Inflated with attachToRoot false so the inflated view itself is returned and
                    // then added here; each load that succeeds adds one more view to the
                    // container.
                    nativeAdContainer.addView(adView);

                    // Create native UI using the ad metadata.
                    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                    // The AdChoices view goes to index 0 of ad_choices_container, which is looked
                    // up on the activity rather than inside adView.
                    AdChoicesView adChoicesView = new AdChoicesView(HomeActivity.this, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView, 0);
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // Without a call to action the button stays in the layout but invisible, so it
                    // keeps its space.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Create a list of clickable views
                    List<View> clickableViews = new ArrayList<>();
                    // Only the title and the call-to-action button are passed as clickable views
                    // to registerViewForInteraction, along with the media and icon views for the
                    // SDK to fill.
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Register the Title and CTA button to listen for clicks.
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d("TAG", "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d("TAG", "Native ad impression logged!");
                }
            });

            // Request an ad
            nativeAd.loadAd();
        } else {
            // Without a network the container takes no space at all.
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the picker for phone entries; request code 1 is what onActivityResult checks to take
     * the result.
     */
    private void pickContact() {
        Intent pickContactIntent = new Intent("android.intent.action.PICK", Contacts.CONTENT_URI);
        pickContactIntent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(pickContactIntent, 1);
        // Every navigation from this screen also tries the AdMob interstitial.
        // showAdMobInterstitial does nothing unless the interstitial exists and has loaded an ad.
        showAdMobInterstitial();
        }
        /**
         * Builds the AdMob interstitial with the unit id from resources; it is not loaded here,
         * loadAdMobAd does that.
         */
        private com.google.android.gms.ads.InterstitialAd createAdMobInterstitial() {
            com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
            interstitial.setAdListener(new AdListener() {
                // Request the next ad
                @Override
                public void onAdClosed() {
                    // Reloading on close keeps an ad ready for the next navigation tap.
                    loadAdMobAd();
                }
                @Override
                public void d() {
                }
                @Override
                public void e() {
                }
            });
            return interstitial;
        }

        /**
         * Showing is skipped while an ad is still loading or has failed, so a tap may navigate
         * without any ad.
         */
        private void showAdMobInterstitial() {
            if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
            }

        }
        @Override
        public void onActivityResult(int reqCode, int resultCode, Intent data) {
            // Request code 1 comes from pickContact; cancelled picks are ignored.
            if (reqCode == 1 && resultCode == RESULT_OK) {
                Uri contactData = data.getData();
                if (contactData != null) {
                    Cursor c = null;
                    try {
                        // Asks for two columns: index 0 is data1, read as the number string, and
                        // index 1 is data2, read as an int for the type.
                        c = getContentResolver().query(contactData, new String[]{"data1", "data2"}, null, null, null);
                        // Only the first row is used; an empty cursor dials nothing.
                        if (c != null && c.moveToFirst()) {
                            dialNumber(c.getInt(1), c.getString(0));
                        }
                        if (c != null) {
                            c.close();
                        }
                    } catch (Throwable th) {
                        // Any failure in querying or dialling ends here without a message, and the
                        // cursor is still closed.
                        if (c != null) {
                            c.close();
                        }
                    }

                }
            }
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        traceCallerButton = findViewById(R.id.tracecaller);

        traceCallerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Search_Number.class));
                // The interstitial is shown after the new screen has been started.
                showAdMobInterstitial();
            }
        });
        gpsToolsButton = findViewById(R.id.gpstools);
        gpsToolsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Gps_Tools_Menu_Activity.class));
                showAdMobInterstitial();
            }
        });
        routeFindButton = findViewById(R.id.routfind);
        routeFindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Find_Route.class));
                showAdMobInterstitial();
            }
        });
        stdCodesButton = findViewById(R.id.stdcodes);
        stdCodesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), STD_Codes_List.class));
                showAdMobInterstitial();
            }
        });
        isdCodesButton = findViewById(R.id.isdcodes);
        isdCodesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ISD_Codes_List.class));
                showAdMobInterstitial();
            }
        });
        contactButton = findViewById(R.id.contact);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickContact();
            }
        });
        // Order matters: the interstitial must exist before loadAdMobAd calls loadAd on it, or
        // that call fails on null.
        adMobInterstitial = createAdMobInterstitial();
        loadAdMobAd();
        // loadNativeAd needs the layout set above, because it looks up the ad container in it.
        loadNativeAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new Facebook interstitial is built on each resume, replacing the earlier reference.
        loadInterstitialAd();
        if (!interstitialDismissed) {
            // Example: resuming at time t shows a loaded ad at t plus 4000 ms, unless the screen
            // is paused first or an ad was already dismissed.
            handler.postDelayed(showAdRunnable, 4000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pending show would pop up over the next screen; onResume posts it again.
        handler.removeCallbacks(showAdRunnable);
    }

    /**
     * True when an active network exists and is connected or connecting; with no active network
     * the result is false.
     */
    public boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        return  ( networkInfo!=null && networkInfo.isConnectedOrConnecting());
    }
}
