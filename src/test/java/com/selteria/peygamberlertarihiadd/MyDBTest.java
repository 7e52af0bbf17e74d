/*
 * Checks MyDB against the bundled database under Robolectric. Before each test, install makes a
 * fresh MyDB and runs createDatabase. The tests then check the prayer lists, the lookups by
 * opening words or by id, that queries close their cursors, and the cities table. The first test
 * edits the installed copy directly to show that createDatabase restores the bundled rows.
 */
package com.selteria.peygamberlertarihiadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class MyDBTest {
    private MyDB db;

    /**
     * Runs before every test, so each one reads a freshly installed copy.
     */
    @Before
    public void install() throws Exception {
        db = new MyDB(RuntimeEnvironment.getApplication());
        db.createDatabase();
    }

    @Test
    public void createDatabaseCopiesTheBundledFileAgainOverAChangedCopy() throws Exception {
        SQLiteDatabase copy = db.getWritableDatabase();
        // Emptying prayers makes dualar3 return an empty list, showing the reads go to the
        // installed copy.
        copy.execSQL("DELETE FROM prayers");
        copy.close();
        assertEquals(Collections.emptyList(), db.dualar3());

        // Reinstalling and then reopening brings back the three dualar3 rows.
        db.createDatabase();
        db.openDatabase();
        assertEquals(3, db.dualar3().size());
        db.close();
    }

    @Test
    public void listsSplitThePrayersByCategory123() {
        assertEquals(Arrays.asList("Hz.Muhammed", "Rabbena zalemna enfusena",
                "Rabbiğfirli ve li valideyye", "Rabbic'alni mukime's-salati", "Rabbişrah li sadri",
                "La ilahe illa ente sübhaneke"), db.dualar());
        assertEquals(Arrays.asList("Rabbi zidni ilma", "Rabbiğfir verham",
                "Rabbi euzü bike min hemezati'ş-şeyatin"), db.dualar3());
        // dualar2 returns the strings 1 to 8 rather than opening words.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8"), db.dualar2());
    }

    @Test
    public void lookUpsByOpeningWordsGiveTextAndCitation() throws Exception {
        String opening = "Rabbi zidni ilma";
        assertEquals(Collections.singletonList("Rabbim! İlmimi artır."), db.getRowholydua(opening));
        // getRowilcode and getRowilcode1 must return the same lists as getRowholydua and
        // getRowholydua2.
        assertEquals(db.getRowholydua(opening), db.getRowilcode(opening));
        assertEquals(Collections.singletonList("Tâhâ Suresi, 114. ayet"), db.getRowholydua2(opening));
        assertEquals(db.getRowholydua2(opening), db.getRowilcode1(opening));
        // The fixed Hz.Muhammed entry has no text or citation, so these lookups return empty lists
        // rather than null.
        assertEquals(Collections.emptyList(), db.getRowholydua("Hz.Muhammed"));
        assertEquals(Collections.emptyList(), db.getRowilcode1("Hz.Muhammed"));
    }

    @Test
    public void queriesCloseTheirCursors() throws Exception {
        String opening = "Rabbi zidni ilma";
        // Clearing recorded guard errors first means that any cursor left unclosed by the eight
        // calls below shows up in getErrors.
        ShadowCloseGuard.reset();
        db.getRowholydua(opening);
        db.getRowholydua2(opening);
        db.dualar();
        db.dualar3();
        db.dualar2();
        db.getRowilcode(opening);
        db.getRowilcode1(opening);
        db.getRowdua("6");
        assertEquals(Collections.emptyList(), ShadowCloseGuard.getErrors());
    }

    @Test
    public void getRowduaGivesThePrayerTextById() {
        // Id "6" gives the same text as the opening words "Rabbi zidni ilma".
        assertEquals(Collections.singletonList("Rabbim! İlmimi artır."), db.getRowdua("6"));
    }

    @Test
    public void citiesAreCountedAndListedByCountryCode() {
        // Five cities in total; code 966 matches two of them and code 1 matches none.
        assertEquals(5, db.getRowCount());
        Cursor c = db.getAllcitys(966);
        assertEquals(2, c.getCount());
        // The returned cursor starts after its last row, so it must be moved to the first row
        // before reading.
        assertTrue(c.isAfterLast());
        c.moveToFirst();
        assertEquals("Mekke", c.getString(c.getColumnIndex("il_desc")));
        c.close();
        Cursor none = db.getAllcitys(1);
        assertEquals(0, none.getCount());
        none.close();
    }
}
