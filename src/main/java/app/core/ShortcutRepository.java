/*
 * Stores shortcut items as rows of a name and an enabled flag in a local SQLite table, and reads
 * them back as an array. getShortcuts reads every row in table order. load does the same read and
 * also appends the result to the shared static cache. The database opens on the first read or
 * write and stays open until release closes it.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The shortcut items, kept in the app's own database; cache holds the items last loaded.
 */
public class ShortcutRepository extends SQLiteOpenHelper {
    public static final ArrayList<ShortcutItem> cache = new ArrayList<>();

    public ShortcutRepository(Context context) {
        // The file name and version 1 identify the database; onCreate runs only when the file does
        // not yet exist.
        super(context, "shortcuts.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS shortcuts (name TEXT, enabled INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(ShortcutItem item) {
        ContentValues values = new ContentValues();
        values.put("name", item.name);
        // The flag is stored as 1 or 0, and getShortcuts reads any nonzero value back as true.
        values.put("enabled", item.enabled ? 1 : 0);
        getWritableDatabase().insert("shortcuts", null, values);
    }

    public ShortcutItem[] getShortcuts() {
        ArrayList<ShortcutItem> items = new ArrayList<>();
        // try-with-resources closes the cursor even if a read throws; the database itself stays
        // open.
        try (Cursor c = getReadableDatabase().query("shortcuts", new String[]{"name", "enabled"},
                null, null, null, null, null)) {
            while (c.moveToNext())
                items.add(new ShortcutItem(c.getString(0), c.getInt(1) != 0));
        }
        // With no rows this returns an empty array, not null.
        return items.toArray(new ShortcutItem[0]);
    }

    /**
     * Reads the stored items and adds them to the cache.
     */
    public ShortcutItem[] load() {
        ShortcutItem[] items = getShortcuts();
        cache.addAll(Arrays.asList(items));
        return items;
    }

    public void release() {
        close();
    }
}
