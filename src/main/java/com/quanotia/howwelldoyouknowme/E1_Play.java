/*
 * Runs a two-player, ten-question quiz. The first player answers each question, and the tag of
 * each chosen button is stored per level. The second player then answers the same levels and
 * scores a point for each tag that matches. Question and choice texts come from string-array
 * resources looked up by the quiz name passed in the intent, and insertLevel fills the screen for
 * the current mLevel. A choice tap goes through UserChoosed, which may first show an interstitial
 * loaded at levels 3 and 6; treatUserChoice then records or scores it and either runs Animate,
 * which advances mLevel and calls insertLevel when the slide-out ends, or switches turns or opens
 * the result screen after level 10.
 */
package com.quanotia.howwelldoyouknowme;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

/*
The game activity
*/

public class E1_Play extends AppCompatActivity {

    private TextView mlevelNumberTxt, mQuestionTxt, mPlayerTurnTxt, mHelpTxt;
    private Button mChoiceOneBtn, mChoiceTwoBtn, mChoiceThreeBtn, mChoiceFourBtn, mChoiceFiveBtn;
    private LinearLayout mHelpLayout;
    private ScrollView mQuizLayout;
    /**
     * Current question, from 1 to 10; every array lookup uses mLevel-1.
     */
    private int mLevel = 1;
    /**
     * False while the first player answers and true once their tenth answer is stored; it selects
     * the question array and whether a tap is stored or scored.
     */
    private boolean mIsTheSecondTurn = false;

    /**
     * Parallel arrays indexed by level-1, so each needs at least 10 entries; an empty string in
     * the four or five arrays hides that button for the level.
     */
    private String[] mQuestionsPlayerOneArray,mQuestionsPlayerTwoArray, mChoiceOneArray,mChoiceTwoArray,mChoiceThreeArray,mChoiceFourArray,mChoiceFiveArray;

    private String mUserOne,mUserTwo;
    /**
     * The first player's chosen button tags ("1" to "5") by level index; only indices 0 to 9 are
     * written, and they are read back during the second turn.
     */
    private String[] mPlayerOneAnswersPositions = new String[20];
    /**
     * Count of second-turn taps matching the first player's stored tag, so it ends between 0 and
     * 10 and is passed to the result screen.
     */
    private int mUserPoints = 0;

    private AppLovinInterstitialAdDialog interstitialAd;
    private AppLovinAd loadedAd;
    /**
     * True only when an interstitial arrived while the level that requested it is still shown;
     * cleared at the start of every insertLevel.
     */
    private boolean mIsLoaded;

