/*
 * Runs a true-or-false arithmetic quiz. On creation it loads a banner ad, styles the views, starts
 * an elapsed-time chronometer, reads the level from the launching intent and shows a first
 * equation from RandomQuestions. Each press of the right or wrong button advances the question
 * counter, adds or subtracts 10 points depending on whether the shown result was kept correct, and
 * draws a new equation. A rewarded video is reloaded in every onResume; tapping the reward icon
 * offers it through a dialog, and earning the reward counts as a correct answer.
 */
package com.mivovan.trueandfalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class Game extends Activity implements RewardedVideoAdListener{

    AlertDialog.Builder builder;
    RandomQuestions randomQ = new RandomQuestions();

    private String gameLevel;
    /**
     * Starts at 1 because the first question is already on screen before any button press.
     */
    private int quizNoCounter = 1;
    private int signNumber;
    private long Res;
    private long No1, No2;
    /**
     * Copied from randomTrueFalse, which is 1 to 4: 1 or 2 means the displayed result is the true
     * sum or difference, 3 or 4 means an offset was added to it.
     */
    private int rightResult;
    /**
     * Has no lower bound, so it goes negative after more wrong than right answers.
     */
    private int scoreCounter = 0;

    Chronometer timer;
    TextView quizNo, score, quizNo1, quizNo2, quizSign, quizEqual, quizResult;
    Button right, wrong;
    ImageView reward;
    private Animation zoom_in_and_out_fast;
    private RewardedVideoAd mAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);

        // Keeps the display awake so the running chronometer stays visible during play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        adView(); //call the ad

        zoom_in_and_out_fast = AnimationUtils.loadAnimation(this,R.anim.zoom_in_and_out_fast);

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "hayah.ttf");

        reward = findViewById(R.id.reward);
        timer = findViewById(R.id.timer);
        quizNo = findViewById(R.id.quizNo);
        score = findViewById(R.id.score);
        quizNo1 = findViewById(R.id.quizNo1);
        quizNo2 = findViewById(R.id.quizNo2);
        quizSign = findViewById(R.id.quizSign);
        quizEqual = findViewById(R.id.quizEqual);
        quizResult = findViewById(R.id.quizResult);
        right = findViewById(R.id.right);
        wrong = findViewById(R.id.wrong);

        quizNo.setTypeface(typeFace);
        score.setTypeface(typeFace);
        quizNo1.setTypeface(typeFace);
        quizNo2.setTypeface(typeFace);
        quizSign.setTypeface(typeFace);
        quizEqual.setTypeface(typeFace);
        quizResult.setTypeface(typeFace);
        right.setTypeface(typeFace);
        wrong.setTypeface(typeFace);
        timer.setTypeface(typeFace);

        startTimer(); // call the timer method

        //get the game level passed in the intent extras
        Intent intent = getIntent();
        // Must be set before createEquation, because randomNum compares the level with "easy",
        // "medium" and "hard". Any other string leaves the numbers from the previous call, or 0 on
        // the first call.
        gameLevel = intent.getExtras().getString("key");

        //then call the createEquation method
        //or other word the game start from here
        createEquation();

