/*
 * Shows a list of prayer opening words read from MyDB and reacts to taps on it. onCreate sets up
 * and opens the database, picks dualar or dualar3 by the EXTRA_DUALAR3 extra, and keeps the
 * strings in rows so onListItemClick can turn a position back into its opening words. Tapping the
 * first row of the main list starts another instance of this activity with the extra set; any
 * other tap shows a dialog with the prayer's text lines, a blank line, then its citation lines.
 * The database stays open until onDestroy closes it.
 */
package com.selteria.peygamberlertarihiadd;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Lists the prayers' opening words (dualar); the fixed first entry "Hz.Muhammed" opens the same
 * screen over dualar3, and a prayer shows its text and citation in a dialog.
 */
public class MainActivity extends ListActivity {
    /**
     * Intent extra key; when true the list comes from dualar3, and no row starts a further screen.
     */
    static final String EXTRA_DUALAR3 = "dualar3";
    /**
     * Single map key under which each row string is bound to text1 by the adapter.
     */
    private static final String KEY = "openingWords";

    private MyDB db;
    /**
     * Kept in the same order as the adapter's data, so a click position indexes it directly.
     */
    private List<String> rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = new MyDB(this);
        // An IOException during setup is rethrown unchecked, so the activity fails to start
        // instead of running without data.
        try {
            db.createDatabase();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        db.openDatabase();
        rows = getIntent().getBooleanExtra(EXTRA_DUALAR3, false) ? db.dualar3() : db.dualar();
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        for (String row : rows) {
            data.add(Collections.singletonMap(KEY, row));
        }
        setListAdapter(new MySimpleAdapter(this, data, new ArrayList<String>(),
                android.R.layout.simple_list_item_1, new String[]{KEY}, new int[]{android.R.id.text1}));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        String opening = rows.get(position);
        // dualar puts its fixed entry at index 0.
        if (position == 0 && !getIntent().getBooleanExtra(EXTRA_DUALAR3, false)) {
            startActivity(new Intent(this, MainActivity.class).putExtra(EXTRA_DUALAR3, true));
            return;
        }
        // Example from the tests: "Rabbi zidni ilma" gives the message "Rabbim! İlmimi artır.", a
        // blank line, then "Tâhâ Suresi, 114. ayet".
        try {
            new AlertDialog.Builder(this)
                    .setTitle(opening)
                    .setMessage(TextUtils.join("\n", db.getRowholydua(opening)) + "\n\n"
                            + TextUtils.join("\n", db.getRowholydua2(opening)))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate.
        db.close();
        super.onDestroy();
    }
}
