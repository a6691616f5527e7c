// Stand-in for androidx.appcompat (no registry here serves it): only the member the screens call.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    /** Hands on the platform action bar, so that hide() really hides it. */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
