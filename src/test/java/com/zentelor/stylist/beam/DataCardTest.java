/*
 * Checks the DataCard rules that the data card screen uses. One rule is the completeness score:
 * ten points for each filled field or photo, and ten for having any styles at all. The other is
 * isNeedSave, which compares a card with a copy taken at load. Both tests drive the card only
 * through its setters, and they rely on the "未填写" marker and age id 14 clearing a field.
 */
package com.zentelor.stylist.beam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/** What the data card screen rests on: the completeness it shows and whether leaving asks to save. */
public class DataCardTest {

    @Test
    public void completenessCountsTenPerFieldAndPhotoAndTenForAnyStyles() {
        // Worked number: the three photo slots start empty and score 0. Age, province, skin, one
        // photo and the styles give 5 × 10 = 50, even though there are two styles. Clearing
        // province and age then leaves skin, photo and styles, which is 30.
        DataCard card = new DataCard();
        // replacePhoto writes into an existing slot by index, so the three empty slots must be
        // present before the photo at index 1 can be set.
        card.photo.addAll(Arrays.asList("", "", ""));
        assertEquals(0, card.getCompleteness());
        card.setAge(20);
        card.setProvince("上海");
        card.setSkin("小麦");
        card.replacePhoto("http://x/1.png", 1);
        card.addStyle("甜美");
        card.addStyle("复古");
        assertEquals(50, card.getCompleteness());

        // "未填写" and the age id 14 clear their fields again; an empty choice leaves a mark as it was.
        card.setProvince("未填写");
        card.setAge(14);
        card.setSkin("");
        assertNull(card.province);
        assertNull(card.age);
        assertEquals("小麦", card.skin);
        assertEquals(30, card.getCompleteness());
    }

    @Test
    public void onlyACardThatDiffersFromTheLoadedOneNeedsSaving() {
        DataCard loaded = new DataCard();
        loaded.setJob("教师");
        loaded.photo.addAll(Arrays.asList("http://x/1.png", "", ""));
        // The copy constructor gives the "as loaded" baseline that every later isNeedSave call
        // compares against.
        DataCard original = new DataCard(loaded);
        assertFalse(loaded.isNeedSave(original));
        // The comparison leaves the card's empty fields empty, so its completeness stays as it was.
        assertNull(loaded.age);
        // Only the job and the one photo are filled, so the score is 2 × 10 = 20.
        assertEquals(20, loaded.getCompleteness());

        loaded.setAge(25);
        assertTrue(loaded.isNeedSave(original));
        // Age 14 clears the age again, so the card once more matches the copy.
        loaded.setAge(14);
        assertFalse(loaded.isNeedSave(original));

        loaded.replacePhoto("替换了", 2);
        assertTrue(loaded.isNeedSave(original));
        loaded.replacePhoto("", 2);
        loaded.addStyle("运动");
        assertTrue(loaded.isNeedSave(original));
        loaded.removeStyle("运动");
        // The photo and style changes are undone first, so the job cleared by "未填写" is the only
        // remaining difference, and it alone must count as a change.
        loaded.setJob("未填写");
        assertTrue(loaded.isNeedSave(original));
    }
}
