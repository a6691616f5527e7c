/*
 * Plays the points quiz from row 1 of the quiz list and checks what F2_Result receives and shows.
 * The total travels as "user_points" and the quiz tag as "quiz". Screens handles each tap, closing
 * any interstitial and letting the two-second move to the next question run, so a whole quiz is
 * just ten `choose` calls.
 */
package com.quanotia.howwelldoyouknowme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsQuizTest {


    /**
     * Opens F2_Result directly with a chosen total, without playing the quiz, to test the verdict
     * for one exact value.
     */
    private static F2_Result result(int points) {
        return Screens.open(F2_Result.class, new Intent().putExtra("user_points", points).putExtra("quiz", "friend"));
    }

    @Test
    public void wholeQuizAddsThePointsOfTheChosenRanks() throws Exception {
        Activity quiz = Screens.play(1);
        assertEquals("1/10", Screens.text(quiz, R.id.LevelTxt));
        // The banner container is expected to hold exactly one child, the banner view.
        assertEquals(1, ((ViewGroup) quiz.findViewById(R.id.AppLovin_bannerD)).getChildCount());
        int expected = 0;
        for (int stage = 0; stage < 10; stage++) {
            // The fifty-point choice where the question has one, else the twenty-point one.
            boolean five = quiz.findViewById(R.id.choice_five).getVisibility() == View.VISIBLE;
            expected += five ? 50 : 20;
            Screens.choose(quiz, five ? R.id.choice_five : R.id.choice_two);
        }
        // With `a` questions showing a fifth choice, 50a + 20(10 - a) = 320 gives a = 4. So four
        // of the ten questions offer the fifth choice and six do not.
        assertEquals(320, expected);

        // After the tenth choice the quiz starts F2_Result itself, and that intent carries the
        // summed points.
        Intent verdict = shadowOf(quiz).getNextStartedActivity();
        assertEquals(F2_Result.class.getName(), verdict.getComponent().getClassName());
        assertEquals(expected, verdict.getIntExtra("user_points", -1));
        assertEquals("friend", verdict.getStringExtra("quiz"));
        assertEquals("A loyal friend: people can count on you.",
                Screens.text(Screens.open(F2_Result.class, verdict), R.id.resultTxt));
    }

    @Test
    public void verdictIsTheOneWhoseRangeHoldsTheTotal() {
        // 160 and 320 give different verdicts, so the range boundaries lie between them and below
        // 500.
        assertEquals("A casual friend: fun to be around, but hard to reach.", Screens.text(result(160), R.id.resultTxt));
    }

    @Test
    public void resultButtonsShareOpenTheListAndTheStoreAndGoBack() {
        F2_Result result = result(500);
        String verdict = "A best friend: anyone would be lucky to have you.";

        result.findViewById(R.id.shareBtn).performClick();
        Intent share = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("My result is: " + verdict));

        result.findViewById(R.id.moreQuizzes).performClick();
        assertEquals(C_Quizzes.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // Index 5 in the back button's parent layout is expected to open the store's developer
        // page in a VIEW intent.
        Screens.press(result.findViewById(R.id.back), 5);
        Intent store = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/dev"));

        // Back is pressed last because it finishes the result screen.
        result.findViewById(R.id.back).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void interstitialAtStageTwoHoldsTheNextQuestionUntilClosed() throws Exception {
        // Two choices take the counter to 3/10. The third tap then brings up the interstitial,
        // which has to be closed before 4/10 appears.
        Activity quiz = Screens.play(1);
        Screens.choose(quiz, R.id.choice_one);
        Screens.choose(quiz, R.id.choice_one);
        Screens.assertAdHoldsUntilClosed(quiz, R.id.choice_one, R.id.LevelTxt);
    }
}
