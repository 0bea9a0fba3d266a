/*
 * Stores battery readings in a single SQLite table through SQLiteOpenHelper. addRecord writes a
 * BatteryRecord as a row, getRecordCount counts the rows, and getRecords reads a date range back
 * into new BatteryRecord objects.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;

/**
 * Battery history: one row per recorded state, read back in ascending date order.
 */
public class BatteryHistoryDb extends SQLiteOpenHelper {
    public static final String TABLE = "battery_history";

    public BatteryHistoryDb(Context context) {
        super(context, "battery_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // getRecords reads columns by index in this order, so a new column has to be appended at
        // the end and read at the matching position.
        db.execSQL("CREATE TABLE " + TABLE + " (date INTEGER, level INTEGER, state INTEGER, current INTEGER, voltage INTEGER, temperature REAL, second_level INTEGER, second_current INTEGER, second_state INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addRecord(BatteryRecord record) {
        ContentValues values = new ContentValues();
        // Dates are stored as epoch milliseconds, the same unit the range query in getRecords
        // compares against.
        values.put("date", record.date.getTime());
        values.put("level", record.level);
        values.put("state", record.state);
        values.put("current", record.current);
        values.put("voltage", record.voltage);
        values.put("temperature", record.temperature);
        values.put("second_level", record.secondLevel);
        values.put("second_current", record.secondCurrent);
        values.put("second_state", record.secondState);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public int getRecordCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    /**
     * Records dated from first to last, oldest first; a limit of 0 reads them all.
     */
    public ArrayList<BatteryRecord> getRecords(long first, long last, int limit) {
        ArrayList<BatteryRecord> records = new ArrayList<>();
        // A null column list selects every column in table order. Both date bounds are inclusive.
        // A limit of 0 or less passes null, so no LIMIT clause is added. The try block closes the
        // cursor even if reading fails.
        try (Cursor c = getReadableDatabase().query(TABLE, null, "date >= ? AND date <= ?",
                new String[]{String.valueOf(first), String.valueOf(last)}, null, null, "date ASC",
                limit > 0 ? String.valueOf(limit) : null)) {
            // Each row becomes a new BatteryRecord. An empty range returns an empty list, not
            // null.
            while (c.moveToNext()) {
                BatteryRecord r = new BatteryRecord();
                r.date = new Date(c.getLong(0));
                r.level = c.getInt(1);
                r.state = c.getInt(2);
                r.current = c.getInt(3);
                r.voltage = c.getInt(4);
                r.temperature = c.getFloat(5);
                r.secondLevel = c.getInt(6);
                r.secondCurrent = c.getInt(7);
                r.secondState = c.getInt(8);
                records.add(r);
            }
        }
        return records;
    }
}
