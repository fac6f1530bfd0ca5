/*
 * Robolectric checks of TrafficFinderMain: the traffic checkbox, the map type spinner, location
 * fixes moving the camera and adding a marker, choices made before the map is ready, and the
 * permission request when location is not granted. fix and simulateFix are shared with
 * NewLocationAddressTest, which drives its own screen's listener the same way. This screen's map
 * is a framework MapFragment found through getFragmentManager, unlike the address screen's support
 * fragment.
 */
package zenvitec.mobilelocator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import zenvitec.mobilelocator.R;

@RunWith(RobolectricTestRunner.class)
public class TrafficFinderMainTest {

    private static GoogleMap map(TrafficFinderMain screen) {
        return ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map_traffic)).map;
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static TrafficFinderMain withLocationPermissions() {
        grantLocation();
        return Robolectric.setupActivity(TrafficFinderMain.class);
    }

    /**
     * The counter is static, so timestamps keep rising across tests and screens in the same
     * process.
     */
    private static long fixes;

    static Location fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // A minute apart, so no fix falls within the 1 ms minimum interval of the last one.
        fix.setElapsedRealtimeNanos(++fixes * 60000000000L);
        return fix;
    }

    /** Hands the screen's location listener a network fix. */
    static void simulateFix(Activity screen, double latitude, double longitude) {
        // The shadow LocationManager passes the fix only to listeners still registered with it, so
        // a destroyed screen that has removed its listener receives nothing.
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(latitude, longitude));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trafficCheckboxTogglesTheTrafficLayer() {
        TrafficFinderMain screen = withLocationPermissions();
        GoogleMap map = map(screen);
        assertTrue(map.trafficEnabled);
        // With permissions granted before startup, traffic and my-location are already on before
        // any click.
        assertTrue(map.myLocationEnabled);
        screen.findViewById(R.id.sample_traffic).performClick();
        assertFalse(map.trafficEnabled);
        screen.findViewById(R.id.sample_traffic).performClick();
        assertTrue(map.trafficEnabled);
    }

    @Test
    public void eachSpinnerLabelGivesItsOwnMapType() {
        TrafficFinderMain screen = withLocationPermissions();
        Spinner spinner = screen.findViewById(R.id.traffic_spinner);
        int[] types = {GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_HYBRID,
                GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_NONE};
        // The expected label is matched character for character, trailing space included.
        assertEquals("Sattelite Map ", spinner.getItemAtPosition(1));
        // Positions run 1 to 4 and end on 0, so switching back to normal from none is tested too,
        // not only the initial state.
        for (int position : new int[]{1, 2, 3, 4, 0}) {
            spinner.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(types[position], map(screen).mapType);
        }
    }

    @Test
    public void locationFixMovesTheCameraAndMarksIt() {
        TrafficFinderMain screen = withLocationPermissions();
        simulateFix(screen, 28.6139, 77.2090);
        GoogleMap map = map(screen);
        assertEquals(28.6139, map.cameraTarget.latitude, 1e-9);
        assertEquals(77.2090, map.cameraTarget.longitude, 1e-9);
        // The camera centres on the fix at zoom 17.
        assertEquals(17f, map.cameraZoom, 0f);
        assertEquals(1, map.markers.size());
        Marker marker = map.markers.get(0);
        assertEquals("My location", marker.title);
        // The marker uses the bluedot drawable, checked by its resource id.
        assertEquals(R.drawable.bluedot, marker.icon.resourceId);
        assertEquals(28.6139, marker.getPosition().latitude, 1e-9);
    }

    @Test
    public void fixesKeepTheUsersChoicesUntilTheScreenIsDestroyed() {
        grantLocation();
        ActivityController<TrafficFinderMain> controller = Robolectric.buildActivity(TrafficFinderMain.class).setup();
        TrafficFinderMain screen = controller.get();
        ((Spinner) screen.findViewById(R.id.traffic_spinner)).setSelection(1);
        screen.findViewById(R.id.sample_traffic).performClick();
        // Satellite and traffic off are chosen before any fix; the fix that follows must leave
        // both as chosen.
        shadowOf(Looper.getMainLooper()).idle();
        simulateFix(screen, 28.6139, 77.2090);
        GoogleMap map = map(screen);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType);
        assertFalse(map.trafficEnabled);

        controller.pause().stop().destroy();
        simulateFix(screen, 19.0760, 72.8777);
        // After destroy, a second fix leaves the camera on the first fix's 28.6139.
        assertEquals(28.6139, map.cameraTarget.latitude, 1e-9);
    }

    @Test
    public void choicesAndFixesBeforeTheMapIsReady() {
        grantLocation();
        // Only create has run: the checkbox click, the spinner choice and the fix all arrive
        // before the map is ready.
        ActivityController<TrafficFinderMain> controller = Robolectric.buildActivity(TrafficFinderMain.class).create();
        TrafficFinderMain screen = controller.get();
        screen.findViewById(R.id.sample_traffic).performClick();
        screen.onItemSelected(null, null, 2, 2);
        screen.onLocationChanged(fix(28.6139, 77.2090));
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap map = map(screen);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType);
        assertFalse(map.trafficEnabled);
        // Hybrid and traffic off are applied once the map arrives, but the early fix is not
        // replayed, so the camera never moved and cameraTarget stays null.
        assertNull(map.cameraTarget);
    }

    @Test
    public void withoutPermissionsItAsksAndStartsOnceGranted() {
        // No grant here, so the screen starts with traffic and my-location off and the normal map
        // type.
        TrafficFinderMain screen = Robolectric.setupActivity(TrafficFinderMain.class);
        GoogleMap map = map(screen);
        assertFalse(map.trafficEnabled);
        assertFalse(map.myLocationEnabled);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Request code 11 is the one passed back to onRequestPermissionsResult below.
        assertEquals(11, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        grantLocation();
        // Both result codes are 0, PackageManager.PERMISSION_GRANTED. The grant is also set in the
        // shadow first, so any later permission check agrees with the result array.
        screen.onRequestPermissionsResult(11, request.requestedPermissions, new int[]{0, 0});
        assertTrue(map.myLocationEnabled);
        assertTrue(map.trafficEnabled);
        simulateFix(screen, 28.6139, 77.2090);
        // Once granted, fixes move the camera as in a screen that had permission from the start.
        assertEquals(28.6139, map.cameraTarget.latitude, 1e-9);
    }
}
