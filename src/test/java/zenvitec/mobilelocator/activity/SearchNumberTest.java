/*
 * Robolectric checks of Search_Number. The country spinner writes the static dialCode; a long
 * number writes phonePrefix and hands over to UserMapDetails; a four-digit entry is refused; the
 * back arrow closes the screen. dialCode and phonePrefix are static, so their values carry over
 * between tests in the same process.
 */
package zenvitec.mobilelocator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import zenvitec.mobilelocator.R;

@RunWith(RobolectricTestRunner.class)
public class SearchNumberTest {

    private static void choose(Spinner spinner, String label) {
        // The label must match an entry of countryNames exactly, or indexOf gives -1. Idling then
        // runs the spinner's pending selection callback.
        spinner.setSelection(Arrays.asList(Search_Number.countryNames).indexOf(label));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countryChoiceSetsDialCode() {
        // Cleared first, so the 91 below can only come from the spinner's initial selection and
        // not from an earlier test.
        Search_Number.dialCode = null;
        Search_Number screen = Robolectric.setupActivity(Search_Number.class);
        Spinner spinner = screen.findViewById(R.id.country_code);
        assertEquals("+91(India)", spinner.getSelectedItem());
        assertEquals("91", Search_Number.dialCode);
        choose(spinner, "+808(Midway Island)");
        assertEquals("808", Search_Number.dialCode);
        choose(spinner, "+1(USA)");
        assertEquals("1", Search_Number.dialCode);
    }

    @Test
    public void findTracesALongNumberByItsPrefix() {
        Search_Number screen = Robolectric.setupActivity(Search_Number.class);
        ((EditText) screen.findViewById(R.id.mobile_number)).setText("9876543210");
        screen.findViewById(R.id.find).performClick();
        // The prefix is the number's first four digits: 9876543210 gives 9876.
        assertEquals("9876", Search_Number.phonePrefix);
        assertEquals(UserMapDetails.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The search screen finishes as the trace starts, so going back from the result skips it.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void findIgnoresFourDigits() {
        Search_Number screen = Robolectric.setupActivity(Search_Number.class);
        ((EditText) screen.findViewById(R.id.mobile_number)).setText("9876");
        screen.findViewById(R.id.find).performClick();
        // Four digits alone are not enough: no screen starts and this one stays open.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backArrowFinishes() {
        Search_Number screen = Robolectric.setupActivity(Search_Number.class);
        screen.findViewById(R.id.fback).performClick();
        assertTrue(screen.isFinishing());
    }
}
