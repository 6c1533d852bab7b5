/*
 * Creates and upgrades the local SQLite database, which holds one table of travel route rows. Each
 * row has an autoincrement _id plus route id, title, subtitle and cover text columns. All access
 * has to go through getWritableDatabase, because getReadableDatabase always throws. close logs
 * failures instead of propagating them.
 */
package com.valmerex.travel.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TravelDbOpenHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "tutwo_travel.db";//数据库名称
	private static final int DATABASE_VERSION = 1;// 数据库版本，每次更新版本后，就应该递增。

	public static final String TABLE_NAME_TRAVEL_ITEM = "travel_item";// 旅行路线的表<travel_item>

	public static final String FIELD_NAME_ID = "_id";
	
	public static final String FIELD_LINE_ID = "line_id"; // 路线ID
	public static final String FIELD_LINE_TITLE = "line_title";// 路线标题
	public static final String FIELD_LINE_SUBTITLE = "line_subtitle";// 路线副标题
	public static final String FIELD_LINE_COVER = "line_cover";// 路线图片

	public TravelDbOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}


	@Override
	public synchronized void close() {
		try {
			// Any exception from closing is printed and swallowed, so callers of close never see
			// it.
			super.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public synchronized SQLiteDatabase getReadableDatabase() {
		// Any caller of getReadableDatabase gets an UnsupportedOperationException; TravelItemDao
		// opens the database with getWritableDatabase instead.
		throw new UnsupportedOperationException(
				"！！！！！！不支持这个操作，请统一用getWritableDatabase()。");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		
		/* 1. 创建旅行路线【travel_item】的表。 */
		sb.append("CREATE TABLE ")
				.append(TABLE_NAME_TRAVEL_ITEM)
				.append(" (")
				.append(FIELD_NAME_ID)
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append(FIELD_LINE_ID).append(" TEXT,")
				.append(FIELD_LINE_TITLE).append(" TEXT,")
				.append(FIELD_LINE_SUBTITLE)
				.append(" TEXT,")// 路线子标题
				.append(FIELD_LINE_COVER).append(" TEXT"). // 路线的封面图URL
				append(")");
		db.execSQL(sb.toString());
	}

	/**
	 * 数据库版本升级时，删除旧表并重新创建。
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		int upgradeVersion = oldVersion;
		// Example: an upgrade from version 1 to version 2 falls through from case 1 into default,
		// which drops the table and recreates it empty, so stored routes are lost. Any other old
		// version goes straight to default.
		switch (upgradeVersion) {

		case 1:
			// 新版本高于1时继续执行default分支
			if (newVersion <= 1) {
				break;
			}

		default:
			// 删除表后重建
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_TRAVEL_ITEM);
			onCreate(db);
			break;
		}
	}

}
