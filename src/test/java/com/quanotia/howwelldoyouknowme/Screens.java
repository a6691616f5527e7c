package com.quanotia.howwelldoyouknowme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Joins the screens as the app does: each one opens from the intent that the one before started. */
final class Screens {

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Presses Play on a row of the quiz list that the app starts on, and opens what it starts. */
    static Activity play(int row) throws Exception {
        C_Quizzes quizzes = open(C_Quizzes.class, null);
        ((ListView) quizzes.findViewById(R.id.quizList)).getChildAt(row).findViewById(R.id.btnPlay).performClick();
        return next(quizzes);
    }

    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Presses the button that stands at the index in the given view's own layout. */
    static void press(View beside, int index) {
        ((ViewGroup) beside.getParent()).getChildAt(index).performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a choice, closes the interstitial if one came up, and lets the next question come in. */
    static void choose(Activity quiz, int choice) {
        quiz.findViewById(choice).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad != null && ad.isShowing()) ad.dismiss();
        idle(2000);
    }

    /** Taps a choice that brings up the interstitial: the counter stays until the ad is closed. */
    static void assertAdHoldsUntilClosed(Activity quiz, int choice, int counter) {
        quiz.findViewById(choice).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        idle(2000);
        assertEquals("3/10", text(quiz, counter));

        ad.dismiss();
        idle(2000);
        assertEquals("4/10", text(quiz, counter));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
