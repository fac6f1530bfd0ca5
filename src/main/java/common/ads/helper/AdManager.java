/*
 * A screen makes one AdManager with itself, calls init once and then load as often as it wants.
 * The interstitial field stays null until init runs, so calling load first throws a
 * NullPointerException.
 */
package common.ads.helper;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import zenvitec.mobilelocator.R;

/**
 * Holds the AdMob interstitial of a screen: init builds it for the AdMob_InterstitialAd placement,
 * load requests an ad for it.
 */
public class AdManager {
    private final Activity activity;
    private InterstitialAd interstitial;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(activity.getString(R.string.AdMob_InterstitialAd));
    }

    public void load() {
        // Each call asks for a new ad with a default, empty request built fresh every time.
        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
