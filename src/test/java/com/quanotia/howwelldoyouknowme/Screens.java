package com.quanotia.howwelldoyouknowme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;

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

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