//        This is Right button
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    quizNoCounter++;
                    quizNo.setText("" + quizNoCounter);
                    // "Right" is correct only when the result was left true, for example 12 + 5
                    // shown as 17 with rightResult 2, which earns +10.
                    if (rightResult == 1 || rightResult == 2) {
                        scoreCounter = scoreCounter + 10;
                        score.setText("" + scoreCounter);
                    } else {
                        scoreCounter = scoreCounter - 10;
                        score.setText("" + scoreCounter);
                    }
                    // Runs after scoring so that the next press is judged against the new
                    // equation's rightResult.
                    createEquation();
                }catch (Exception e){
                    Toast.makeText(Game.this,
                            ""+ getResources().getString(R.string.toast_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });

        wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    quizNoCounter++;
                    quizNo.setText("" + quizNoCounter);
                    // Mirror of the right button: claiming "wrong" scores +10 only when an offset
                    // made the shown result false (rightResult 3 or 4).
                    if (rightResult == 1 || rightResult == 2) {
                        scoreCounter = scoreCounter - 10;
                        score.setText("" + scoreCounter);
                    } else {
                        scoreCounter = scoreCounter + 10;
                        score.setText("" + scoreCounter);
                    }
                    createEquation();
                }catch (Exception e){
                    Toast.makeText(Game.this,
                            ""+ getResources().getString(R.string.toast_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });

        reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    reward.startAnimation(zoom_in_and_out_fast);
                }catch(Exception e){e.printStackTrace();}

                try {
                    // mAd is created in loadRewardedVideo from onResume; if it is still null here,
                    // the exception is caught and nothing happens.
                    if (mAd.isLoaded()) {
                        rewardDialog();
                    } else {
                        Toast.makeText(Game.this,
                                "" + getResources().getString(R.string.ad_error), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){}
            }
        });
    }


    //This is createEquation method //it gets a new question from the "RandomQuestions" class
    public void createEquation() {

        //Try-catch block for handling error
        try {
            // equation overwrites the public fields of randomQ, so they are copied right after it
            // and before any other call.
            randomQ.equation(gameLevel);

            No1 = randomQ.Number_1;
            No2 = randomQ.Number_2;
            signNumber = randomQ.randomSign;
            rightResult = randomQ.randomTrueFalse;
            Res = randomQ.resultNumber;

            // randomSign comes from nextInt(2)+1, so it can only be 1 or 2, and the label always
            // matches the operation used for the result.
            if (signNumber == 1) {
                quizSign.setText("+");
            } else if (signNumber == 2) {
                quizSign.setText("-");
            }

            quizNo1.setText("" + No1);
            quizNo2.setText("" + No2);
            // On easy, 40 - 15 with rightResult 3 and an offset of 300 shows 325 instead of 25. On
            // hard the offset is negative, so a false result shows below the true one.
            quizResult.setText("" + Res);

        } catch (Exception e) {
            Toast.makeText(Game.this, "" + getResources().getString(R.string.toast_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    //This is timer method
    public void startTimer(){
        try {
            // Setting the base to the current elapsed time makes the chronometer count up from
            // zero.
            timer.setBase(SystemClock.elapsedRealtime());
            timer.start();
        }catch (Exception e){}
    }

    public void loadRewardedVideo() {
        try {
            // Fetches the rewarded ad instance again and reattaches this activity as listener each
            // time the screen resumes, then requests a new ad.
            mAd = MobileAds.getRewardedVideoAdInstance(this);
            mAd.setRewardedVideoAdListener(this);
            mAd.loadAd(getString(R.string.admob_reward),
                    new AdRequest.Builder().build());
        }catch (Exception e){}
    }

    public void rewardDialog(){
        try {
            // Uses the Material alert theme on API 21 and later, and the default dialog theme
            // below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(Game.this, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(Game.this);
            }
            builder.setTitle("" + getString(R.string.reward))
                    .setMessage("" + getString(R.string.reward_ask))
                    .setPositiveButton(""+getString(R.string.reward_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Checks the load state again because the ad may have stopped
                                // being loaded between opening the dialog and confirming.
                                if (mAd.isLoaded()) {
                                    mAd.show();
                                } else {
                                    Toast.makeText(Game.this,
                                            "" + getResources().getString(R.string.ad_error), Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){}
                        }
                    })
                    .setNegativeButton(""+getString(R.string.reward_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        }catch (Exception e){}
    }

    //to refresh the ad and ask for online ad data
    @Override
    protected void onResume() {
        super.onResume();
        loadRewardedVideo();
    }

    //release the ad, so it holds no listener on this finished screen
    @Override
    protected void onDestroy() {
        try {
            // Releases the ad before the activity finishes; a failure, such as mAd never having
            // been created, is ignored so super.onDestroy still runs.
            mAd.destroy(this);
        }catch (Exception e){}
        super.onDestroy();
    }

    //call the ad
    public void adView() {
        try {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }catch (Exception e){}
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        // Finishing the video counts as a correct answer whatever the current rightResult: the
        // question counter advances, 10 points are added and a new equation is drawn.
        try {
            quizNoCounter++;
            quizNo.setText("" + quizNoCounter);
            scoreCounter = scoreCounter + 10;
            score.setText("" + scoreCounter);

            createEquation();
        }catch (Exception e){
            Toast.makeText(Game.this,
                    ""+ getResources().getString(R.string.toast_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A failed load leaves the ad unloaded, so a tap on the reward icon shows the ad_error toast
     * until a later onResume loads an ad.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }
}
