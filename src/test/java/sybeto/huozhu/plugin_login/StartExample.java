/*
 * Builds the backend via Support, launches the login activity under Robolectric with the launcher
 * intent, and prints each visible text, field and identified leaf view of its window, one per
 * line, followed by the latest toast.
 */
package sybeto.huozhu.plugin_login;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher does, against the backend stand-in, and prints what the screen
 * shows. Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        // Must come before the activity is built, because it sets the api.base.url system property
        // the app reads.
        Support.backend();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        PluginLoginMainActivity activity = Robolectric.buildActivity(PluginLoginMainActivity.class, launch).setup().get();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden pages
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // EditText is itself a TextView, so it reaches this branch and is labelled "field";
            // buttons and other TextView subclasses print as "text".
            String kind = view instanceof EditText ? "field" : "text";
            // An empty text is followed by its hint in brackets, e.g. an empty field with hint
            // Phone prints "field: (Phone)".
            System.out.println(indent + kind + ": " + text.getText() + (text.getText().length() == 0 ? "(" + text.getHint() + ")" : ""));
        } else if (view.getId() != View.NO_ID && !(view instanceof ViewGroup)) {
            // Non-text leaf views print only when they carry an id, as class name plus resource
            // entry name, e.g. "ImageView back".
            System.out.println(indent + view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children get the same indent as their parent, so the output is a flat list, not
                // a nested tree.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
