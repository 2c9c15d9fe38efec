/*
 * Shows the level menu and wires the three level buttons through one helper, so each click opens
 * Game with its own level string. The order in onCreate matters: the layout must be set before the
 * buttons are looked up.
 */
package com.mivovan.trueandfalse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Launcher screen: the player picks a level, and Game starts with it in the "key" extra.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this layout, findViewById returns null and startGameOnClick fails on
        // setOnClickListener.
        setContentView(R.layout.main);

        startGameOnClick(findViewById(R.id.easy), "easy");
        startGameOnClick(findViewById(R.id.medium), "medium");
        startGameOnClick(findViewById(R.id.hard), "hard");
    }

    /**
     * level is final so the anonymous listener can capture it, and each button keeps its own
     * string.
     */
    private void startGameOnClick(Button button, final String level) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Game.class).putExtra("key", level));
            }
        });
    }
}
