/*
 * Runs a whole session without a device and prints one text line per step. The level button is
 * tapped by its resource name, and the intent it records is used to build Game. Each
 * comma-separated tap is then either a control id in Game, or "yes"/"no" for the dialog printed
 * last. Every tap is followed by idling the main looper and a printed line.
 */
package com.mivovan.trueandfalse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app with Robolectric as its host, not a test:
 * mvn -B test -Dtest=Play -Dlevel=medium -Dtaps=right,wrong,reward,yes,reward
 * taps the level's button on the launcher, then the named controls in Game, and prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    private Game game;
    /**
     * Holds the dialog last printed, so yes/no know what to answer and a dialog is printed only
     * once.
     */
    private AlertDialog printedDialog;

    @Test
    public void play() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, System.getProperty("level", "easy"));
        game = Robolectric.buildActivity(Game.class, shadowOf(main).getNextStartedActivity()).setup().get();
        print("start");
        for (String name : System.getProperty("taps", "").split(",")) {
            // "yes" or "no" needs a dialog printed on an earlier step, because printedDialog is
            // otherwise null.
            if (name.equals("yes") || name.equals("no")) {
                printedDialog.getButton(name.equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            } else if (!name.isEmpty()) {
                tap(game, name);
            }
            shadowOf(Looper.getMainLooper()).idle();
            print(name);
        }
    }

    private void tap(Activity activity, String idName) {
        // getIdentifier returns 0 for an unknown name, and the lookup then finds no view to click.
        activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName())).performClick();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private void print(String tap) {
        String line = tap + ": question " + text(R.id.quizNo) + ": " + text(R.id.quizNo1) + " " + text(R.id.quizSign) + " "
                + text(R.id.quizNo2) + " = " + text(R.id.quizResult) + ", score " + text(R.id.score);
        if (ShadowToast.getTextOfLatestToast() != null) {
            line += ", toast: " + ShadowToast.getTextOfLatestToast();
            // The reset keeps one toast from showing up on later lines.
            ShadowToast.reset();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Comparing with printedDialog stops a dialog that is still open from being printed on
        // every step.
        if (dialog != null && dialog.isShowing() && dialog != printedDialog) {
            printedDialog = dialog;
            line += ", dialog: " + shadowOf(dialog).getTitle() + " - " + shadowOf(dialog).getMessage() + " ["
                    + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "/" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]";
        }
        System.out.println(line);
    }
}
