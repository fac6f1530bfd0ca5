/*
 * Drives HomeActivity under Robolectric through its lifecycle and clicks. The tests cover the
 * manifest's launcher entry, the delayed interstitial that pause cancels, the five navigation
 * buttons, the contact picker round trip and whether the native ad container shows depending on
 * connectivity. Each test builds its own activity. ContactProvider answers content queries under
 * the test.contacts authority, which lets the picker result resolve to a known number.
 */
package zenvitec.mobilelocator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import zenvitec.mobilelocator.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The app's start: the launcher intent that the manifest declares. */
    @Test
    public void launcherIntentStartsHomeWithSixButtons() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null here would mean the manifest declares no launcher activity for the package.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        // The class is loaded by the name the launch intent carries rather than named directly, so
        // the test proves the manifest entry and not just that HomeActivity can be built.
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(home instanceof HomeActivity);
        for (int id : new int[]{R.id.tracecaller, R.id.gpstools, R.id.routfind, R.id.stdcodes, R.id.isdcodes, R.id.contact}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void pauseDropsThePendingInterstitialShow() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // After setup has run create through resume, a show runnable is waiting on home.handler.
        // Pause must remove it, so the show never fires once the screen is paused.
        assertTrue(home.handler.hasCallbacks(home.showAdRunnable));
        controller.pause();
        assertFalse(home.handler.hasCallbacks(home.showAdRunnable));
    }

    @Test
    public void navigationButtonsStartTheirScreens() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The contact button is left out because it starts a picker for a result, not a plain
        // screen; pickedContactIsDialled covers it.
        int[] buttons = {R.id.tracecaller, R.id.gpstools, R.id.routfind, R.id.stdcodes, R.id.isdcodes};
        Class<?>[] screens = {Search_Number.class, Gps_Tools_Menu_Activity.class, Find_Route.class,
                STD_Codes_List.class, ISD_Codes_List.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent its own click produced.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // getActivityInfo throws NameNotFoundException when the screen is not declared in the
            // manifest, so the test fails even though the intent was built.
            ActivityInfo declared = home.getPackageManager().getActivityInfo(started.getComponent(), 0);
            assertEquals(screens[i].getName(), declared.name);
        }
    }

    /** Answers a picked contact's URI with one row: its number and its type. */
    public static class ContactProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor uses whatever projection the activity asks for. The row below holds two
            // values, and MatrixCursor rejects a row whose length differs, so the query must ask
            // for exactly two columns: number first, then type.
            MatrixCursor cursor = new MatrixCursor(projection);
            // 2 is the value of the contacts Phone.TYPE_MOBILE constant.
            cursor.addRow(new Object[]{"+919876543210", 2});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedContactIsDialled() {
        // Registers the provider under test.contacts, so the content URI handed back below
        // resolves to it.
        Robolectric.setupContentProvider(ContactProvider.class, "test.contacts");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.contact).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // receiveResult delivers RESULT_OK to the activity's result handling as if the picker had
        // returned data row 7.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.contacts/data/7")));

        assertEquals("Selected", ShadowToast.getTextOfLatestToast());
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number goes into the tel: URI unchanged, plus sign included.
        assertEquals("tel:+919876543210", dial.getDataString());
    }

    @Test
    public void nativeAdContainerFollowsTheNetwork() {
        // Robolectric's default active network is connected.
        HomeActivity online = Robolectric.setupActivity(HomeActivity.class);
        // The first screen is built while the default network is still connected.
        assertEquals(View.VISIBLE, online.findViewById(R.id.native_ad_container).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the device reads as offline; only screens built after this
        // call see that.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity offline = Robolectric.setupActivity(HomeActivity.class);
        assertEquals(View.GONE, offline.findViewById(R.id.native_ad_container).getVisibility());
    }
}
