package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Places' PlaceAutocompleteFragment (android.app.Fragment). Google's place
 * search is not here: the submitted text is matched against a short list of known places.
 */
public class PlaceAutocompleteFragment extends Fragment {
    /** The known places; the first three have a street view panorama near them, the last two have none. */
    static final Place[] PLACES = {
            new Place("London Bridge", "London Bridge, London SE1 9DD, UK", new LatLng(51.5079, -0.0877)),
            new Place("Eiffel Tower", "Champ de Mars, 5 Avenue Anatole France, 75007 Paris, France", new LatLng(48.8584, 2.2945)),
            new Place("Taj Mahal", "Dharmapuri, Tajganj, Agra, Uttar Pradesh 282001, India", new LatLng(27.1751, 78.0421)),
            new Place("Gateway of India", "Apollo Bandar, Colaba, Mumbai, Maharashtra 400001, India", new LatLng(18.9220, 72.8347)),
            new Place("Mount Everest", "Mount Everest, Khumbu, Nepal", new LatLng(27.9881, 86.9250))};

    private EditText field;
    private CharSequence hint;
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        field = new EditText(inflater.getContext());
        field.setSingleLine(true);
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setHint(hint);
        field.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Every editor action submits, whatever its actionId, and is always reported as
                // handled.
                submit(view.getText().toString().trim());
                return true;
            }
        });
        return field;
    }

    /** The hint of the text field. */
    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (field != null) {
            field.setHint(hint);
        }
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    private void submit(String text) {
        if (listener == null) {
            return;
        }
        for (Place place : PLACES) {
            // The first place in PLACES whose name contains the text, case ignored, wins: "a"
            // gives Taj Mahal before Gateway of India, and empty text matches nothing.
            if (!text.isEmpty() && place.getName().toString().toLowerCase().contains(text.toLowerCase())) {
                listener.onPlaceSelected(place);
                return;
            }
        }
        // Reached on empty text or when no name matches.
        listener.onError(new Status(CommonStatusCodes.ERROR, "No place matches \"" + text + "\""));
    }
}
