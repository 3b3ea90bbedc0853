/*
 * Plain JUnit with no Robolectric, because the checker needs no Android classes. Each test has its
 * own checker and its own listener, whose callbacks add a label to reports. Asserting on the whole
 * list checks which failures were reported, in what order, and that passing checks report nothing.
 */
package com.zentelor.stylist.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The form rules login, register and reset rest on; only the first failing field is reported. */
public class PhoneVerifyCodePasswordCheckerTest {
    /**
     * JUnit makes a new instance for each test method, so reports starts out empty in every test.
     */
    private final List<String> reports = new ArrayList<>();
    private final PhoneVerifyCodePasswordChecker checker = new PhoneVerifyCodePasswordChecker();
    private final PhoneVerifyCodePasswordChecker.OnPhoneVerifyCodePasswordCheckListener listener =
            new PhoneVerifyCodePasswordChecker.OnPhoneVerifyCodePasswordCheckListener() {
                public void onVerifyCodeEmpty() { reports.add("code empty"); }
                public void onPhoneEmpty() { reports.add("phone empty"); }
                public void onPhoneInvalid() { reports.add("phone invalid"); }
                public void onPasswordEmpty() { reports.add("password empty"); }
                public void onPasswordInvalid() { reports.add("password invalid"); }
            };

    @Test
    public void phoneIsElevenDigitsStarting13To18Without16() {
        // Each valid number is a prefix of 13, 14, 15, 17 or 18 followed by nine more digits,
        // eleven digits in all.
        for (String phone : new String[]{"13012345678", "14012345678", "15012345678", "17012345678", "18012345678"}) {
            assertTrue(phone, checker.checkPhone(phone, listener));
        }
        // In order, these are the 16 prefix, ten digits, twelve digits, a leading 2, and a letter
        // in the last place. Each one must give "phone invalid".
        for (String phone : new String[]{"16012345678", "1301234567", "130123456789", "23012345678", "1301234567a"}) {
            assertFalse(phone, checker.checkPhone(phone, listener));
        }
        // An empty number reports "phone empty", not "phone invalid", so emptiness is checked
        // first and on its own.
        assertFalse(checker.checkPhone("", listener));
        assertEquals(Arrays.asList("phone invalid", "phone invalid", "phone invalid", "phone invalid", "phone invalid",
                "phone empty"), reports);
    }

    @Test
    public void passwordIsSixToTwentyCharacters() {
        // The bounds are inclusive, so 6 and 20 characters pass and 5 and 21 fail. The number is
        // valid in every call, so all three reports come from the password.
        assertTrue(checker.checkPhoneAndPassword("13012345678", "123456", listener));
        assertTrue(checker.checkPhoneAndPassword("13012345678", "12345678901234567890", listener));
        assertFalse(checker.checkPhoneAndPassword("13012345678", "12345", listener));
        assertFalse(checker.checkPhoneAndPassword("13012345678", "123456789012345678901", listener));
        assertFalse(checker.checkPhoneAndPassword("13012345678", "", listener));
        assertEquals(Arrays.asList("password invalid", "password invalid", "password empty"), reports);
    }

    @Test
    public void anEmptyCodeIsReportedBeforeThePassword() {
        // Both the code and the password are empty, but only "code empty" is reported, so the code
        // is checked first and checking stops at the first failure. The next call passes with a
        // one-character second argument and a six-character third one, which shows that the second
        // argument is the code and the third is the password.
        assertFalse(checker.checkPhonePasswordAndVerifyCode("13012345678", "", "", listener));
        assertTrue(checker.checkPhonePasswordAndVerifyCode("13012345678", "1", "123456", listener));
        // The passing call added nothing, so a valid form triggers no callback.
        assertEquals(Arrays.asList("code empty"), reports);
    }
}
