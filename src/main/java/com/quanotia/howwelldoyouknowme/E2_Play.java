/*
 * Runs one question-and-answer quiz whose content comes from resources named after the "quiz"
 * intent extra, and sums the points of the chosen answers. onCreate shows a banner ad, loads the
 * question array, five parallel choice arrays and the point values, then calls insertData for
 * stage 0. Each tap goes to UserChoiceButton, which scores the answer. On every stage but the last
 * it advances mCurrentStage and runs Animate, sometimes after an interstitial ad; on the last
 * stage it hands the total to F2_Result instead. Animate's end callback calls insertData for the
 * new stage and enables the buttons again, so a question is only drawn after its index has been
 * advanced.
 */
package com.quanotia.howwelldoyouknowme;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

public class E2_Play extends AppCompatActivity {

    private Button mChoiceOneBtn, mChoiceTwoBtn, mChoiceThreeBtn, mChoiceFourBtn, mChoiceFiveBtn;
    private ImageView mQuestionImg, mChoiceOneImg, mChoiceTwoImg, mChoiceThreeImg, mChoiceFourImg, mChoiceFiveImg;
    /**
     * Parallel arrays indexed by mCurrentStage: the question text and one answer per tier. A match
     * in mTenChoices scores mLowPoint, up through mFiftyChoices scoring mSuperHighPoint, and an
     * empty entry in the third to fifth arrays hides that button.
     */
    private String[] mQuestions, mTenChoices, mTwentyChoices, mThirtyChoices, mFortyChoices, mFiftyChoices;
    /**
     * mCurrentStage is the zero-based index of the question on screen and mUserPoints is the
     * running total handed to F2_Result; the five point fields are the amounts added per tier.
     */
    private int mCurrentStage = 0, mUserPoints = 0, mHowManyQuestions, mLowPoint, mMediumPoint, mHighPoint;
    private int mVeryHighPoint, mSuperHighPoint;
    private TextView mQuestionTxt, mLevelTxt;
    String mQuiz;

    /**
     * True only when an interstitial arrived while the stage it was requested for was still
     * current; insertData sets it back to false first.
     */
    private boolean mShowAds;

    /**
     * The last interstitial received, shown by UserChoiceButton when mShowAds holds.
     */
    private AppLovinAd loadedAd;

