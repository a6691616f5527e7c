/*
 * Opens the quiz list and checks that each row's Play button starts the screen for that quiz's
 * type. The couple row opens the name entry screen with its tag under "Quiz Name", and the friend
 * row opens the points quiz with its tag under "quiz".
 */
package com.quanotia.howwelldoyouknowme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizListTest {

    @Test
    public void listsTheQuizzesAndPlayOpensTheScreenOfEachType() {
        C_Quizzes quizzes = Screens.open(C_Quizzes.class, null);
        ListView rows = quizzes.findViewById(R.id.quizList);
        // Two rows, one for each X_Quiz that C_Quizzes adds.
        assertEquals(2, rows.getChildCount());
        assertEquals("What kind of friend are you?",
                ((TextView) rows.getChildAt(1).findViewById(R.id.QuizName)).getText().toString());

        // Each click queues one started intent, which is read before the next click so the two
        // routes stay apart.
        rows.getChildAt(0).findViewById(R.id.btnPlay).performClick();
        Intent twoPlayers = shadowOf(quizzes).getNextStartedActivity();
        assertEquals(D_Start.class.getName(), twoPlayers.getComponent().getClassName());
        assertEquals("couple", twoPlayers.getStringExtra("Quiz Name"));

        rows.getChildAt(1).findViewById(R.id.btnPlay).performClick();
        Intent points = shadowOf(quizzes).getNextStartedActivity();
        assertEquals(E2_Play.class.getName(), points.getComponent().getClassName());
        assertEquals("friend", points.getStringExtra("quiz"));
    }
}
