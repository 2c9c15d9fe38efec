/*
 * Drives a medium-level Game under Robolectric and checks it only through the text of its views.
 * The tests cover the first screen, the scoring of the true and false buttons, and the reward
 * dialog. openMediumGame builds a fresh activity for every test, and setup() brings it to resumed
 * before any view is read. The helpers rebuild the shown equation and work out whether its result
 * is right, so the expected score can be predicted.
 */
package com.mivovan.trueandfalse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private Game game;

    @Before
    public void openMediumGame() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Game.class).putExtra("key", "medium");
        game = Robolectric.buildActivity(Game.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * The joined string lets a test tell that a click replaced the question.
     */
    private String equation() {
        return text(R.id.quizNo1) + text(R.id.quizSign) + text(R.id.quizNo2) + "=" + text(R.id.quizResult);
    }

    /**
     * Parses as long because operands on other levels go past int range. "+" adds and any other
     * sign subtracts, so 1500, "-", 2000 gives -500, which is compared with the shown result.
     */
    private boolean shownResultIsTrue() {
        long no1 = Long.parseLong(text(R.id.quizNo1));
        long no2 = Long.parseLong(text(R.id.quizNo2));
        long sum = text(R.id.quizSign).equals("+") ? no1 + no2 : no1 - no2;
        return sum == Long.parseLong(text(R.id.quizResult));
    }

    /**
     * Checks the question counter, the running score and that the equation changed.
     */
    private void assertNewQuestion(int number, int score, String previousEquation) {
        assertEquals("" + number, text(R.id.quizNo));
        assertEquals("" + score, text(R.id.score));
        assertNotEquals(previousEquation, equation());
    }

    @Test
    public void opensWithFirstQuestionOfTheLevelAndRunningTimer() {
        assertEquals("1", text(R.id.quizNo));
        assertEquals("0", text(R.id.score));
        assertEquals("=", text(R.id.quizEqual));
        assertTrue(text(R.id.quizSign).matches("[+-]"));
        for (int id : new int[] {R.id.quizNo1, R.id.quizNo2}) {
            long operand = Long.parseLong(text(id));
            // This is the same medium range that RandomQuestionsTest asserts.
            assertTrue(operand >= 1000 && operand <= 100999);
        }
        // Robolectric's window manager never tells the window it is visible, which a Chronometer
        // needs before it ticks; do that part of the host here.
        game.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // Idling 3.5 s moves the clock on, and the timer shows whole seconds, so it reads 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", text(R.id.timer));
    }

    /** Answers 20 questions with one button, so that both true and falsified results come up. */
    private void answerWith(int buttonId, boolean claimsTrue) {
        // The expected score goes up or down by 10 per click and can go negative. For example, a
        // correct answer and then a wrong one give 10, then 0.
        int score = 0;
        // Twenty clicks in all: after the k-th click the counter shows question k+1.
        for (int number = 2; number <= 21; number++) {
            // Truth and the equation are read before the click, because the click replaces the
            // question.
            boolean shownTrue = shownResultIsTrue();
            String before = equation();
            game.findViewById(buttonId).performClick();
            score += shownTrue == claimsTrue ? 10 : -10;
            assertNewQuestion(number, score, before);
        }
    }

    @Test
    public void trueButtonScoresPlusTenOnlyForTrueResult() {
        answerWith(R.id.right, true);
    }

    @Test
    public void falseButtonScoresPlusTenOnlyForFalsifiedResult() {
        answerWith(R.id.wrong, false);
    }

    private AlertDialog tapReward() {
        game.findViewById(R.id.reward).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void tapDialogButton(AlertDialog dialog, int which) {
        Button button = dialog.getButton(which);
        button.performClick();
        // Runs the work posted by the click before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardDialogSkipsQuestionOnceAdIsWatched() {
        String before = equation();
        AlertDialog dialog = tapReward();
        assertTrue(dialog.isShowing());
        assertEquals(game.getString(R.string.reward), shadowOf(dialog).getTitle().toString());
        assertEquals(game.getString(R.string.reward_ask), shadowOf(dialog).getMessage().toString());
        assertEquals(game.getString(R.string.reward_no), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Declining leaves question 1, score 0 and the same equation.
        tapDialogButton(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("1", text(R.id.quizNo));
        assertEquals("0", text(R.id.score));
        assertEquals(before, equation());

        dialog = tapReward();
        assertEquals(game.getString(R.string.reward_yes), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Accepting plays the ad, and the test expects the question to be skipped as if answered
        // right: question 2, score 10.
        tapDialogButton(dialog, AlertDialog.BUTTON_POSITIVE);
        assertNewQuestion(2, 10, before);

        // Clears the latest dialog, so the check below sees only what the next tap shows.
        ShadowAlertDialog.reset();
        game.findViewById(R.id.reward).performClick();
        // Once the ad has been watched, the test expects no dialog and the ad_error toast instead.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(game.getString(R.string.ad_error), ShadowToast.getTextOfLatestToast());
    }
}
