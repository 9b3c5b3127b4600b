/*
 * Checks DateFmt through its two static calls. formatDate reads text in one pattern and writes it
 * in another, and convertDate parses yyyy-MM-dd text into a Date and rejects a day/month/year
 * layout with ParseException.
 */
package org.cyrania.Utils.DateFmt;

import static org.junit.Assert.assertEquals;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * DateFmt: text from one layout to another, and yyyy-MM-dd text to a Date.
 */
public class DateFmtTest
{
    @Test
    public void formatDateChangesTheLayout() throws ParseException
    {
        assertEquals("16/12/2026 08:05", DateFmt.formatDate("2026-12-16 08:05", "yyyy-MM-dd HH:mm", "dd/MM/yyyy HH:mm"));
    }

    @Test
    public void convertDateReadsTheDay() throws ParseException
    {
        // The expected Date is midnight of that day in the default time zone, as GregorianCalendar
        // builds it.
        assertEquals(new GregorianCalendar(1990, Calendar.MAY, 17).getTime(), DateFmt.convertDate("1990-05-17"));
    }

    @Test(expected = ParseException.class)
    public void convertDateRejectsAnotherLayout() throws ParseException
    {
        DateFmt.convertDate("17/05/1990");
    }
}
