/*
 * Plain JUnit checks, with no Robolectric runner, of StringUtils' null and empty tests and of
 * TimeUtils' formatting, parsing and week bounds. The week checks are measured against the current
 * clock.
 */
package com.velvador.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

public class UtilsTest {

    @Test
    public void stringUtilsTellsTextAndNull() {
        assertFalse(StringUtils.hasText((String) null));
        assertFalse(StringUtils.hasText(""));
        assertTrue(StringUtils.hasText("a"));
        assertFalse(StringUtils.isObjNotNull(null));
        assertTrue(StringUtils.isObjNotNull(new Object()));
    }

    @Test
    public void timeUtilsFormatsAndParses() throws Exception {
        // The text is year-month-day-hour-minute-second joined by dashes; parsing and then
        // formatting must give the same text back.
        Date date = TimeUtils.getDateForDate("2024-03-05-07-08-09");
        assertEquals("2024-03-05-07-08-09", TimeUtils.getDateForString(date));
        // An empty string parses to null rather than throwing.
        assertNull(TimeUtils.getDateForDate(""));
        // Leading zeros go from both the month and the day, while "12.25" has none and comes back
        // unchanged.
        assertEquals("3.5", TimeUtils.getDateWithoutZero("03.05"));
        assertEquals("12.25", TimeUtils.getDateWithoutZero("12.25"));
    }

    @Test
    public void weekRunsFromSundayToSaturdayAroundToday() {
        Date first = TimeUtils.getFirstDayInWeek();
        // The current time is read between the two calls, so both week bounds must bracket it.
        Date now = new Date();
        Date last = TimeUtils.getLastDayInWeek();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(first);
        assertEquals(Calendar.SUNDAY, calendar.get(Calendar.DAY_OF_WEEK));
        calendar.setTime(last);
        assertEquals(Calendar.SATURDAY, calendar.get(Calendar.DAY_OF_WEEK));
        assertFalse(first.after(now));
        assertFalse(last.before(now));
        // Sunday to Saturday of one week are at most six days apart.
        assertTrue(TimeUtils.getDaysBetween(first, last) <= 6);
    }
}
