/*
 * Robolectric checks of the simple tool screens: the GPS menu's three buttons, the directions URL
 * built by Find_Route, and the two code lists. Both code screens share one layout and so one list
 * id.
 */
package zenvitec.mobilelocator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import zenvitec.mobilelocator.R;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Test
    public void gpsMenuOpensTheMapScreens() {
        Gps_Tools_Menu_Activity menu = Robolectric.setupActivity(Gps_Tools_Menu_Activity.class);
        int[] buttons = {R.id.traffic, R.id.address, R.id.streetview};
        Class<?>[] screens = {TrafficFinderMain.class, NewLocation_Address.class, Street_Panorma_View.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes each intent off the queue, so each pass sees only its
            // own click's result.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void findRouteAsksForDirections() {
        Find_Route route = Robolectric.setupActivity(Find_Route.class);
        ((EditText) route.findViewById(R.id.route_from)).setText("Connaught Place, Delhi");
        ((EditText) route.findViewById(R.id.route_to)).setText("India Gate");
        route.findViewById(R.id.route_find).performClick();
        Intent view = shadowOf(route).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri url = view.getData();
        // getQueryParameter decodes, so the typed text must come back unchanged.
        assertEquals("Connaught Place, Delhi", url.getQueryParameter("saddr"));
        assertEquals("India Gate", url.getQueryParameter("daddr"));
        // The raw query shows form encoding: a space becomes + and a comma becomes %2C.
        assertTrue(url.getEncodedQuery().contains("saddr=Connaught+Place%2C+Delhi"));
    }

    private static List<Object> items(Activity screen) {
        // Both code screens use R.id.codes_list, so one helper reads either list.
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.codes_list)).getAdapter();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    @Test
    public void codeListsShowKnownCodes() {
        // Only membership is checked, so the order of the resource array does not matter.
        assertTrue(items(Robolectric.setupActivity(STD_Codes_List.class)).contains("Delhi - 011"));
        assertTrue(items(Robolectric.setupActivity(ISD_Codes_List.class)).contains("+91(India)"));
    }
}
