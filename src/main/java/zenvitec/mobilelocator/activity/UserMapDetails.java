/*
 * Shows the result of a number trace. onCreate reads the static fields that Search_Number filled
 * in, scans the bundled CSV on the main thread, writes the result text and only then asks the map
 * fragment for its map. The matching row is kept in series so that onMapReady, which the map calls
 * later, can place the marker. The lookup finishes before getMapAsync is called, so series already
 * holds its final value when the map arrives.
 */
package zenvitec.mobilelocator.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import zenvitec.mobilelocator.R;

/**
 * Trace result. Search_Number leaves the dial code and the four-digit prefix in its static
 * fields; the pair is looked up in res/raw/mobile_series.csv and its circle is marked on the map.
 */
public class UserMapDetails extends AppCompatActivity implements OnMapReadyCallback {
    TextView resultText;
    /**
     * The matching row: dial code, prefix, operator, circle, latitude, longitude. Null when the
     * pair has none.
     */
    String[] series;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_map_details);
        resultText = findViewById(R.id.trace_result);
        // If Search_Number's fields were never set, both are null; equals against null is false
        // for every row, so the lookup gives null and the fallback text shows.
        series = findSeries(Search_Number.dialCode, Search_Number.phonePrefix);
        if (series != null) {
            // A row starting 91,9876 shows as "+91 9876: " followed by the operator and circle
            // cells.
            resultText.setText("+" + series[0] + " " + series[1] + ": " + series[2] + ", " + series[3]);
        } else {
            resultText.setText("No record for this number");
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The cast assumes activity_user_map_details holds a SupportMapFragment under R.id.map.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // No row, no marker: the map stays as it is.
        if (series == null) {
            return;
        }
        // Latitude and longitude come from the CSV as text; a cell that is not a number throws
        // NumberFormatException here.
        LatLng circle = new LatLng(Double.parseDouble(series[4]), Double.parseDouble(series[5]));
        googleMap.addMarker(new MarkerOptions().position(circle).title(series[3]));
        // moveCamera jumps straight to the circle with no animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(circle, 6));
    }

    /**
     * Reads the data file line by line and gives the first row whose dial code and prefix match.
     */
    private String[] findSeries(String dialCode, String prefix) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.mobile_series), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Plain split on commas: a quoted cell holding a comma gives more than six cells.
                // String.split also drops trailing empty cells, so a row with an empty longitude
                // has fewer than six. Both fail the length check below and are skipped.
                String[] row = line.split(",");
                if (row.length == 6 && row[0].equals(dialCode) && row[1].equals(prefix)) {
                    // The first match wins; later rows with the same dial code and prefix are
                    // never read.
                    return row;
                }
            }
        } catch (IOException e) {
            // A read failure ends the scan and falls through to null, which looks the same as no
            // match.
            e.printStackTrace();
        }
        return null;
    }
}
