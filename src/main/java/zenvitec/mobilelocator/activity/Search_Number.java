/*
 * Lets the user choose a country calling code from a spinner and type a phone number, then opens
 * UserMapDetails. The two inputs reach other classes only through the public static fields
 * dialCode and phonePrefix, because the Intent that starts the next screen carries no extras. The
 * spinner listener turns the chosen label into bare digits in dialCode. The find button cuts the
 * typed number down to its first four characters in phonePrefix, starts UserMapDetails and
 * finishes this screen. An interstitial ad is loaded on every resume and is shown, if it has
 * finished loading, when the user leaves by the back key or the back image. A separate AdManager
 * is created and loaded once, in onCreate.
 */
package zenvitec.mobilelocator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import common.ads.helper.AdManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import zenvitec.mobilelocator.R;

/**
 * Screen for picking a country code and entering a number to look up. Its result is written to
 * static fields instead of being returned, so whatever reads dialCode and phonePrefix sees the
 * last values set by any instance of this activity, even after that instance has finished.
 */
public class Search_Number extends AppCompatActivity {

    /**
     * Digits of the selected calling code without the plus sign, for example "91" or "88213". It
     * stays null until the spinner listener assigns it, and it keeps its last value across
     * selections whose label matches no branch. It is static and public, so it outlives the
     * activity and can be read or changed by any class.
     */
    public static String dialCode;
    /**
     * Holds the typed number after the find button is pressed. It is cut to its first four
     * characters only when the input is longer than four characters; for shorter input it holds
     * the whole typed text, even though no navigation follows. It is static and public, like
     * dialCode.
     */
    public static String phonePrefix;
    /**
     * The button that triggers the search; it is bound in onCreate and gets its click handler
     * there.
     */
    private Button findButton;
    /**
     * Text field whose content becomes phonePrefix. It is read only when the find button is
     * clicked, never as the user types.
     */
    EditText mobileNumberInput;
    /**
     * Card view that receives the entry animation at the end of onCreate.
     */
    private CardView cardView;
    /**
     * Spinner filled from countryNames. Its current item's label is what the selection listener
     * compares against the long chain of literal strings.
     */
    Spinner countrySpinner;
    /**
     * Image that works as an on-screen back control and goes through the same ad path as the back
     * key.
     */
    ImageView backImage;
    /**
     * Helper created, initialised and loaded in onCreate. It is not used again in the shown code
     * after that.
     */
    AdManager adManager;
    /**
     * Display labels for the spinner, each written as a plus sign, the calling code digits, then
     * the place name in parentheses, for example "+93(Afghanistan)". Array order is display order,
     * so index 0, "+91(India)", is the default selection. The same strings are also the keys of
     * the selection chain in onCreate. Renaming or re-spelling an entry here without making the
     * same change to the matching branch means choosing that entry no longer updates dialCode.
     * Several entries share a code, for example every "+1(...)" label.
     */
    static String[] countryNames = {"+91(India)", "+840(Abkhazia)", "+93(Afghanistan)", "+358(Aland Islands)", "+355(Albania)",
            "+213(Algeria)", "+1(American Samoa)","+376(Andorra)",
            "+244(Angola)","+1(Anguilla)","+672(Antarctica)","+1(Antigua and Barbuda)","+54(Argentina)","+374(Armenia)",
            "+297(Aruba)","+247(Ascension)","+61(Australia)","+672(Australian External Territories)","+43(Austria)",
            "+994(Azerbaijan)","+1(Bahamas)","+973(Bahrain)","+880(Bangladesh)","+1(Barbados)","+1(Barbuda)","+375(Belarus)",
            "+32(Belgium)","+501(Belize)","+229(Benin)","+1(Bermuda)","+975(Bhutan)","+591(Bolivia)","+599(Bonaire)","+387(Bosinia and Herzegovina)",
            "+267(Botswana)","+55(Brazil)","+246(British indian ocean Trritory)","+1(British Virgin Islands)","+673(Brunei)","+359(Bulgaria)","+226(Burkina Faso)",
            "+95(Burma)","+257(Burundi)","+855(Cambodia)","+237(Cameroon)","+1(Canada)","+238(Cape Verde)","+599(Caribbean Netherlands)","+1(Cayman Islands)",
            "+236(Central African Republic)","+235(Chad)","+64(Chatham Island, New Zealand)","+56(Chile)","+86(China)","+61(Christmas Island)","+891(Cocos(Keeling) Islands)",
            "+57(Colombia)","+269(Comoros)","+242(Congo)","+243(Congo, Democratic Republic of the (Zaire))","+682(Cook Islands)","+506(Costa Rica)","+225(Cote d'Ivoire)","+385(Croatia)"
            ,"+53(Cuba)","+53(Guantanamo Bay)","+599(Curacao)","+357(Cyprus)","+420(Czech Republic)","+243(Democratic Republic of the congo)","+45(Denmark)","+246(Diego Garcia)","+253(Djibouti)"
            ,"+1(Dominica)","+1(Dominican Republic)","+670(East Timor)","+56(Easter Island)","+593(Ecuador)","+20(Egypt)","+503(El salvador)","+8812(Ellipso)","+88213(EMSAT)","+240(Equatorial Guinea)"
            ,"+291(Eritrea)","+372(Estonia)","+251(Ethiopia)","+500(Falkland islands)","+298(Faroe Islands)","+679(Fiji)","+358(Finland)","+33(France)","+599(French Antilles)","+594(French Guiana)","+689(French Polynesia)","+241(Gabon)","+220(Gambia)","+970(Gaza Strip)"
            ,"+995(Georgia)","+49(Germany)","+233(Ghana)","+350(Gibraltar)","+30(Greece)","+299(Greenland)","+1(Grenada)","+590(Guadeloupe)","+1(Guam)","+502(Guatemala)"
            ,"+44(Guernsey)","+224(Guinea)","+245(Guinea-Bissau)","+592(Guyana)","+509(Haiti)","+379(Holy See(Vatican City))","+504(Honduras)","+852(Hong Kong)","+36(Hungary)","+354(Iceland)"
            ,"+62(Indonesia)","+98(Iran)","+964(Iraq)","+353(Ireland)","+44(Isle of Man)","+972(Israel)","+39(Italy)","+225(Ivory Coast)","+1(Jamaica)","+81(Japan)"
            ,"+44(Jersey)","+962(Jordan)","+7(Kazakhstan)","+254(Kenya)","+686(Kiribati)","+383(Kosovo)","+965(Kuwait)","+996(Kyrgyzstan)","+856(Laos)","+371(Latvia)"
            ,"+961(Lebanon)","+266(Lesotho)","+231(Liberia)","+218(Libya)","+423(Liechtenstein)","+370(Lithuania)","+352(Luxembourg)","+853(Macau)","+389(Macedonia)","+261(Madagascar)"
            ,"+265(Malawi)","+60(Malaysia)","+960(Maldives)","+223(Mali)","+356(Malta)","+692(Marshall Islands)","+596(Martinique)","+222(Mauritania)","+230(Mauritius)","+262(Mayotte)"
            ,"+52(Mexico)","+691(Micronesia)","+808(Midway Island)","+1(USA)","+373(Moldova)","+377(Monaco)","+976(Mongolia)","+382(Montenegro)","+1(Montserrat)","+212(Morocco)"
            ,"+258(Mozambique)","+264(Namibia)","+674(Nauru)","+977(Nepal)","+31(Netherlands)","+1(Nevis)","+687(New Caledonia)","+64(New Zealand)","+505(Nicaragua)","+227(Niger)"
            ,"+234(Nigeria)","+683(Niue)","+672(Norfolk island)","+850(North Korea)","+1(Nothan Mariana Islands)","+47(Norway)","+968(Oman)","+92(Pakistan)","+680(Palau)"
            ,"+970(Palestine)","+507(Panama)","+675(Papua New Guinea)","+595(Paruguay)","+51(Peru)","+63(Philippines)","+64(Pitcairn islands)","+48(Poland)"
            ,"+351(Portugal)","+1(Puerto Rico)","+974(Qatar)","+242(Republic of the congo)","+40(Romania)","+7(Russia)","+250(Rwanda)","+599(Saba)"
            ,"+590(Saint Barthelemy)","+290(Saint Helena)","+1(Saint Kitts and Nevis)"
            ,"+1(Saint Lucia)","+590(Saint Martin)","+508(Saint Pierre and Miquelon)","+1(Saint Vincent and the Grenadines)","+685(Samoa)","+378(San Marino)"
            ,"+239(Sao Tome and Principe)","+966(Saudi Arabia)","+221(Senegal)","+381(Serbia)","+248(Seychelles)","+232(Sierra Leone)","+65(Singapore)","+421(Slovakia)"
            ,"+386(Slovenia)","+677(Solomon islands)","+252(Somalia)","+27(South Africa)","+82(South Korea)","+7(South Ossetia)","+211(South Sudan)","+34(Spain)"
            ,"+94(Sri Lanka)","+249(Sudan)","+597(Suriname)","+47(Svalbard)","+268(Swaziland)","+46(Sweden)","+41(Switzerland)","+963(Syria)"
            ,"+886(Taiwan)","+992(Tajikistan)","+255(Tanzania)","+66(Thailand)","+670(Timor-Leste)","+228(Togo)","+690(Tokelau)","+676(Tonga)"
            ,"+1(Trinidad and Tobago)","+290(Tristan da Cunha)","+216(Tunisia)","+90(Turkey)","+993(Turkmenistan)","+1(Turks and Caicos Islands)","+688(Tuvalu)"
            ,"+256(Uganda)","+380(Ukraine)","+971(United Arab Emirates)","+44(United Kingdom)","+1(United States)","+598(Uruguay)","+1(US Virgin Islands)"
            ,"+998(Uzbekistan)","+678(Vanuatu)","+58(Venezuela)","+84(Vietnam)","+808(Wake Island, USA)","+681(Wallis and Futuna)","+970(West Bank)",
            "+967(Yemen)","+260(Zambia)","+255(Zanzibar)","+263(Zimbabwe)"};

