/*
 * Taps the hard button on a real launcher screen and checks the recorded intent for Game and its
 * level extra.
 */
package com.mivovan.trueandfalse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void levelButtonStartsGameWithThatLevel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.hard).performClick();
        // Robolectric records the intent instead of launching it, so Game itself never runs here.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Game.class.getName(), started.getComponent().getClassName());
        assertEquals("hard", started.getStringExtra("key"));
    }
}
