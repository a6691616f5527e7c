/*
 * Shows a percentage derived from the "User Points" extra and counts it up on screen with a
 * CountDownTimer. onDestroy cancels the timer so it stops writing to the text after the screen
 * closes, and Back just finishes.
 */
package com.quanotia.howwelldoyouknowme;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class F1_Result extends AppCompatActivity {

    private int ResultByPercent, mShownPercent=0;

    private TextView mResultTxt;

    private CountDownTimer count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f1_result);
        getSupportActionBar().hide();

        mResultTxt = findViewById(R.id.mResultTxt);

        Bundle bundle = getIntent().getExtras();
        // Multiplies by 100 and then divides by 10, e.g. 5 points gives 50.
        ResultByPercent = (bundle.getInt("User Points")*100)/10;

        // Ticks once per percent, counting the shown value up to the result
        count = new CountDownTimer(ResultByPercent*ResultByPercent,ResultByPercent) {
            @Override
            public void onTick(long millisUntilFinished) {
                mShownPercent=mShownPercent+1;
                mResultTxt.setText(mShownPercent + "%");
            }


            @Override
            public void onFinish() {

                mResultTxt.setText(ResultByPercent + "%");

            }
        };

        count.start();



    }

    @Override
    protected void onDestroy() {
        count.cancel();
        super.onDestroy();
    }

    public void Back (View view){
        F1_Result.this.finish();
    }

}
