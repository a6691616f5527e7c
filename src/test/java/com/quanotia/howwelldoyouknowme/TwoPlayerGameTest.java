/*
 * Plays the two-player quiz from list row 0, through name entry on D_Start, into E1_Play. The
 * first player answers ten levels, the second player then guesses them, and F1_Result receives the
 * number of matches. D_Start keeps the names in static fields that E1_Play reads, so one test
 * clears them by reflection to copy a restarted process. Help text must be confirmed with `ok`
 * before each player's round.
 */
package com.quanotia.howwelldoyouknowme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayerGameTest {

    /**
     * Full games use only the first three entries, through `level % 3`.
     */
    private static final int[] CHOICES = {R.id.ChoiceOneBtn, R.id.ChoiceTwoBtn, R.id.ChoiceThreeBtn,
            R.id.ChoiceFourBtn, R.id.ChoiceFiveBtn};

    /** From the quiz list's Play through D_Start, with the names typed in. */
    private static E1_Play startGame() throws Exception {
        Activity start = Screens.play(0);
        EditText playerOne = start.findViewById(R.id.playerOneTxt);
        playerOne.setText("Ann");
        ((EditText) start.findViewById(R.id.playerTwoTxt)).setText("Bob");
        // The view at index 2 in the name field's layout is pressed as the start button. It stores
        // both names and starts E1_Play with the quiz tag.
        Screens.press(playerOne, 2);
        E1_Play game = (E1_Play) Screens.next(start);
        ok(game);
        return game;
    }

    private static void ok(E1_Play game) {
        // Index 1 beside the help text is the button that closes it. Until it is pressed the
        // round's first question is not playable.
        Screens.press(game.findViewById(R.id.helpTxt), 1);
    }

    private static int background(View button) {
        // Gives the drawable resource the background was inflated from, so colours are compared as
        // resource ids.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void startHandsTheNamesAndTheQuizOnToTheGame() throws Exception {
        E1_Play game = startGame();
        assertEquals("Ann", D_Start.getPlayerOneName());
        assertEquals("Bob", D_Start.getPlayerTwoName());
        assertEquals("Ann's Turn", Screens.text(game, R.id.playerTurnTxt));
        assertEquals("What is your favourite season?", Screens.text(game, R.id.questionTxt));
        assertEquals(1, ((ViewGroup) game.findViewById(R.id.contentE)).getChildCount());
    }

    @Test
    public void gameReopenedWithoutNamesUsesTheDefaultNames() throws Exception {
        // As when the app's process is restarted on the game screen: D_Start's names are gone.
        for (String name : new String[] {"mPlayerOneName", "mPlayerTwoName"}) {
            // The name fields are static and outlive each activity, so they are set to null here
            // instead of keeping names a previous test typed.
            Field field = D_Start.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        E1_Play game = Screens.open(E1_Play.class, new Intent().putExtra("Quiz Name", "couple"));
        assertEquals("Player one's Turn", Screens.text(game, R.id.playerTurnTxt));
    }

    @Test
    public void wholeGameEndsInTheShareOfMatchedAnswers() throws Exception {
        E1_Play game = startGame();
        // Ann answers first, second, third, first and so on; after her tenth level the turn passes
        // to Bob.
        for (int level = 0; level < 10; level++) Screens.choose(game, CHOICES[level % 3]);
        assertEquals("Bob's Turn", Screens.text(game, R.id.playerTurnTxt));

        ok(game);
        assertEquals("1/10", Screens.text(game, R.id.levelNumberTxt));
        assertEquals("What is Ann's favourite season?", Screens.text(game, R.id.questionTxt));
        // Bob matches Ann on the first seven levels and misses the last three.
        for (int level = 0; level < 10; level++) {
            // For the first seven levels Bob taps the same index as Ann. After that `(level + 1) %
            // 3` is always a different one of the three buttons, so 7 guesses match and 3 miss.
            Screens.choose(game, CHOICES[level < 7 ? level % 3 : (level + 1) % 3]);
        }

        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(F1_Result.class.getName(), result.getComponent().getClassName());
        assertEquals(7, result.getIntExtra("User Points", -1));
        assertTrue(game.isFinishing());
    }

    @Test
    public void resultCountsUpToTheShare() throws Exception {
        // Seven matches out of ten levels are expected to show as 70%.
        F1_Result result = Screens.open(F1_Result.class, new Intent().putExtra("User Points", 7));
        Screens.idle(700);
        // After 700 ms the count is still part way, strictly between 0 and 70; after another 5000
        // ms it has stopped at 70%.
        int shown = Integer.parseInt(Screens.text(result, R.id.mResultTxt).replace("%", ""));
        assertTrue(shown > 0 && shown < 70);
        Screens.idle(5000);
        assertEquals("70%", Screens.text(result, R.id.mResultTxt));

        // Index 1 beside the result text is the button that finishes the screen.
        Screens.press(result.findViewById(R.id.mResultTxt), 1);
        assertTrue(result.isFinishing());
    }

    @Test
    public void guessesFlashTheRightAndWrongButtonsAndEmptyChoicesAreHidden() throws Exception {
        E1_Play game = startGame();
        for (int level = 0; level < 10; level++) Screens.choose(game, R.id.ChoiceOneBtn);
        ok(game);

        Button first = game.findViewById(R.id.ChoiceOneBtn), second = game.findViewById(R.id.ChoiceTwoBtn);
        // Ann picked the first choice, so Bob's wrong tap turns his button red and marks the first
        // one green. Both go back to the normal background once the 2000 ms delay has passed.
        second.performClick();
        assertEquals(R.drawable.button_wrong_answer, background(second));
        assertEquals(R.drawable.button_right_answer, background(first));
        Screens.idle(2000);
        assertEquals(R.drawable.app_button_background, background(second));
        assertEquals(R.drawable.app_button_background, background(first));

        // A right guess only marks the tapped button green, and then the level moves on.
        first.performClick();
        assertEquals(R.drawable.button_right_answer, background(first));
        Screens.idle(2000);

        // Level 3 offers four choices, level 4 three.
        assertEquals("3/10", Screens.text(game, R.id.levelNumberTxt));
        assertEquals(View.VISIBLE, game.findViewById(R.id.ChoiceFourBtn).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.ChoiceFiveBtn).getVisibility());
        // Passing level 3 shows that the fourth button is hidden again for level 4.
        Screens.choose(game, R.id.ChoiceOneBtn);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.ChoiceFourBtn).getVisibility());
    }

    @Test
    public void interstitialAtLevelThreeHoldsTheAnswerUntilClosed() throws Exception {
        E1_Play game = startGame();
        // Two choices bring the counter to 3/10 before the third tap raises the interstitial.
        Screens.choose(game, R.id.ChoiceOneBtn);
        Screens.choose(game, R.id.ChoiceOneBtn);
        Screens.assertAdHoldsUntilClosed(game, R.id.ChoiceOneBtn, R.id.levelNumberTxt);
    }
}