    private AppLovinInterstitialAdDialog interstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e2_play);
        getSupportActionBar().hide();


        /** Start AppLovin**/
        AppLovinAdView adView = new AppLovinAdView( AppLovinAdSize.BANNER, this );
        ViewGroup layout = findViewById( R.id.AppLovin_bannerD );
        layout.addView( adView );

        // For smaller displays, the default height is 50dp tall.
        // Tablets have a larger default banner height of 90dp for more visual impact.
        boolean isTablet = AppLovinSdkUtils.isTablet(this );
        // dpToPx converts the chosen 90 or 50 dp to pixels for this screen's density, since
        // LayoutParams takes pixels.
        int heightPx = AppLovinSdkUtils.dpToPx( this, isTablet ? 90 : 50 );
        adView.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,heightPx ) );

        adView.loadNextAd();

        /** Finish AppLovin**/



        mQuestionTxt = findViewById(R.id.questionTxt);

        mQuestionImg = findViewById(R.id.questionImg);

        mChoiceOneBtn = findViewById(R.id.choice_one);
        mChoiceTwoBtn = findViewById(R.id.choice_two);
        mChoiceThreeBtn = findViewById(R.id.choice_three);
        mChoiceFourBtn = findViewById(R.id.choice_four);
        mChoiceFiveBtn = findViewById(R.id.choice_five);

        mChoiceOneImg = findViewById(R.id.img1);
        mChoiceTwoImg = findViewById(R.id.img2);
        mChoiceThreeImg = findViewById(R.id.img3);
        mChoiceFourImg = findViewById(R.id.img4);
        mChoiceFiveImg = findViewById(R.id.img5);

        mLevelTxt = findViewById(R.id.LevelTxt);

        /**Start Quiz Name**/
        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();

        // The quiz name is the prefix of every resource looked up below, e.g. a name of "q1" reads
        // "q1_questions", "q1_ten_points" and so on; the intent has to carry extras, as
        // X_QuizListAdapter supplies.
        mQuiz= bundle.getString("quiz");
        /**Finish Quiz Name**/

        /**Start get questions**/
        // The five choice arrays are indexed in step with mQuestions, so each needs at least
        // mHowManyQuestions entries.
        mQuestions = getResources().getStringArray(getResources()
                .getIdentifier(mQuiz + "_questions", "array", getPackageName()));

        mTenChoices = getResources().getStringArray(getResources()
                .getIdentifier(mQuiz + "_ten_points", "array", getPackageName()));

        mTwentyChoices = getResources().getStringArray(getResources()
                .getIdentifier(mQuiz + "_twenty_points", "array", getPackageName()));

        mThirtyChoices = getResources().getStringArray(getResources()
                .getIdentifier(mQuiz + "_thirty_points", "array", getPackageName()));

        mFortyChoices = getResources().getStringArray(getResources()
                .getIdentifier(mQuiz + "_forty_points", "array", getPackageName()));

        mFiftyChoices = getResources().getStringArray(getResources()
                .getIdentifier(mQuiz + "_fifty_points", "array", getPackageName()));
        /**Finish get questions**/

        /**Start Variables**/
        // The quiz length; insertData indexes every array with stages 0 to mHowManyQuestions - 1.
        mHowManyQuestions = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_how_many_questions", "integer", getPackageName()));

        // Points added per tier when the pressed text matches that tier's array, looked up with
        // the same quiz prefix.
        mLowPoint = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_low_point", "integer", getPackageName()));

        mMediumPoint = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_medium_point", "integer", getPackageName()));

        mHighPoint = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_high_point", "integer", getPackageName()));

        mVeryHighPoint = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_very_high_point", "integer", getPackageName()));

        mSuperHighPoint = getResources().getInteger(getResources()
                .getIdentifier(mQuiz + "_super_high_point", "integer", getPackageName()));
        /**Finish Variables**/

        insertData();
    }




    /**
     * Fills the screen for mCurrentStage: hides empty optional choices and sets the question, the
     * five button texts and the progress label. At stages 2, 5 and 8 it also starts loading an
     * interstitial. It is called once from onCreate and then from Animate's end callback, after
     * the stage has been advanced.
     */
    public void insertData (){

        /**Open Ads**/
         mShowAds=false;
        // Loading starts as the question at index 2, 5 or 8 appears, so the ad can be ready when
        // that question is answered and the stage moves on to 3, 6 or 9.
        if (mCurrentStage==2 || mCurrentStage==5 || mCurrentStage==8) {
            Toast.makeText(this, "You might see an ad", Toast.LENGTH_SHORT).show();
            // The stage is copied so the async callback can check that the user has not already
            // moved past this question; a late ad then leaves mShowAds false instead of appearing
            // on a different step.
            final int adStage = mCurrentStage;
            AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd ad) {
                    loadedAd = ad;
                    // E.g. requested at stage 2 and received while still at 2 gives true; received
                    // after a tap has advanced the stage to 3 gives false.
                    mShowAds = mCurrentStage == adStage;
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                    mShowAds = false;
                }
            });
        }

        // INVISIBLE rather than GONE keeps each button's space, so the layout does not shift
        // between questions; the first two choices are always shown.
        if (mThirtyChoices[mCurrentStage].equals(""))
            mChoiceThreeBtn.setVisibility(View.INVISIBLE);
        else
            mChoiceThreeBtn.setVisibility(View.VISIBLE);

        if (mFortyChoices[mCurrentStage].equals(""))
            mChoiceFourBtn.setVisibility(View.INVISIBLE);
        else
            mChoiceFourBtn.setVisibility(View.VISIBLE);

        if (mFiftyChoices[mCurrentStage].equals(""))
            mChoiceFiveBtn.setVisibility(View.INVISIBLE);
        else
            mChoiceFiveBtn.setVisibility(View.VISIBLE);

        mQuestionTxt.setText(mQuestions[mCurrentStage]);

        mChoiceOneBtn.setText(mTenChoices[mCurrentStage]);
        mChoiceTwoBtn.setText(mTwentyChoices[mCurrentStage]);
        mChoiceThreeBtn.setText(mThirtyChoices[mCurrentStage]);
        mChoiceFourBtn.setText(mFortyChoices[mCurrentStage]);
        mChoiceFiveBtn.setText(mFiftyChoices[mCurrentStage]);

        // Shows one-based progress, e.g. stage 0 of 10 questions reads "1/10" and the last stage
        // reads "10/10".
        mLevelTxt.setText((mCurrentStage+1) + "/" + mHowManyQuestions);
    }


    /**
     * Click handler for all five choice buttons. The buttons are disabled first so further taps
     * cannot score or advance twice while the ad or the animation runs; only Animate's end
     * callback enables them again.
     */
    public void UserChoiceButton (View view){

            mChoiceOneBtn.setEnabled(false);
            mChoiceTwoBtn.setEnabled(false);
            mChoiceThreeBtn.setEnabled(false);
            mChoiceFourBtn.setEnabled(false);
            mChoiceFiveBtn.setEnabled(false);



            // Looks the tapped button up by its id, which gives the same button the click came
            // from, so its text identifies the chosen answer.
            Button apressed = findViewById(view.getId());
            String answer = apressed.getText().toString();


            // Scoring compares text, highest tier first. If one answer text appears in several
            // arrays for this stage, the highest tier's points are added, and text that matches no
            // array adds nothing.
            if (answer.equals(mFiftyChoices[mCurrentStage])) {
                mUserPoints += mSuperHighPoint;
                Log.i("adding:", "" + mSuperHighPoint);

            } else if (answer.equals(mFortyChoices[mCurrentStage])) {
                mUserPoints += mVeryHighPoint;
                Log.i("adding:", ""+mVeryHighPoint);

            } else if (answer.equals(mThirtyChoices[mCurrentStage])) {
                mUserPoints += mHighPoint;
                Log.i("adding:", ""+mHighPoint);

            } else if (answer.equals(mTwentyChoices[mCurrentStage])) {
                mUserPoints += mMediumPoint;
                Log.i("adding:", ""+mMediumPoint);

            } else if (answer.equals(mTenChoices[mCurrentStage])) {
                mUserPoints += mLowPoint;
                Log.i("adding:", ""+mLowPoint);
            }




        // Advances while questions remain; e.g. with 10 questions, the tap at stage 9 skips this
        // branch and opens the result screen instead.
        if (mCurrentStage < mHowManyQuestions - 1){
            mCurrentStage++;
            // With an ad ready, the next question waits for it: Animate runs only from adHidden,
            // and the buttons stay disabled until then.
            if (mShowAds) {
                interstitialAd= AppLovinInterstitialAd.create(AppLovinSdk.getInstance( this ), this);
                interstitialAd.showAndRender(loadedAd);
                interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd ad) {

                    }

                    @Override
                    public void adHidden(AppLovinAd ad) {
                        Animate();
                    }

                });
            }
            else
            Animate();
        }
        else {

            // Passes the total under "user_points" and the quiz prefix under "quiz", the keys
            // F2_Result reads, then finishes so going back does not return to the completed quiz.
            Intent intent = new Intent(this,F2_Result.class);
            intent.putExtra("user_points",mUserPoints);
            intent.putExtra("quiz",mQuiz);

            startActivity(intent);
            E2_Play.this.finish();

        }
    }

    /**
     * Slides the question left and the buttons right by one button width plus 10 px, staggered
     * from 1000 to 1400 ms, then swaps in the next stage.
     */
    public void  Animate (){

        int animationDistance = mChoiceOneBtn.getWidth() +10;

        mQuestionTxt.animate().translationXBy(-animationDistance).setDuration(1000).start();

        mChoiceOneBtn.animate().translationXBy(animationDistance).setDuration(1000).start();

        mChoiceTwoBtn.animate().translationXBy(animationDistance).setDuration(1100).start();

        mChoiceThreeBtn.animate().translationXBy(animationDistance).setDuration(1200).start();

        mChoiceFourBtn.animate().translationXBy(animationDistance).setDuration(1300).start();

        // The listener sits on the fifth button because its 1400 ms animation ends last, so
        // onAnimationEnd fires after every slide has finished.
        mChoiceFiveBtn.animate().translationXBy(animationDistance).setDuration(1400).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // insertData runs first so the new texts are in place before the views snap back
                // to their original positions at translation 0.
                insertData();

                mQuestionTxt.setTranslationX(0);
                mChoiceOneBtn.setTranslationX(0);
                mChoiceTwoBtn.setTranslationX(0);
                mChoiceThreeBtn.setTranslationX(0);
                mChoiceFourBtn.setTranslationX(0);
                mChoiceFiveBtn.setTranslationX(0);

                mChoiceOneBtn.setEnabled(true);
                mChoiceTwoBtn.setEnabled(true);
                mChoiceThreeBtn.setEnabled(true);
                mChoiceFourBtn.setEnabled(true);
                mChoiceFiveBtn.setEnabled(true);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();

    }
}
