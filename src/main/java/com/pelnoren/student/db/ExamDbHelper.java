/*
 * Creates the exam database at version 1. On first creation only, it fills its one table from a
 * bundled text asset, one row per line.
 */
package com.pelnoren.student.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 题库: the exam table, filled on create from assets/exam.txt (one question a line, fields split
 * by "|": Id, SUBJECT, ITEM, QUESTION, OPTION_A..OPTION_D, ANSWER as a letter).
 */
public class ExamDbHelper extends SQLiteOpenHelper {
    private final Context context;

    public ExamDbHelper(Context context) {
        super(context, "exam.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE exam (Id INTEGER PRIMARY KEY, SUBJECT INTEGER, ITEM INTEGER, QUESTION TEXT,"
                + " OPTION_A TEXT, OPTION_B TEXT, OPTION_C TEXT, OPTION_D TEXT, ANSWER TEXT)");
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("exam.txt"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Skips lines that start with # and lines that are blank after trimming.
                if (!line.startsWith("#") && line.trim().length() > 0) {
                    // The -1 limit keeps trailing empty fields, so each line yields nine values
                    // for the nine placeholders. For example, a line ending in "|" gives an empty
                    // ANSWER instead of only eight values.
                    db.execSQL("INSERT INTO exam VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", line.split("\\|", -1));
                }
            }
            reader.close();
        } catch (IOException e) {
            // Rethrown unchecked because onCreate cannot declare IOException. Failing to open or
            // read the asset aborts creation.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
