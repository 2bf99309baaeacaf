/*
 * Runs queries on the exam table through an SQLiteDatabase obtained from ExamDbHelper. open must
 * be called before any query, because db stays null until then. close releases the database. Every
 * query returns a Cursor that the caller reads and closes.
 */
package com.pelnoren.student.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * 考试题目数据表的基本查询操作, 这个数据主要在练习考试中用到
 */
public class ExamDao {

	private Context context;
	SQLiteDatabase db;
	
	public ExamDao(Context context) {
		this.context = context;
	}

	public Cursor queryById(long id) {
		// id is a long, so concatenation yields a numeric clause; for example, 12 gives Id=12.
		String where = "Id" + "=" + id;
		Cursor c = db.query(true, "exam", null, where, null, null, null, null, null);
		if (c != null) {
			// The cursor is moved to its first row. With no match, moveToFirst returns false and
			// the empty cursor is still returned.
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * 根据科目查询, 可选随机排序
	 */
	public Cursor queryBySubject(boolean random, int subject, int limit) {
		String sql = "SELECT * FROM " + "exam" + " WHERE " + "SUBJECT" + " = ? ";
		StringBuilder sb = new StringBuilder();
		sb.append(sql);
		if (random) {
			sb.append(" ORDER BY RANDOM() ");
		} else {
			sb.append(" ORDER BY ").append("Id");
		}
		// A limit of zero or less adds no LIMIT. With random true, subject 1 and limit 100, the
		// SQL is SELECT * FROM exam WHERE SUBJECT = ? ORDER BY RANDOM() limit 100, with "1" bound.
		if (limit > 0) {
			sb.append(" limit ").append(limit);
		}
		return db.rawQuery(sb.toString(), new String[] { String.valueOf(subject) });
	}

	/**
	 * 根据科目和题目类型查询, 可选随机排序
	 */
	public Cursor queryBySubjectAndItem(boolean random, int subject, int item, int limit) {
		String sql = "SELECT * FROM " + "exam" + " WHERE " + "SUBJECT" + " = ? "
				+ " AND " + "ITEM" + " = ? ";
		StringBuilder sb = new StringBuilder();
		sb.append(sql);
		if (random) {
			sb.append(" ORDER BY RANDOM() ");
		} else {
			sb.append(" ORDER BY ").append("Id");
		}
		if (limit > 0) {
			sb.append(" limit ").append(limit);
		}

		// subject and item are bound as strings, in the order of the two placeholders.
		return db.rawQuery(sb.toString(), new String[] { String.valueOf(subject), String.valueOf(item) });
	}

	/**
	 * Method to open Database
	 */
	public void open() {
		ExamDbHelper help =  new ExamDbHelper(context);
		
		try{
			// A writable database is tried first. If that throws, the read-only one is used and
			// the error is logged.
			db = help.getWritableDatabase();
		}catch(Exception e) {
			db = help.getReadableDatabase();
			Log.i("open-->", e.toString());
		}
	}

	/**
	 * Method to close Database
	 */
	public void close() {
		// This throws a NullPointerException if open was never called.
		db.close();
		
	}

}
