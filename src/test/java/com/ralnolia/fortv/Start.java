/*
 * Runs the app's launch path once under Robolectric and prints what the screen after the launcher
 * shows, for seeing the app without a device. It asks the package manager for the launcher intent
 * and starts that activity. It waits through Host.next for the screen that activity opens, starts
 * it, and idles the looper so pending loads land before the view tree is walked. No Host.serve
 * call is made, so the request goes to whatever data_insert.the_data holds.
 */
package com.ralnolia.fortv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): does the host's part under Robolectric. It starts the manifest's launcher
 * activity, runs the main looper until that opens the next screen, starts it, and prints the
 * texts it shows. Kept out of the plain test run; run with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity first = Host.start(screen(launcher), launcher);
        Intent next = Host.next(first);
        Activity shown = Host.start(screen(next), next);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen " + next.getComponent().getShortClassName() + " shows:");
        print(shown.getWindow().getDecorView());
    }

    private static Class<? extends Activity> screen(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent, so the same code starts whichever screen
        // the manifest or the intent names.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with all its children, so only what a user
        // would see is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are left out; Buttons are TextViews and print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
