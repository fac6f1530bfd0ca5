/*
 * Reads two free-text places and opens a maps URL with a directions query through an ACTION_VIEW
 * intent, so whichever installed app handles the link shows the route. Nothing is checked first:
 * an empty field is encoded and sent as an empty parameter.
 */
package zenvitec.mobilelocator.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import zenvitec.mobilelocator.R;

/**
 * Route finder. The two places are handed to the phone's maps app as a directions request.
 */
public class Find_Route extends AppCompatActivity {
    EditText fromInput;
    EditText toInput;
    Button findButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_route);
        fromInput = findViewById(R.id.route_from);
        toInput = findViewById(R.id.route_to);
        // All three ids must exist in activity_find_route, or findViewById gives null and the
        // listener setup throws.
        findButton = findViewById(R.id.route_find);
        findButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // saddr is the start, daddr the destination, both URL-encoded.
                    String url = "https://maps.google.com/maps?saddr="
                            + URLEncoder.encode(fromInput.getText().toString(), "UTF-8")
                            + "&daddr=" + URLEncoder.encode(toInput.getText().toString(), "UTF-8");
                    // Uri.parse receives the string already encoded, so it is not escaped a second
                    // time; for example "Connaught Place, Delhi" travels as
                    // Connaught+Place%2C+Delhi.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this branch is not
                    // expected to run; if it did, the click would only log and nothing would open.
                    e.printStackTrace();
                }
            }
        });
    }
}
