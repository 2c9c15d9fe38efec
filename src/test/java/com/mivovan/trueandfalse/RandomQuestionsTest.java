/*
 * Tests RandomQuestions directly, without Android. Each test calls equation(level) and reads its
 * public fields: both operands, the sign code, the kind code and the shown result.
 */
package com.mivovan.trueandfalse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RandomQuestionsTest {

    private final RandomQuestions questions = new RandomQuestions();

    private void assertRules(String level, long minOperand, long maxOperand) {
        // 2000 draws per level make it likely that every sign and kind code comes up.
        for (int i = 0; i < 2000; i++) {
            questions.equation(level);
            for (long operand : new long[] {questions.Number_1, questions.Number_2}) {
                assertTrue(level + " operand " + operand, operand >= minOperand && operand <= maxOperand);
            }
            long trueResult;
            // Sign code 1 means addition and 2 subtraction; any other value fails.
            if (questions.randomSign == 1) {
                trueResult = questions.Number_1 + questions.Number_2;
            } else {
                assertEquals(2, questions.randomSign);
                trueResult = questions.Number_1 - questions.Number_2;
            }
            int kind = questions.randomTrueFalse;
            assertTrue(kind >= 1 && kind <= 4);
            // Kinds 1 and 2 show the true result and kinds 3 and 4 a falsified one. On hard the
            // falsified result must be lower, and elsewhere only different.
            if (kind <= 2) {
                assertEquals(trueResult, questions.resultNumber);
            } else if (level.equals("hard")) {
                assertTrue(questions.resultNumber < trueResult);
            } else {
                assertNotEquals(trueResult, questions.resultNumber);
            }
        }
    }

    @Test
    public void eachLevelKeepsItsOperandRangeAndFalsifiesOnlyKindsThreeAndFour() {
        assertRules("easy", 1, 1000);
        assertRules("medium", 1000, 100999);
        // The upper bound is 99998 above Integer.MAX_VALUE, which is why it is a long literal.
        assertRules("hard", 100001, 2147583645L);
    }

    @Test
    public void failedQuestionKeepsThePreviousValues() {
        questions.equation("easy");
        long no1 = questions.Number_1, no2 = questions.Number_2, result = questions.resultNumber;
        // With a null level, equation must leave all earlier fields as they were.
        questions.equation(null);
        assertEquals(no1, questions.Number_1);
        assertEquals(no2, questions.Number_2);
        assertEquals(result, questions.resultNumber);
    }
}