    /**
     * Current interstitial, replaced by a new instance on every onResume. It is null until the
     * first resume, which is why showInterstitialAd checks for null before asking whether the ad
     * is loaded.
     */
    private InterstitialAd interstitialAd;

    /**
     * Builds a new Audience Network interstitial for the placement id kept in the string resource
     * fb_interstitial2, attaches a listener and starts an asynchronous load. The method returns at
     * once; whether the ad becomes available is found out later through isAdLoaded in
     * showInterstitialAd.
     */
    private void loadInterstitialAd() {
        // A fresh object is made on each call, so a load started on an earlier resume is no longer
        // reachable through this field once this line runs.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        // Every callback in this listener is empty, so display, dismissal, load success, errors,
        // clicks and impressions cause no change in this screen. In particular, a load error is
        // not retried, and navigation never waits for the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // Called when the full-screen ad appears; no state is changed here.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            // Called when the user closes the ad; the activity's own exit has already been started
            // by the caller, so nothing needs to happen here.
            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            // Load or display failure is ignored. showInterstitialAd then finds the ad not loaded
            // and skips showing it.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            // No action on a successful load; readiness is polled through isAdLoaded when the user
            // leaves instead of being pushed from here.
            @Override
            public void onAdLoaded(Ad ad) {
            }

            // Ad clicks need no handling in this screen.
            @Override
            public void onAdClicked(Ad ad) {
            }

            // Impression logging is left to the ad library.
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Starts the network request. Because it is asynchronous, an ad requested on this resume
        // may not be ready if the user leaves quickly.
        interstitialAd.loadAd();
    }
    /**
     * Shows the interstitial only when one exists and has finished loading; otherwise it does
     * nothing, so callers can invoke it on any exit path without checks of their own.
     */
    private void showInterstitialAd() {
        // The null test must come first: the && operator short-circuits, so isAdLoaded is never
        // called on a missing object.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Back-key exit. The ad is shown first and the default back behaviour, which finishes this
     * activity, runs right after.
     */
    @Override
    public void onBackPressed() {
        // Shown before super.onBackPressed so that the show request is made while this activity is
        // still running.
        showInterstitialAd();
        // Performs the normal back navigation; this runs whether or not an ad was shown.
        super.onBackPressed();
    }

    /**
     * Sets up the layout, the back control, the country spinner and its listener, the ad helper,
     * the find button and the card animation, in that order. All view lookups follow
     * setContentView, because findViewById returns views only from the layout already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must run first so the activity is fully initialised before the
        // content view is set.
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds fback, country_code, find, mobile_number and card2; each
        // lookup below depends on these ids being present in it.
        setContentView(R.layout.activity_search__number);

        // The back image is bound first so its click handler is in place with the rest of the
        // screen.
        backImage = findViewById(R.id.fback);
        // Tapping the image leaves the screen like the back key, but it calls finish before trying
        // to show the ad.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish only asks the system to close the activity; the method keeps running, so
                // the next line is still executed.
                finish();
                // Shows the interstitial if it is loaded. On the path where no ad is ready, the
                // tap just closes the screen.
                showInterstitialAd();
            }
        });

        // The spinner is bound before its adapter and listener are attached.
        countrySpinner = findViewById(R.id.country_code);
        // The adapter wraps the static countryNames array with the row layout
        // spinner_number_search. Each item is a String, so getSelectedItem().toString() in the
        // listener returns the label exactly as written in the array.
        ArrayAdapter countries_adapter = new ArrayAdapter<String>(this,
                R.layout.spinner_number_search, countryNames);
        // Setting the adapter fills the spinner; the first label, "+91(India)", becomes the
        // initial selection.
        countrySpinner.setAdapter(countries_adapter);
        // Maps the selected label to its code digits. The listener is attached after the adapter
        // so that it works on a populated list.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The position and id arguments are not used; each branch below reads the label again
            // through getSelectedItem and compares it with equalsIgnoreCase. Matching is by whole
            // string, ignoring letter case, and stops at the first equal branch. Example: choosing
            // "+358(Finland)" goes through every earlier test, fails each, then sets dialCode to
            // "358".
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Unknown entries leave the previous dial code unchanged.
                if(countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+91(India)")) {
                    // This test comes first and matches array index 0, so if the spinner reports
                    // its initial item, dialCode becomes "91" without any choice from the user.
                    dialCode = "91";
                } else if(countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+98(Iran)")){
                    // One of a few labels tested ahead of the alphabetical run. Because every
                    // label is compared as a whole string, testing a label earlier changes nothing
                    // except how many comparisons are made.
                    dialCode = "98";
                } else if(countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+39(Italy)")) {
                    dialCode = "39";
                } else if(countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+92(Pakistan)")){
                    dialCode="92";
                } else if(countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+44(UK)")) {
                    dialCode = "44";
                } else if(countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+57(Columbia)")) {
                    dialCode = "57";
                } else if(countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+60(Malaysia)")){
                    dialCode = "60";
                } else if(countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+64(New Zealand)")){
                    dialCode = "64";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+840(Abkhazia)")){
                    // From here the branches follow the array's alphabetical order. The code is
                    // the text between the plus sign and the opening parenthesis, without the
                    // plus. For "+840(Abkhazia)" that gives "840".
                    dialCode="840";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+93(Afghanistan)")){
                    dialCode="93";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+358(Aland Islands)")){
                    dialCode="358";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+355(Albania)")){
                    dialCode="355";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+213(Algeria)")){
                    dialCode="213";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(American Samoa)")){
                    // Many labels share "+1", so this value is assigned in many branches; dialCode
                    // alone cannot tell these places apart after selection.
                    dialCode="1";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+376(Andorra)")){
                    dialCode="376";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+244(Angola)")){
                    dialCode="244";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Anguilla)")){
                    dialCode="1";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+672(Antarctica)")){
                    // "672" is also assigned for the Australian External Territories and Norfolk
                    // Island entries, so several labels give the same dialCode.
                    dialCode="672";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Antigua and Barbuda)")){
                    dialCode="1";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+54(Argentina)")){
                    dialCode="54";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+374(Armenia)")){
                    dialCode="374";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+297(Aruba)")){
                    dialCode="297";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+247(Ascension)")){
                    dialCode="247";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+61(Australia)")){
                    // Australia and Christmas Island both give "61"; the shared value means the
                    // country name is lost once only dialCode is kept.
                    dialCode="61";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+672(Australian External Territories)")){
                    dialCode="672";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+43(Austria)")){
                    dialCode="43";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+994(Azerbaijan)")){
                    dialCode="994";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Bahamas)")){
                    dialCode="1";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+973(Bahrain)")){
                    dialCode="973";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+880(Bangladesh)")){
                    dialCode="880";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Barbados)")||countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Barbuda)")){
                    // This single branch covers two labels joined with ||, "+1(Barbados)" and
                    // "+1(Barbuda)". Both give "1", so joining them gives the same result as two
                    // separate branches.
                    dialCode="1";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+375(Belarus)")){
                    dialCode="375";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+32(Belgium)")){
                    dialCode="32";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+501(Belize)")){
                    dialCode="501";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+229(Benin)")){
                    dialCode="229";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Bermuda)")){
                    dialCode="1";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+975(Bhutan)")){
                    dialCode="975";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+591(Bolivia)")){
                    dialCode="591";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+599(Bonaire)")){
                    // "599" is also assigned for the Caribbean Netherlands, Curacao, French
                    // Antilles and Saba entries.
                    dialCode="599";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+387(Bosinia and Herzegovina)")){
                    dialCode="387";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+267(Botswana)")){
                    dialCode="267";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+55(Brazil)")){
                    dialCode="55";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+246(British indian ocean Trritory)")){
                    // Shares "246" with Diego Garcia; either label leaves the same three digits in
                    // dialCode.
                    dialCode="246";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(British Virgin Islands)")){
                    dialCode="1";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+673(Brunei)")){
                    dialCode="673";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+359(Bulgaria)")){
                    dialCode="359";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+226(Burkina Faso)")){
                    dialCode="226";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+95(Burma)")){
                    dialCode="95";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+257(Burundi)")){
                    dialCode="257";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+855(Cambodia)")){
                    dialCode="855";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+237(Cameroon)")){
                    dialCode="237";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Canada)")){
                    dialCode="1";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+238(Cape Verde)")){
                    dialCode="238";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+599(Caribbean Netherlands)")){
                    dialCode="599";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Cayman Islands)")){
                    dialCode="1";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+236(Central African Republic)")){
                    dialCode="236";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+235(Chad)")){
                    dialCode="235";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+64(Chatham Island, New Zealand)")){
                    // The label contains a comma and a space inside the parentheses. Since the
                    // whole string is compared, punctuation must match the array character for
                    // character, and only letter case may differ. The code is the same as New
                    // Zealand's.
                    dialCode="64";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+56(Chile)")){
                    dialCode="56";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+86(China)")){
                    dialCode="86";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+61(Christmas Island)")){
                    dialCode="61";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+891(Cocos(Keeling) Islands)")){
                    // The place name itself holds nested parentheses. That does not matter here,
                    // because the digits are written out as a literal and are not parsed from the
                    // label.
                    dialCode="891";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+57(Colombia)")){
                    dialCode="57";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+269(Comoros)")){
                    dialCode="269";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+242(Congo)")){
                    dialCode="242";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+243(Congo, Democratic Republic of the (Zaire))")){
                    // Another label with a comma and nested parentheses. Its digits, "243", are
                    // the same as those of the Democratic Republic of the congo entry, which has
                    // its own branch further down.
                    dialCode="243";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+682(Cook Islands)")){
                    dialCode="682";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+506(Costa Rica)")){
                    dialCode="506";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+225(Cote d'Ivoire)")){
                    // Same value as the Ivory Coast branch; the two labels stay separate entries
                    // in the list but give one code.
                    dialCode="225";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+385(Croatia)")){
                    dialCode="385";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+53(Cuba)")||countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+53(Guantanamo Bay)")){
                    // Covers Cuba and Guantanamo Bay in one test, both "53". Adding another label
                    // with this code can go into this condition or into a new branch with the same
                    // effect.
                    dialCode="53";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+599(Curacao)")){
                    dialCode="599";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+357(Cyprus)")){
                    dialCode="357";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+420(Czech Republic)")){
                    dialCode="420";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+243(Democratic Republic of the congo)")){
                    dialCode="243";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+45(Denmark)")){
                    dialCode="45";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+246(Diego Garcia)")){
                    dialCode="246";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+253(Djibouti)")){
                    dialCode="253";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Dominica)")||countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Dominican Republic)")){
                    // Dominica and the Dominican Republic are matched together and both give "1".
                    dialCode="1";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+670(East Timor)")){
                    // Same "670" as the Timor-Leste branch, one of several pairs where two
                    // spellings of a place give one code.
                    dialCode="670";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+56(Easter Island)")){
                    dialCode="56";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+593(Ecuador)")){
                    dialCode="593";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+20(Egypt)")){
                    dialCode="20";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+503(El salvador)")){
                    dialCode="503";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+8812(Ellipso)")){
                    // One of the longer codes, four digits. dialCode has no fixed length: here it
                    // ranges from one digit, for "7" or "1", up to five.
                    dialCode="8812";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+88213(EMSAT)")){
                    // Five digits, the longest value this chain assigns. Code that reads dialCode
                    // must accept any length from one to five.
                    dialCode="88213";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+240(Equatorial Guinea)")){
                    dialCode="240";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+291(Eritrea)")){
                    dialCode="291";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+372(Estonia)")){
                    dialCode="372";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+251(Ethiopia)")){
                    dialCode="251";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+500(Falkland islands)")){
                    dialCode="500";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+298(Faroe Islands)")){
                    dialCode="298";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+679(Fiji)")){
                    dialCode="679";
                } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+358(Finland)")){
                    dialCode="358";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+33(France)")){
                    dialCode="33";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+599(French Antilles)")){
                    dialCode="599";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+594(French Guiana)")){
                    dialCode="594";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+689(French Polynesia)")){
                    dialCode="689";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+241(Gabon)")){
                    dialCode="241";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+220(Gambia)")){
                    dialCode="220";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+970(Gaza Strip)")){
                    // "970" is also assigned for Palestine and the West Bank.
                    dialCode="970";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+995(Georgia)")){
                    dialCode="995";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+49(Germany)")){
                    dialCode="49";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+233(Ghana)")){
                    dialCode="233";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+350(Gibraltar)")){
                    dialCode="350";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+30(Greece)")){
                    dialCode="30";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+299(Greenland)")){
                    dialCode="299";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Grenada)")){
                    dialCode="1";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+590(Guadeloupe)")){
                    dialCode="590";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Guam)")){
                    dialCode="1";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+502(Guatemala)")){
                    dialCode="502";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+44(Guernsey)")){
                    // "44" is given here and for the Isle of Man, Jersey and the United Kingdom
                    // entries.
                    dialCode="44";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+224(Guinea)")){
                    dialCode="224";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+245(Guinea-Bissau)")){
                    dialCode="245";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+592(Guyana)")){
                    dialCode="592";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+509(Haiti)")){
                    dialCode="509";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+379(Holy See(Vatican City))")){
                    // The name contains nested parentheses, "Holy See(Vatican City)". As with
                    // Cocos, the match is on the whole label, so the inner parentheses need no
                    // special handling.
                    dialCode="379";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+504(Honduras)")){
                    dialCode="504";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+852(Hong Kong)")){
                    dialCode="852";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+36(Hungary)")){
                    dialCode="36";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+354(Iceland)")){
                    dialCode="354";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+62(Indonesia)")){
                    dialCode="62";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+964(Iraq)")){
                    dialCode="964";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+353(Ireland)")){
                    dialCode="353";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+44(Isle of Man)")){
                    dialCode="44";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+972(Israel)")){
                    dialCode="972";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+225(Ivory Coast)")){
                    dialCode="225";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Jamaica)")){
                    dialCode="1";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+81(Japan)")){
                    dialCode="81";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+44(Jersey)")){
                    dialCode="44";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+962(Jordan)")){
                    dialCode="962";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+7(Kazakhstan)")){
                    // A one-digit code, also used for Russia and South Ossetia.
                    dialCode="7";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+254(Kenya)")){
                    dialCode="254";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+686(Kiribati)")){
                    dialCode="686";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+383(Kosovo)")){
                    dialCode="383";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+965(Kuwait)")){
                    dialCode="965";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+996(Kyrgyzstan)")){
                    dialCode="996";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+856(Laos)")){
                    dialCode="856";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+371(Latvia)")){
                    dialCode="371";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+961(Lebanon)")){
                    dialCode="961";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+266(Lesotho)")){
                    dialCode="266";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+231(Liberia)")){
                    dialCode="231";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+218(Libya)")){
                    dialCode="218";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+423(Liechtenstein)")){
                    dialCode="423";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+370(Lithuania)")){
                    dialCode="370";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+352(Luxembourg)")){
                    dialCode="352";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+853(Macau)")){
                    dialCode="853";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+389(Macedonia)")){
                    dialCode="389";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+261(Madagascar)")){
                    dialCode="261";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+265(Malawi)")){
                    dialCode="265";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+960(Maldives)")){
                    dialCode="960";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+223(Mali)")){
                    dialCode="223";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+356(Malta)")){
                    dialCode="356";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+692(Marshall Islands)")){
                    dialCode="692";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+596(Martinique)")){
                    dialCode="596";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+222(Mauritania)")){
                    dialCode="222";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+230(Mauritius)")) {
                    dialCode = "230";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+262(Mayotte)")) {
                    dialCode = "262";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+52(Mexico)")) {
                    dialCode = "52";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+691(Micronesia)")) {
                    dialCode = "691";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+808(Midway Island)")) {
                    dialCode = "808";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(USA)")) {
                    // Labelled USA; the later "+1(United States)" branch also sets "1", so the two
                    // entries cannot be told apart by dialCode.
                    dialCode = "1";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+373(Moldova)")) {
                    dialCode = "373";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+377(Monaco)")) {
                    dialCode = "377";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+976(Mongolia)")) {
                    dialCode = "976";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+382(Montenegro)")) {
                    dialCode = "382";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Montserrat)")) {
                    dialCode = "1";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+212(Morocco)")) {
                    dialCode = "212";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+258(Mozambique)")) {
                    dialCode = "258";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+264(Namibia)")) {
                    dialCode = "264";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+674(Nauru)")) {
                    dialCode = "674";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+977(Nepal)")) {
                    dialCode = "977";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+31(Netherlands)")) {
                    dialCode = "31";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Nevis)")) {
                    dialCode = "1";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+687(New Caledonia)")) {
                    dialCode = "687";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+505(Nicaragua)")) {
                    dialCode = "505";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+227(Niger)")) {
                    dialCode = "227";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+234(Nigeria)")) {
                    dialCode = "234";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+683(Niue)")) {
                    dialCode = "683";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+672(Norfolk island)")) {
                    // Third label in this chain that gives "672".
                    dialCode = "672";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+850(North Korea)")) {
                    dialCode = "850";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Nothan Mariana Islands)")) {
                    dialCode = "1";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+47(Norway)")) {
                    dialCode = "47";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+968(Oman)")) {
                    dialCode = "968";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+680(Palau)")) {
                    dialCode = "680";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+970(Palestine)")) {
                    dialCode = "970";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+507(Panama)")) {
                    dialCode = "507";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+675(Papua New Guinea)")) {
                    dialCode = "675";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+595(Paruguay)")) {
                    dialCode = "595";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+51(Peru)")) {
                    dialCode = "51";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+63(Philippines)")) {
                    dialCode = "63";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+64(Pitcairn islands)")) {
                    // Pitcairn shares "64" with New Zealand and the Chatham Island entry.
                    dialCode = "64";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+48(Poland)")) {
                    dialCode = "48";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+351(Portugal)")) {
                    dialCode = "351";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Puerto Rico)")) {
                    dialCode = "1";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+974(Qatar)")) {
                    dialCode = "974";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+242(Republic of the congo)")) {
                    dialCode = "242";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+40(Romania)")) {
                    dialCode = "40";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+7(Russia)")) {
                    dialCode = "7";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+250(Rwanda)")) {
                    dialCode = "250";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+599(Saba)")) {
                    dialCode = "599";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+590(Saint Barthelemy)")) {
                    // Saint Barthelemy, Saint Martin and Guadeloupe all give "590".
                    dialCode = "590";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+290(Saint Helena)")) {
                    dialCode = "290";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Saint Kitts and Nevis)")||countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Saint Lucia)")) {
                    // Two labels in one condition, both "1", in the same way as the Barbados and
                    // Dominica pairs.
                    dialCode = "1";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+590(Saint Martin)")) {
                    dialCode = "590";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+508(Saint Pierre and Miquelon)")) {
                    dialCode = "508";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Saint Vincent and the Grenadines)")) {
                    dialCode = "1";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+685(Samoa)")) {
                    dialCode = "685";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+378(San Marino)")) {
                    dialCode = "378";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+239(Sao Tome and Principe)")) {
                    dialCode = "239";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+966(Saudi Arabia)")) {
                    dialCode = "966";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+221(Senegal)")) {
                    dialCode = "221";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+381(Serbia)")) {
                    dialCode = "381";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+248(Seychelles)")) {
                    dialCode = "248";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+232(Sierra Leone)")) {
                    dialCode = "232";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+65(Singapore)")) {
                    dialCode = "65";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+421(Slovakia)")) {
                    dialCode = "421";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+386(Slovenia)")) {
                    dialCode = "386";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+677(Solomon islands)")) {
                    dialCode = "677";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+252(Somalia)")) {
                    dialCode = "252";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+27(South Africa)")) {
                    dialCode = "27";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+82(South Korea)")) {
                    dialCode = "82";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+7(South Ossetia)")) {
                    // Third label that gives the one-digit "7".
                    dialCode = "7";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+211(South Sudan)")) {
                    dialCode = "211";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+34(Spain)")) {
                    dialCode = "34";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+94(Sri Lanka)")) {
                    dialCode = "94";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+249(Sudan)")) {
                    dialCode = "249";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+597(Suriname)")) {
                    dialCode = "597";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+47(Svalbard)")) {
                    // Svalbard shares "47" with Norway.
                    dialCode = "47";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+268(Swaziland)")) {
                    dialCode = "268";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+46(Sweden)")) {
                    dialCode = "46";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+41(Switzerland)")) {
                    dialCode = "41";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+963(Syria)")) {
                    dialCode = "963";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+886(Taiwan)")) {
                    dialCode = "886";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+992(Tajikistan)")) {
                    dialCode = "992";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+255(Tanzania)")) {
                    // Tanzania and Zanzibar both give "255".
                    dialCode = "255";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+66(Thailand)")) {
                    dialCode = "66";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+670(Timor-Leste)")) {
                    dialCode = "670";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+228(Togo)")) {
                    dialCode = "228";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+690(Tokelau)")) {
                    dialCode = "690";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+676(Tonga)")) {
                    dialCode = "676";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Trinidad and Tobago)")) {
                    dialCode = "1";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+290(Tristan da Cunha)")) {
                    // Shares "290" with Saint Helena.
                    dialCode = "290";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+216(Tunisia)")) {
                    dialCode = "216";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+90(Turkey)")) {
                    dialCode = "90";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+993(Turkmenistan)")) {
                    dialCode = "993";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(Turks and Caicos Islands)")) {
                    dialCode = "1";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+688(Tuvalu)")) {
                    dialCode = "688";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+256(Uganda)")) {
                    dialCode = "256";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+380(Ukraine)")) {
                    dialCode = "380";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+971(United Arab Emirates)")) {
                    dialCode = "971";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+44(United Kingdom)")) {
                    // The "44" value for this label; the branch's string must stay identical,
                    // apart from letter case, to the array entry "+44(United Kingdom)" for it to
                    // match.
                    dialCode = "44";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(United States)")) {
                    dialCode = "1";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+598(Uruguay)")) {
                    dialCode = "598";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+1(US Virgin Islands)")) {
                    dialCode = "1";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+998(Uzbekistan)")) {
                    dialCode = "998";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+678(Vanuatu)")) {
                    dialCode = "678";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+58(Venezuela)")) {
                    dialCode = "58";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+84(Vietnam)")) {
                    dialCode = "84";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+808(Wake Island, USA)")) {
                    // The label includes a comma and the text "USA". Only the whole string is
                    // compared, so these characters are part of the key. The value "808" is also
                    // given for Midway Island.
                    dialCode = "808";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+681(Wallis and Futuna)")) {
                    dialCode = "681";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+970(West Bank)")) {
                    // Last of the three labels that give "970".
                    dialCode = "970";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+967(Yemen)")) {
                    dialCode = "967";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+260(Zambia)")) {
                    dialCode = "260";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+255(Zanzibar)")) {
                    dialCode = "255";
                }else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase("+263(Zimbabwe)")) {
                    // Final branch. A label that matches none of the tests, including any entry
                    // added to countryNames without a branch here, falls through and leaves
                    // dialCode as it was.
                    dialCode = "263";
                }

            }

            // Called when the selection becomes empty; dialCode keeps its current value.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The find button and the number field are bound before the click handler that reads the
        // field is attached.
        findButton = findViewById(R.id.find);
        // Bound here and read only inside the click handler, so its content is taken at the moment
        // of the click.
        mobileNumberInput = findViewById(R.id.mobile_number);

        // The helper is built with this activity as its context; init is called before load, and
        // that order is kept here.
        adManager = new AdManager(Search_Number.this);
        // Initialisation comes before the load call below, which depends on it in this sequence.
        adManager.init();
        // Starts the helper's load once, during creation. Unlike the interstitial, it is not
        // reloaded in onResume.
        adManager.load();

        // On click, reads the number, and only when it is longer than four characters cuts it to
        // four, starts UserMapDetails and closes this screen. Shorter or empty input does nothing
        // visible: no message, no navigation. Example: "9876543210" gives phonePrefix "9876" and
        // the app moves on. "1234" leaves phonePrefix as "1234" and stays here.
        findButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent names the target screen only. No extras are added, so the chosen code
                // and number reach it through the static fields alone.
                Intent intent = new Intent(Search_Number.this, UserMapDetails.class);
                    // The whole text is stored before the length test, so phonePrefix is
                    // overwritten even when the test then fails.
                    phonePrefix = mobileNumberInput.getText().toString();
                    // Only numbers longer than four digits are searched, by their first four digits.
                    if (phonePrefix.length() > 4) {
                        // substring(0, 4) keeps characters at index 0 to 3. Example: "98765"
                        // becomes "9876". The characters are taken as typed, so spaces or other
                        // non-digits in the first four positions are kept.
                        phonePrefix = phonePrefix.substring(0, 4);
                        // Writes the four-character prefix to the debug log with an empty tag.
                        Log.d("", phonePrefix);
                            // Started only when the length test passes, after phonePrefix has been
                            // cut, so the next screen never sees the untrimmed text through this
                            // path.
                            startActivity(intent);

                        // Finishing after startActivity removes this screen from the back stack,
                        // so backing out of UserMapDetails does not return here. It also skips
                        // this screen's own ad-on-exit path.
                        Search_Number.this.finish();
                    }

            }
        });



        // Bound last, once the rest of the screen is set up.
        cardView = findViewById(R.id.card2);
        // Loads the bottomtoorigin animation resource using the application context, which is
        // enough for reading resources.
        Animation uptodown = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bottomtoorigin);
        // setAnimation only attaches the animation; it plays when the view is next drawn, which
        // happens as the activity first appears.
        cardView.setAnimation(uptodown);
    }

    /**
     * Runs each time the screen comes to the foreground, including the first time after onCreate,
     * so an interstitial is requested before the user can leave.
     */
    @Override
    protected void onResume() {
        // The superclass call must come first, as the framework requires for lifecycle methods.
        super.onResume();
        // Requests a new interstitial on every resume. Coming back to this screen from elsewhere
        // replaces the field with a fresh ad that must finish loading before showInterstitialAd
        // will show it.
        loadInterstitialAd();
    }

}
