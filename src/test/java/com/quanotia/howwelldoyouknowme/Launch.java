/*
 * Resolves the app's own MAIN/LAUNCHER activity through the package manager, builds it with
 * Robolectric and prints its class name, then one line per child of its quiz list. Each line comes
 * from `texts`, which gathers every TextView's text in the row, depth first, in layout order.
 */
package com.quanotia.howwelldoyouknowme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens under Robolectric the activity that the manifest names as launcher, as a phone
 * would, and prints the rows that its list shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // `setPackage` limits resolution to this app, so only an activity its own manifest marks
        // as launcher can answer.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // `resolveActivity` gives null when nothing matches, and the next statement would then
        // throw a NullPointerException.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // The same `main` intent is handed to the activity so that `getIntent()` returns it, and
        // `setup()` carries it through create, start and resume before the list is read.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();

        System.out.println("Started " + launcher.activityInfo.name);
        ListView list = screen.findViewById(R.id.quizList);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(texts(list.getChildAt(i)).trim());
        }
    }

    /**
     * A Button is a TextView too, so a row holding a name "A" and a button "Play" gives "A  Play
     * ", which the caller trims to "A  Play"; views that are neither give "".
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "  ";
        String row = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                row += texts(((ViewGroup) view).getChildAt(i));
            }
        }
        return row;
    }
}
