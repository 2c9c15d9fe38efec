package com.mivovan.trueandfalse;

import java.util.Random;

/**
 * Builds one question: two operands, a sign (1 is "+", 2 is "-"), a shown result, and whether that
 * result was falsified.
 */
public class RandomQuestions {

    public long Number_1, Number_2, resultNumber, randomResultAddition, random;
    public int randomSign, randomTrueFalse;
    public String gameLvl;

    //rand stand for random
    Random rand = new Random();

    //This is equation Method
    public void equation(String level){

        // Any exception is swallowed, and the fields then keep the previous question's values.
        try{
            //this equation method will receive an string and store it as gameLvl
            gameLvl = level;

            //And call the randomNum method each time.
            Number_1 = randomNum();
            // Each randomNum() call also overwrites randomResultAddition, so the offset used below
            // always comes from this second call.
            Number_2 = randomNum();

            //Random sign like( "+" or "-")
            randomSign = rand.nextInt(2)+1;

            //This block of if else for Sign
            if (randomSign == 1){
              resultNumber = Number_1 + Number_2;
            }else if (randomSign == 2){
                // The difference can be negative when Number_2 is larger.
                resultNumber = Number_1 - Number_2;
            }

            //Random value of true and false value( Between 1 to 4) (1 or 2 keeps the true result, 3 or 4 makes it wrong)
            randomTrueFalse = rand.nextInt(4)+1;

            //This block of if else for true and false Value
            if(randomTrueFalse == 3 || randomTrueFalse == 4){
              // The offset is never zero: easy gives 1..1000, medium gives 1000..100999, and hard
              // is always negative. So a falsified result never equals the true one.
              resultNumber = resultNumber + randomResultAddition;
            }

        }catch (Exception e){ }
    }


    // And this method randomNum( ) will be called every time from "equation" method
    public long randomNum(){

        //this block of if for "easy" game level.
        if(gameLvl.equals("easy")){
            random = rand.nextInt(1000)+1;
            randomResultAddition =  rand.nextInt(1000)+1;

            //this block of else if for "medium" game level.
        }else if(gameLvl.equals("medium")){
            // Medium operands range from 1000 to 100999.
            random = rand.nextInt(100000)+1000;
            randomResultAddition = rand.nextInt(100000)+1000;

            //this block of else if for "hard" game level.
        }else if(gameLvl.equals("hard")){
            random = rand.nextInt(1073741823)+100000 + (rand.nextInt(1073741823)+ 1);
            // The negative hard offset, from -100000 to -1073841822, always places a falsified
            // result below the true one.
            randomResultAddition = (rand.nextInt(1073741823)+100000 ) * (-1);
        }

        //the return value comes from one of the three blocks
        return random;
    }
}
