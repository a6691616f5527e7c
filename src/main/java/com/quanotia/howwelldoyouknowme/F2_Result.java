/*
 * Shows the outcome text for a finished quiz, chosen by the point total in the "user_points"
 * extra. onCreate adds a banner ad, slides the three buttons in and reads the quiz prefix from
 * "quiz". It then loads five inclusive point ranges from integer resources named after that prefix
 * and shows the string resource of the first range that holds the total. Share sends that text
 * with the app's store listing link, and the other handlers open the quiz list, finish, or open
 * the developer's store page.
 */
package com.quanotia.howwelldoyouknowme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;

public class F2_Result extends AppCompatActivity {

    private Button mBack, mMoreQuizzes, mSharebtn;
    private String mQuiz, mResult;
    /**
     * Five pairs of lower and upper bounds, one pair per outcome, read from resources such as
     * prefix + "_first_first_point" and prefix + "_first_second_point".
     */
    private int mFfirst, mFsecond,mSfirst, mSsecond, mTfirst, mTsecond, mFofirst, mFosecond,mFifirst,mFisecond;
    private TextView mResultTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f2_result);
        getSupportActionBar().hide();

        /** Start AppLovin**/
        AppLovinAdView adView = new AppLovinAdView( AppLovinAdSize.BANNER, this );
        ViewGroup layout = findViewById( R.id.AppLovin_bannerE );
        layout.addView( adView );

        // For smaller displays, the default height is 50dp tall.
        // Tablets have a larger default banner height of 90dp for more visual impact.
        boolean isTablet = AppLovinSdkUtils.isTablet(this );
        int heightPx = AppLovinSdkUtils.dpToPx( this, isTablet ? 90 : 50 );
        adView.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,heightPx ) );

        adView.loadNextAd();

        /** Finish AppLovin**/

        mSharebtn = findViewById(R.id.shareBtn);
        mMoreQuizzes = findViewById(R.id.moreQuizzes);
        mBack = findViewById(R.id.back);

        // Each button starts 500 px to the left and animates by +500 back to translation 0, with
        // durations of 800, 900 and 1000 ms so they arrive one after another.
        mSharebtn.setTranslationX(-500);
        mMoreQuizzes.setTranslationX(-500);
        mBack.setTranslationX(-500);

        mSharebtn.animate().translationXBy(500).setDuration(800).start();
        mMoreQuizzes.animate().translationXBy(500).setDuration(900).start();
        mBack.animate().translationXBy(500).setDuration(1000).start();

        /**Start Quiz Name**/
        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();

        // The prefix comes from E2_Play's "quiz" extra and names every resource read below.
        mQuiz= bundle.getString("quiz");
        /**Finish Quiz Name**/

        mResultTxt = findViewById(R.id.resultTxt);

        // The total sent by E2_Play; getInt gives 0 if the key is absent.
        int userPoints = bundle.getInt("user_points");


        /**Start get question variables**/
        mFfirst = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_first_first_point", "integer", getPackageName()));

        mFsecond = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_first_second_point", "integer", getPackageName()));

        mSfirst = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_second_first_point", "integer", getPackageName()));

        mSsecond = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_second_second_point", "integer", getPackageName()));
        mTfirst = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_third_first_point", "integer", getPackageName()));

        mTsecond = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_third_second_point", "integer", getPackageName()));

        mFofirst = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_forth_first_point", "integer", getPackageName()));

        mFosecond = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_forth_second_point", "integer", getPackageName()));

        mFifirst = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_fifth_first_point", "integer", getPackageName()));

        mFisecond = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_fifth_second_point", "integer", getPackageName()));
        /**Finish get question variables**/

        Log.i("User result:", ""+userPoints);


        // Ranges are inclusive at both ends and tested in order, so where ranges overlap the
        // earlier one wins; e.g. with 0–20 and 21–40, a total of 25 picks the second result. If no
        // range holds the total, mResult keeps its null default.
        if (userPoints >= mFfirst && userPoints <= mFsecond){
            mResult = getResources().getString(getResources()
                    .getIdentifier(mQuiz + "_first_result", "string", getPackageName()));

        }
        else if (userPoints >= mSfirst && userPoints <= mSsecond){
            mResult = getResources().getString(getResources()
                    .getIdentifier(mQuiz + "_second_result", "string", getPackageName()));


        }
        else if (userPoints >= mTfirst && userPoints <= mTsecond){
            mResult = getResources().getString(getResources()
                    .getIdentifier(mQuiz + "_third_result", "string", getPackageName()));


        }
        else if (userPoints >= mFofirst && userPoints <= mFosecond){
            mResult = getResources().getString(getResources()
                    .getIdentifier(mQuiz + "_forth_result", "string", getPackageName()));

        }
        else if (userPoints >= mFifirst && userPoints <= mFisecond){
            mResult = getResources().getString(getResources()
                    .getIdentifier(mQuiz + "_fifth_result", "string", getPackageName()));


        }

        mResultTxt.setText(mResult);
    }

    public void Share (View view){
        Intent sharingintent = new Intent();
        sharingintent.setAction(Intent.ACTION_SEND);
        // The shared text joins the chosen result with a store listing link built from this app's
        // package name; the plain-text type lets any app that accepts text receive it.
        sharingintent.putExtra(Intent.EXTRA_TEXT,"My result is: " + mResult + "\n https://play.google.com/store/apps/details?id=" + getPackageName());
        sharingintent.setType("text/plain");
        startActivity(sharingintent);
    }

    public void moreQuizzesE(View view) {
        // Starts the quiz list on top of this screen without finishing it.
        Intent moreQuizzes = new Intent(this, C_Quizzes.class);
        startActivity(moreQuizzes);
    }


    public void back(View view) {
        // Only closes this screen; E2_Play has already finished itself, so going back returns to
        // the screen below it.
        F2_Result.this.finish();
    }


    public void DownloadQuizzes (View view){
        // Opens the developer's store page in whatever app handles the view intent.
        Intent web= new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
        startActivity(web);
    }
}
