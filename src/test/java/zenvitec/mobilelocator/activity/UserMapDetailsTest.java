/*
 * Checks the number-trace screen with dial code 91: series 9876 must give the operator and circle
 * text, one marker and the camera on it, and series 1234 must give the no-record text and no
 * marker.
 */
package zenvitec.mobilelocator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zenvitec.mobilelocator.R;

@RunWith(RobolectricTestRunner.class)
public class UserMapDetailsTest {

    /**
     * Search_Number's fields are static, so they are set before setupActivity builds and resumes
     * the screen, and they stay set for later tests.
     */
    private static UserMapDetails trace(String dialCode, String prefix) {
        Search_Number.dialCode = dialCode;
        Search_Number.phonePrefix = prefix;
        return Robolectric.setupActivity(UserMapDetails.class);
    }

    /**
     * Reads the map field that the SupportMapFragment stub exposes, so markers and camera can be
     * checked directly.
     */
    private static GoogleMap map(UserMapDetails screen) {
        return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).map;
    }

    @Test
    public void knownSeriesShowsOperatorAndCircle() {
        UserMapDetails screen = trace("91", "9876");
        assertEquals("+91 9876: Airtel, Punjab", ((TextView) screen.findViewById(R.id.trace_result)).getText().toString());
        assertEquals(1, map(screen).markers.size());
        Marker marker = map(screen).markers.get(0);
        assertEquals("Punjab", marker.title);
        assertEquals(30.7333, marker.getPosition().latitude, 1e-9);
        assertEquals(76.7794, marker.getPosition().longitude, 1e-9);
        // Only the camera's latitude is checked, not its longitude or zoom.
        assertEquals(30.7333, map(screen).cameraTarget.latitude, 1e-9);
    }

    @Test
    public void unknownSeriesShowsNoRecord() {
        UserMapDetails screen = trace("91", "1234");
        assertEquals("No record for this number", ((TextView) screen.findViewById(R.id.trace_result)).getText().toString());
        assertTrue(map(screen).markers.isEmpty());
    }
}
