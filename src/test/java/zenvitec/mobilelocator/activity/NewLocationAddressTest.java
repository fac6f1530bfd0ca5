/*
 * Robolectric checks of NewLocation_Address. A searched place becomes one marker whose click opens
 * an address panel; an unknown place changes nothing; the saved map type and then the spinner set
 * the map type; location fixes add a "my position" marker until the screen is destroyed. The tests
 * read state straight off the map fragment's GoogleMap fields. Location permissions are granted
 * before every test.
 */
package zenvitec.mobilelocator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import zenvitec.mobilelocator.R;

@RunWith(RobolectricTestRunner.class)
public class NewLocationAddressTest {

    @Before
    public void grantLocation() {
        // Runs before each test builds its activity, so permission checks made during setup
        // already pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static GoogleMap map(NewLocation_Address screen) {
        // This screen's map sits in the support fragment manager, unlike the autocomplete field in
        // search.
        return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).map;
    }

    /** Types the text into the autocomplete field and submits it. */
    static void search(android.app.Activity screen, int fragmentId, String text) {
        // The autocomplete fragment is looked up in the framework fragment manager and its view is
        // cast to EditText; the cast fails if the view is anything else.
        EditText field = (EditText) screen.getFragmentManager().findFragmentById(fragmentId).getView();
        field.setText(text);
        // IME_ACTION_SEARCH submits the text as the keyboard's search key would. Idling the main
        // looper then runs whatever the submit posted, so results are in place when search
        // returns.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchedPlaceIsMarkedAndItsMarkerShowsTheAddress() {
        NewLocation_Address screen = Robolectric.setupActivity(NewLocation_Address.class);
        search(screen, R.id.place_autocomplete_fragment, "eiffel");
        GoogleMap map = map(screen);
        assertEquals(1, map.markers.size());
        Marker marker = map.markers.get(0);
        String address = "Champ de Mars, 5 Avenue Anatole France, 75007 Paris, France";
        assertEquals(address, marker.title);
        // Only latitude is compared; the 1e-9 tolerance means the camera must land exactly on the
        // place, at zoom 15.
        assertEquals(48.8584, map.cameraTarget.latitude, 1e-9);
        assertEquals(15f, map.cameraZoom, 0f);

        View panel = screen.findViewById(R.id.searchLinear);
        assertEquals(View.GONE, panel.getVisibility());
        // onMarkerClick returning true consumes the click, so the map skips its default camera
        // move and info window.
        assertTrue(map.markerClickListener.onMarkerClick(marker));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(address, ((TextView) screen.findViewById(R.id.searchaddress)).getText().toString());
        screen.findViewById(R.id.searchclose).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void unknownPlaceLeavesTheMapAsItWas() {
        NewLocation_Address screen = Robolectric.setupActivity(NewLocation_Address.class);
        search(screen, R.id.place_autocomplete_fragment, "Atlantis");
        assertTrue(map(screen).markers.isEmpty());
        // A null cameraTarget means the camera never moved at all.
        assertNull(map(screen).cameraTarget);
    }

    @Test
    public void savedMapTypeHoldsOnceShownThenTheSpinnerChangesIt() {
        // Written before the activity exists, to preferences file "map" under key "maptype", so
        // the saved value is already there when the screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("map", 0).edit().putString("maptype", "terrain").commit();
        NewLocation_Address screen = Robolectric.setupActivity(NewLocation_Address.class);
        shadowOf(Looper.getMainLooper()).idle();
        Spinner spinner = screen.findViewById(R.id.traffic_spinner);
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map(screen).mapType);
        assertEquals("Terrain Map", spinner.getSelectedItem());
        // Position 1, the second label, must switch the map to satellite and replace the saved
        // terrain type.
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map(screen).mapType);
    }

    @Test
    public void firstLocationFixPlacesMyPositionUntilTheScreenIsDestroyed() {
        ActivityController<NewLocation_Address> controller = Robolectric.buildActivity(NewLocation_Address.class).setup();
        NewLocation_Address screen = controller.get();
        // The fix goes through the shared helper, which also idles the main looper.
        TrafficFinderMainTest.simulateFix(screen, 19.0760, 72.8777);
        GoogleMap map = map(screen);
        assertEquals(1, map.markers.size());
        assertEquals("my position", map.markers.get(0).title);
        assertEquals(19.0760, map.markers.get(0).getPosition().latitude, 1e-9);
        // This screen zooms to 10 on a fix, not the traffic screen's 17.
        assertEquals(10f, map.cameraZoom, 0f);

        controller.pause().stop().destroy();
        TrafficFinderMainTest.simulateFix(screen, 28.6139, 77.2090);
        // After destroy, a further fix must not add a marker, so the count stays at 1.
        assertEquals(1, map.markers.size());
    }

    @Test
    public void choiceAndFixBeforeTheMapIsReady() {
        // Only create has run, so the map is not ready when the choice and the fix arrive below.
        ActivityController<NewLocation_Address> controller = Robolectric.buildActivity(NewLocation_Address.class).create();
        NewLocation_Address screen = controller.get();
        // Position 2 gives hybrid; the choice must be kept and applied once the map arrives.
        screen.onItemSelected(null, null, 2, 2);
        // This early fix is given straight to the listener method; only the fix after start is
        // checked for its marker.
        screen.onLocationChanged(TrafficFinderMainTest.fix(19.0760, 72.8777));
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map(screen).mapType);
        TrafficFinderMainTest.simulateFix(screen, 19.0760, 72.8777);
        assertEquals("my position", map(screen).markers.get(0).title);
    }
}