    /**
     * Levels at whose display an interstitial is requested, in both turns.
     */
    private int[] mInterstitialLevelsShown = {3,6};




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e1_play);

        getSupportActionBar().hide();   // hide support action bar

        // Fixed names are used when either stored name is null, so both names are replaced
        // together.
        if(D_Start.getPlayerOneName() != null && D_Start.getPlayerTwoName() != null){
            mUserOne=D_Start.getPlayerOneName();
            mUserTwo=D_Start.getPlayerTwoName();
        }else{
            mUserOne="Player one";
            mUserTwo="Player two";
        }


        AppLovinAdView adView = new AppLovinAdView( AppLovinAdSize.BANNER, this );
        FrameLayout mainLayout = findViewById( R.id.contentE );
        mainLayout.addView( adView );
        final boolean isTablet = AppLovinSdkUtils.isTablet( this );
        // The banner is 90 dp high on tablets and 50 dp otherwise, converted to pixels for the
        // layout params.
        final int heightPx = AppLovinSdkUtils.dpToPx( this, isTablet ? 90 : 50 );
        adView.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, heightPx ) );
        adView.loadNextAd();


        Bundle extra = getIntent().getExtras();
        // The quiz name prefixes every array name; for example, a name Q looks up
        // Q_Player_One_Questions, Q_Choice_One and so on.
        String quizName = extra.getString("Quiz Name");

        mQuestionsPlayerOneArray = getResources().getStringArray(getResources()
                                .getIdentifier(quizName+"_Player_One_Questions", "array", getPackageName()));

        mQuestionsPlayerTwoArray = getResources().getStringArray(getResources()
                                .getIdentifier(quizName+"_Player_Two_Questions", "array", getPackageName()));

        mChoiceOneArray=getResources().getStringArray(getResources()
                            .getIdentifier(quizName+"_Choice_One","array",getPackageName()));

        mChoiceTwoArray=getResources().getStringArray(getResources()
                            .getIdentifier(quizName+"_Choice_Two","array",getPackageName()));

        mChoiceThreeArray=getResources().getStringArray(getResources()
                            .getIdentifier(quizName+"_Choice_Three","array",getPackageName()));

        mChoiceFourArray=getResources().getStringArray(getResources()
                            .getIdentifier(quizName+"_Choice_Four","array",getPackageName()));

        mChoiceFiveArray=getResources().getStringArray(getResources()
                            .getIdentifier(quizName+"_Choice_Five","array",getPackageName()));


        //Initialize the variables
        mHelpLayout = findViewById(R.id.helpLayout);
        mHelpTxt = findViewById(R.id.helpTxt);
        mHelpTxt.setText(" \n " + mUserOne + "'s Turn" +
                "\n \n Answer the next 10 questions honestly." +
                " then "+ mUserTwo+" will try to guess your answers.\n");

        mQuizLayout = findViewById(R.id.quizLayout);
        mPlayerTurnTxt = findViewById(R.id.playerTurnTxt);
        mPlayerTurnTxt.setText(mUserOne + "'s Turn");

        //Find the question textView and choice Buttons
        mQuestionTxt = findViewById(R.id.questionTxt);
        mChoiceOneBtn = findViewById(R.id.ChoiceOneBtn);
        mChoiceTwoBtn = findViewById(R.id.ChoiceTwoBtn);
        mChoiceThreeBtn = findViewById(R.id.ChoiceThreeBtn);
        mChoiceFourBtn = findViewById(R.id.ChoiceFourBtn);
        mChoiceFiveBtn = findViewById(R.id.ChoiceFiveBtn);

        mlevelNumberTxt = findViewById(R.id.levelNumberTxt);

        // Fills level 1 of the first turn so the quiz is ready behind the help layout.
        insertLevel();

    }

    /**
     * Shows the question and choices for mLevel in the current turn and, at a level listed in
     * mInterstitialLevelsShown, starts loading an interstitial.
     */
    public void insertLevel(){
        mIsLoaded=false;

        for (int InterstitialLevel : mInterstitialLevelsShown) {
            if(mLevel == InterstitialLevel){

                final int adLevel = mLevel;
                AppLovinSdk.getInstance( this ).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                        @Override
                        public void adReceived( AppLovinAd ad ) {
                            loadedAd = ad;
                            // The load finishes asynchronously; comparing against the level
                            // captured at request time leaves mIsLoaded false if the player has
                            // already moved past that level.
                            mIsLoaded = mLevel == adLevel;
                        }

                        @Override
                        public void failedToReceiveAd( int errorCode ) {
                            mIsLoaded =false;
                        }
                    });

                Toast.makeText(E1_Play.this,"You might see an ad",Toast.LENGTH_SHORT).show();

                // Stops after the first match, so at most one request is made per level.
                break;
            }
        }



        // For example, level 3 shows "3/10".
        mlevelNumberTxt.setText(mLevel+"/10");


        // The (playerone) and (playertwo) placeholders are replaced with the names; for example,
        // first turn level 1 reads index 0 of the player-one array.
        if(!mIsTheSecondTurn)
            mQuestionTxt.setText(mQuestionsPlayerOneArray[mLevel-1].replace("(playerone)",mUserOne).replace("(playertwo)",mUserTwo));
        else  mQuestionTxt.setText(mQuestionsPlayerTwoArray[mLevel-1].replace("(playerone)",mUserOne).replace("(playertwo)",mUserTwo));

        //hide the optional fourth and fifth choices when they are empty
        if (mChoiceFourArray[mLevel-1].equals(""))
            mChoiceFourBtn.setVisibility(View.INVISIBLE);
        else
            mChoiceFourBtn.setVisibility(View.VISIBLE);

        if (mChoiceFiveArray[mLevel-1].equals(""))
            mChoiceFiveBtn.setVisibility(View.INVISIBLE);
        else
            mChoiceFiveBtn.setVisibility(View.VISIBLE);

        // Choices one to three are always visible; only four and five toggle with empty text.
        mChoiceOneBtn.setText(mChoiceOneArray[mLevel-1]);
        mChoiceTwoBtn.setText(mChoiceTwoArray[mLevel-1]);
        mChoiceThreeBtn.setText(mChoiceThreeArray[mLevel-1]);


        mChoiceFourBtn.setText(mChoiceFourArray[mLevel-1]);
        mChoiceFiveBtn.setText(mChoiceFiveArray[mLevel-1]);

    }

    /**
     * Handler for the help layout's button; it swaps the help layout for the quiz layout. After
     * the first turn mLevel is still 10, so it restarts at level 1 and loads the second turn's
     * first question; on the very first press mLevel is 1 and nothing is reloaded.
     */
    public void Ok(View view) {
        mQuizLayout.setVisibility(View.VISIBLE);
        mHelpLayout.animate().alpha(0.0f).setDuration(1000).start();
        mQuizLayout.animate().alpha(1.0f).setDuration(1000).start();

        mHelpLayout.setVisibility(View.INVISIBLE);

        if(mLevel==10){
            mLevel=1;
            insertLevel();
        }

    }

    /**
     * Click handler for the five choice buttons. When an interstitial is ready, the choice is
     * processed only after the ad is hidden; otherwise it is processed at once.
     */
    public void UserChoosed(final View view) {

        if(mIsLoaded) {
            interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance( this ), this );
            interstitialAd.showAndRender( loadedAd );
            interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {

                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    // The captured view carries the tapped button's tag through the ad display, so
                    // scoring uses the original tap.
                    treatUserChoice(view);
                }
            });

        }else
          treatUserChoice(view);

    }


    /**
     * Records or scores the tapped choice by its tag, then advances. For example, the first player
     * taps tag "3" at level 2, storing "3" at index 1; if the second player then taps "5", button
     * five flashes as wrong, button three flashes as right and no point is added.
     */
    public void treatUserChoice(View view){
        //get the user answer

          int currentLevel = mLevel-1;

        //play the animation to the correct choice button
        //------ if the user isn't the second player store the answer
        if(!mIsTheSecondTurn) {
            // Each choice button's tag, "1" to "5", identifies it; the same strings drive the
            // switches below.
            mPlayerOneAnswersPositions[currentLevel] = view.getTag().toString();


            //------ if the user is the second compare with the first player's stored answer
        }else if(mIsTheSecondTurn){
            // if the user was right
            if(mPlayerOneAnswersPositions[currentLevel].equals(view.getTag().toString())){
                // A matching tag earns the point, and only the tapped button flashes as right.
                mUserPoints++;

                /* get the current button which user pressed
                 * and give the button an animation
                 */

                switch(view.getTag().toString()) {

                    case "1":
                        RightAnswerAnimate(mChoiceOneBtn);
                        break;
                    case "2":
                        RightAnswerAnimate(mChoiceTwoBtn);
                        break;
                    case "3":
                        RightAnswerAnimate(mChoiceThreeBtn);
                        break;
                    case "4":
                        RightAnswerAnimate(mChoiceFourBtn);
                        break;
                    case "5":
                        RightAnswerAnimate(mChoiceFiveBtn);
                        break;

                }

            }else {
                //Just give a wrong animation

                switch(view.getTag().toString()) {

                    case "1":
                        WrongAnswerAnimate(mChoiceOneBtn);
                        break;
                    case "2":
                        WrongAnswerAnimate(mChoiceTwoBtn);
                        break;
                    case "3":
                        WrongAnswerAnimate(mChoiceThreeBtn);
                        break;
                    case "4":
                        WrongAnswerAnimate(mChoiceFourBtn);
                        break;
                    case "5":
                        WrongAnswerAnimate(mChoiceFiveBtn);
                        break;

                }

                //then give the right button an animation

                switch(mPlayerOneAnswersPositions[currentLevel]) {

                    case "1":
                        RightAnswerAnimate(mChoiceOneBtn);
                        break;
                    case "2":
                        RightAnswerAnimate(mChoiceTwoBtn);
                        break;
                    case "3":
                        RightAnswerAnimate(mChoiceThreeBtn);
                        break;
                    case "4":
                        RightAnswerAnimate(mChoiceFourBtn);
                        break;
                    case "5":
                        RightAnswerAnimate(mChoiceFiveBtn);
                        break;
                    }

            }

        }

        // take the user automatically to the next level
        if(mLevel<10)
            Animate();

            //terminate the game and give the user his/her result
        else{

            //if the second turn finish go to result activity
            if(mIsTheSecondTurn){
                //go to result
                Intent i = new Intent(E1_Play.this, F1_Result.class);

                // Only the score travels to the result screen; finish removes this activity, so
                // going back does not return to the finished quiz.
                i.putExtra("User Points",mUserPoints);
                startActivity(i);
                finish();

            //if the first turn finish
        }else{
                // After the first player's tenth answer, the help layout returns with the second
                // player's instructions; mLevel stays 10 until Ok resets it.
                mHelpLayout.setVisibility(View.VISIBLE);
                mQuizLayout.animate().alpha(0.0f).setDuration(1000).start();
                mHelpLayout.animate().alpha(1.0f).setDuration(1000).start();

                mQuizLayout.setVisibility(View.INVISIBLE);
                mPlayerTurnTxt.setText(mUserTwo + "'s Turn");
                mHelpTxt.setText(" \n " + mUserTwo + "'s Turn" +
                        "\n \n Respond to the same questions and try to get your answers to match "+ mUserOne+"'s \n");

                // From here on, taps are compared against the stored tags instead of being stored.
                mIsTheSecondTurn =true;
            }

        }




    }

    //give a right answer animation and restore the button original background
    public void RightAnswerAnimate(final Button RightButton) {
        // Colours the button as right, then restores the normal background 900 ms later through a
        // handler on the calling thread's looper, matching the base slide-out duration.
        RightButton.setBackgroundResource(R.drawable.button_right_answer);

        Handler handler = new Handler(Looper.myLooper());
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                RightButton.setBackgroundResource(R.drawable.app_button_background);
            }
        };

        int waitedTime = 900;
        handler.postDelayed(runnable,waitedTime);

    }

    //give a wrong answer animation and restore the button original background
    public void WrongAnswerAnimate(final Button WrongButton) {
        // Same timing as RightAnswerAnimate, using the wrong-answer background.
        WrongButton.setBackgroundResource(R.drawable.button_wrong_answer);

        Handler handler = new Handler(Looper.myLooper());
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                WrongButton.setBackgroundResource(R.drawable.app_button_background);
            }
        };

        int waitedTime = 900;
        handler.postDelayed(runnable,waitedTime);

    }

    /**
     * Fades the five buttons over 900 ms and slides them 1000 px right, with durations staggered
     * from 900 to 1500 ms. The listener sits on button five's 1500 ms slide, the longest, so the
     * next level loads only after every button has left.
     */
    public void Animate(){
        //move the buttons out, then reset them and load the next level
        int DURATION = 900;

        //fade animation
        mChoiceOneBtn.animate().alpha(0.0f) .setDuration(DURATION);
        mChoiceTwoBtn.animate().alpha(0.0f) .setDuration(DURATION);
        mChoiceThreeBtn.animate().alpha(0.0f) .setDuration(DURATION);
        mChoiceFourBtn.animate().alpha(0.0f) .setDuration(DURATION);
        mChoiceFiveBtn.animate().alpha(0.0f) .setDuration(DURATION);

        //move animation
        mChoiceOneBtn.animate().translationX(1000).setDuration(DURATION);
        mChoiceTwoBtn.animate().translationX(1000).setDuration(DURATION+100);
        mChoiceThreeBtn.animate().translationX(1000).setDuration(DURATION+300);
        mChoiceFourBtn.animate().translationX(1000).setDuration(DURATION+500);
        mChoiceFiveBtn.animate().translationX(1000).setDuration(DURATION+600)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Disabling the buttons stops another tap from scoring again or starting a
                        // second animation before the level changes.
                        mChoiceOneBtn.setEnabled(false);
                        mChoiceTwoBtn.setEnabled(false);
                        mChoiceThreeBtn.setEnabled(false);
                        mChoiceFourBtn.setEnabled(false);
                        mChoiceFiveBtn.setEnabled(false);

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // Translation, alpha and enabled state are all reset before the next level
                        // appears in the same place.
                        mChoiceOneBtn.setTranslationX(1f);
                        mChoiceTwoBtn.setTranslationX(1f);
                        mChoiceThreeBtn.setTranslationX(1f);
                        mChoiceFourBtn.setTranslationX(1f);
                        mChoiceFiveBtn.setTranslationX(1f);

                        mChoiceOneBtn.setAlpha(1f);
                        mChoiceTwoBtn.setAlpha(1f);
                        mChoiceThreeBtn.setAlpha(1f);
                        mChoiceFourBtn.setAlpha(1f);
                        mChoiceFiveBtn.setAlpha(1f);

                        mChoiceOneBtn.setEnabled(true);
                        mChoiceTwoBtn.setEnabled(true);
                        mChoiceThreeBtn.setEnabled(true);
                        mChoiceFourBtn.setEnabled(true);
                        mChoiceFiveBtn.setEnabled(true);

                        // Incrementing before insertLevel means level 9 leads to 10, after which
                        // treatUserChoice ends the turn instead of animating.
                        mLevel++;
                        insertLevel();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

    }


}
