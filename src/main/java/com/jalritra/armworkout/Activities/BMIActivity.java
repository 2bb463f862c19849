/*
 * Calculates body mass index from a height and a weight typed in with unit spinners, and shows the
 * value with a category label. The calculate button shows an interstitial ad when one is ready and
 * runs the calculation only after it is dismissed; otherwise it calculates at once. A banner is
 * loaded into a container that becomes visible once the banner loads. onCreate must run initViews
 * before creating the interstitial, and onDestroy releases both ad objects.
 */
package com.jalritra.armworkout.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalritra.armworkout.R;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.List;

public class BMIActivity extends AppCompatActivity {
    EditText heightInput, weightInput;
    Spinner heightUnitSpinner, weightUnitSpinner;
    Button calculateButton;
    TextView categoryText;
    TextView resultText;
    /**
     * Order matters: calculateBmi reads spinner positions, treating position 1 as Inch or Pound
     * and any other position as Cm or Kilogram.
     */
    List <String> heightUnits;
    List <String> weightUnits;
    LinearLayout adContainer;
    private MoPubView bannerView;
    /**
     * Created in onCreate after initViews has set the click listener; the listener reads it only
     * when clicked, which is after onCreate has assigned it.
     */
    private MoPubInterstitial interstitialAd;

    private void initViews() {

        heightInput = findViewById(R.id.edt_height);
        weightInput = findViewById(R.id.edt_weight);
        heightUnitSpinner = findViewById(R.id.height_spinner);
        weightUnitSpinner = findViewById(R.id.weight_spinner);
        calculateButton = findViewById(R.id.btn_bmi);
        categoryText = findViewById(R.id.txt_mean_result);
        resultText = findViewById(R.id.txt_result);
        heightUnits = new ArrayList<>();
        weightUnits = new ArrayList<>();

        heightUnits.add("Cm");
        heightUnits.add("Inch");
        weightUnits.add("Kilogram");
        weightUnits.add("Pound");

        // Both spinners share the same dropdown item layout and show the unit lists in their
        // insertion order.
        ArrayAdapter <String> heightAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, heightUnits);
        ArrayAdapter <String> weightAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, weightUnits);

        weightUnitSpinner.setAdapter(weightAdapter);
        heightUnitSpinner.setAdapter(heightAdapter);

        // Position 0 is the metric unit, so a user who never touches the spinners gets Cm and
        // Kilogram.
        weightUnitSpinner.setSelection(0);
        heightUnitSpinner.setSelection(0);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a ready ad, the calculation is deferred to onInterstitialDismissed, so the
                // result appears only after the ad closes.
                if(interstitialAd.isReady()) {
                    interstitialAd.show();
                } else{
                    calculateBmi();
                }
            }
        });
    }

    private void calculateBmi() {
        // Empty or whitespace-only input gets its field's toast; other text that is not a number
        // gets "Enter a number".
        if(heightInput.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Enter your height", Toast.LENGTH_SHORT).show();
        } else if(weightInput.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Enter your weight", Toast.LENGTH_SHORT).show();
        } else {
            float height, weight;
            // Both fields are parsed in one try, so a bad value in either field gives the same
            // toast and leaves the result views unchanged.
            try {
                height = Float.parseFloat(heightInput.getText().toString());
                weight = Float.parseFloat(weightInput.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Enter a number", Toast.LENGTH_SHORT).show();
                return;
            }
            int h_unitPosition = heightUnitSpinner.getSelectedItemPosition();
            int w_unitPosition = weightUnitSpinner.getSelectedItemPosition();

            // Pounds to kilograms, e.g. 143.3 / 2.2046 ≈ 65.0 kg.
            if(w_unitPosition == 1) {
                weight = (float) (weight/2.20460);
            }

            // Inches to centimetres, e.g. 67 × 2.54 = 170.18 cm.
            if(h_unitPosition == 1) {
                height = (float) (height * 2.54);
            }

            // Centimetres to metres, since the formula is kilograms over metres squared.
            height = height/100;

            // Example: 65 kg and 170 cm give 65 / (1.7 × 1.7) = 65 / 2.89 ≈ 22.49, shown as
            // "22.49".
            float bmi = weight / (height * height);
            resultText.setText("Your BMI is: " + String.format("%.2f", bmi));
            String output = "This is mean you are: ";

            // Four bands map to indexes: below 18.5 → 0, 18.5 up to 25 → 1, 25 up to 30 → 2, 30
            // and above → 3; the 22.49 example lands on 1.
            int index = 0;
            if (bmi<18.5)
                index =0;
            else if ((bmi>=18.5)&&(bmi<25))
                index =1;
            else if (!(bmi<25)&&!(bmi>=30))
                index =2;
            else
                index =3;
            // list_bmi_result needs at least four entries, one per band, or index 3 is out of
            // range.
            output += getResources().getStringArray(R.array.list_bmi_result)[index];
            categoryText.setText(output);
            // Hiding uses the height field's window token; both fields share one window, so this
            // closes the keyboard whichever field had focus.
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            //Hide the keyboard.
            imm.hideSoftInputFromWindow(heightInput.getWindowToken(), 0);

        }
    }
    /**
     * The ad container becomes visible only on a successful load; a failed load leaves its
     * visibility unchanged.
     */
    private void loadBanner() {
        adContainer = findViewById(R.id.native_ad_container);
        bannerView = findViewById(R.id.moView);
        bannerView.setAdUnitId(getString(R.string.mo_banner));
        bannerView.loadAd();

        bannerView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                adContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

            }

            @Override
            public void onBannerClicked(MoPubView banner) {

            }

            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        loadBanner();

        // Created after initViews, which is safe because the calculate listener reads this field
        // only when tapped.
        interstitialAd = new MoPubInterstitial(this, getString(R.string.mo_interstial));

        interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                System.out.println("INT==1");
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                System.out.println("INT==2");
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                System.out.println("INT==3");
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                System.out.println("INT==4");
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                // Loading a new ad before calculating lets a later click show another
                // interstitial.
                interstitialAd.load();
                System.out.println("INT==5");
                calculateBmi();
            }
        });

        interstitialAd.load();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Both ad objects are destroyed before super.onDestroy, while the activity still exists.
        bannerView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
