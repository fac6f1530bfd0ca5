/*
 * Menu screen with no state of its own: each of three image views starts one map activity through
 * an explicit intent. This screen does not finish, so it stays on the back stack beneath the map
 * screen it opened.
 */
package zenvitec.mobilelocator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import zenvitec.mobilelocator.R;

/**
 * GPS tools menu. Three image buttons open the map screens: traffic, address search and street
 * view.
 */
public class Gps_Tools_Menu_Activity extends AppCompatActivity {
    ImageView trafficButton;
    ImageView addressButton;
    ImageView streetViewButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three ids must exist in activity_gps_tools_menu, or findViewById gives null and
        // setOnClickListener throws.
        setContentView(R.layout.activity_gps_tools_menu);
        trafficButton = findViewById(R.id.traffic);
        trafficButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context only supplies the package for the explicit component;
                // startActivity is this activity's own, so the new screen opens in the same task.
                startActivity(new Intent(getApplicationContext(), TrafficFinderMain.class));
            }
        });
        addressButton = findViewById(R.id.address);
        addressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), NewLocation_Address.class));
            }
        });
        streetViewButton = findViewById(R.id.streetview);
        streetViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Street_Panorma_View.class));
            }
        });
    }
}
