/*
 * Robolectric checks of Street_Panorma_View, which pairs a StreetViewPanorama with a map whose
 * pegman marker follows it. Geocoder is shadowed by KnownAddresses, so reverse lookups return
 * whatever list a test fills in; open() empties that list and builds a fresh screen before each
 * test. The tests cover the start position, place search with and without a panorama, dragging
 * markers to get an address, calls that arrive before the map is ready, and the full-screen
 * toggle.
 */
package zenvitec.mobilelocator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zenvitec.mobilelocator.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StreetPanoramaViewTest.KnownAddresses.class)
public class StreetPanoramaViewTest {

    /** Every Geocoder the screen makes answers with the addresses the test gives here. */
    @Implements(Geocoder.class)
    public static class KnownAddresses {
        /**
         * Static and shared by every Geocoder instance, so one test's addresses would reach the
         * next unless cleared; an empty list means no address is known.
         */
        static final List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    private Street_Panorma_View screen;

    @Before
    public void open() {
        // Cleared before the screen is built, so addresses added by an earlier test never reach
        // this one.
        KnownAddresses.addresses.clear();
        screen = Robolectric.setupActivity(Street_Panorma_View.class);
    }

    private GoogleMap map() {
        return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).map;
    }

    private StreetViewPanorama panorama() {
        // The panorama fragment sits in the framework fragment manager, the map in the support
        // one.
        return ((StreetViewPanoramaFragment) screen.getFragmentManager().findFragmentById(R.id.streetviewpanorama)).panorama;
    }

    private String shownAddress() {
        return ((TextView) screen.findViewById(R.id.streetlocationname)).getText().toString();
    }

    @Test
    public void panoramaOpensAtTheStartAndThePegmanFollowsIt() {
        LatLng panoramaAt = panorama().location.position;
        // A tolerance of 0.0005 degrees is allowed for the start position, not an exact value.
        assertEquals(51.5079, panoramaAt.latitude, 0.0005);
        assertEquals(-0.0877, panoramaAt.longitude, 0.0005);
        Marker pegman = map().markers.get(0);
        assertEquals(R.drawable.pegman, pegman.icon.resourceId);
        // Exact equality: the pegman stands where the panorama is, not merely near it.
        assertEquals(panoramaAt, pegman.getPosition());
    }

    @Test
    public void searchedPlaceWithAPanoramaMovesThere() {
        NewLocationAddressTest.search(screen, R.id.streetplace_autocomplete_fragment, "Taj");
        // One latitude, 27.1751, is checked in three places, the panorama, the camera target and
        // the pegman, which must all move together.
        assertEquals(27.1751, panorama().location.position.latitude, 1e-9);
        assertEquals(27.1751, map().cameraTarget.latitude, 1e-9);
        assertEquals(27.1751, map().markers.get(0).getPosition().latitude, 1e-9);
        assertEquals("Taj Mahal", shownAddress());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linearstreet).getVisibility());
    }

    @Test
    public void placeWithoutPanoramaLeavesADraggableMarker() {
        NewLocationAddressTest.search(screen, R.id.streetplace_autocomplete_fragment, "Everest");
        // With no panorama for the place, the screen shows the sorrystr toast, hides the street
        // panel and keeps the map panel.
        assertEquals(screen.getString(R.string.sorrystr), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.linearstreet).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linearMap).getVisibility());
        assertEquals(1, map().markers.size());
        Marker marker = map().markers.get(0);
        assertTrue(marker.draggable);

        // setPosition imitates the drag's end point before the listener is called by hand.
        marker.setPosition(new LatLng(27.98, 86.92));
        map().markerDragListener.onMarkerDragEnd(marker);
        // With no known address, the text falls back to the coordinates in the form
        // LAT:27.98,LNG:86.92.
        assertEquals("LAT:27.98,LNG:86.92", shownAddress());

        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, "Khumbu Glacier");
        address.setAddressLine(1, "Nepal");
        KnownAddresses.addresses.add(address);
        map().markerDragListener.onMarkerDragEnd(marker);
        // Every address line is followed by a newline, the last one too, so two lines give "Khumbu
        // Glacier\nNepal\n".
        assertEquals("Khumbu Glacier\nNepal\n", shownAddress());
    }

    @Test
    public void dragOfThePegmanShowsTheStreetAddress() {
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, "Eiffel Tower, Paris");
        KnownAddresses.addresses.add(address);
        Marker pegman = map().markers.get(0);
        pegman.setPosition(new LatLng(48.8584, 2.2945));
        map().markerDragListener.onMarkerDragEnd(pegman);
        // Unlike the plain marker's text above, the pegman's address shows with no trailing
        // newline.
        assertEquals("Eiffel Tower, Paris", shownAddress());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the panorama has followed the drop. Its latitude is read from the position
        // the panorama reports, 48.85837, not the dropped 48.8584.
        assertEquals(48.85837, panorama().location.position.latitude, 1e-9);
    }

    @Test
    public void panoramaAndPickBeforeTheMapIsReady() {
        ActivityController<Street_Panorma_View> controller = Robolectric.buildActivity(Street_Panorma_View.class).create();
        screen = controller.get();
        // A null location, as when no panorama exists, hides the street panel even while the map
        // is not ready.
        screen.onStreetViewPanoramaChange(null);
        assertEquals(View.GONE, screen.findViewById(R.id.linearstreet).getVisibility());
        // A panorama location and a search both arrive while only create has run; after start, the
        // map and the text must still show the search result.
        screen.onStreetViewPanoramaChange(new StreetViewPanoramaLocation(new LatLng(51.50795, -0.08765)));
        EditText field = (EditText) screen.getFragmentManager().findFragmentById(R.id.streetplace_autocomplete_fragment).getView();
        field.setText("Taj");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(27.1751, panorama().location.position.latitude, 1e-9);
        assertEquals(27.1751, map().cameraTarget.latitude, 1e-9);
        assertEquals("Taj Mahal", shownAddress());
    }

    @Test
    public void fullScreenButtonHidesAndShowsTheMap() {
        ImageView button = screen.findViewById(R.id.StreetfullScreen);
        View mapPanel = screen.findViewById(R.id.linearMap);
        button.performClick();
        // The first click hides the map panel and switches the icon to half_screen; the second
        // restores both.
        assertEquals(View.GONE, mapPanel.getVisibility());
        assertEquals(R.drawable.half_screen, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(View.VISIBLE, mapPanel.getVisibility());
        assertEquals(R.drawable.full_screen, shadowOf(button.getDrawable()).getCreatedFromResId());
    }
}
