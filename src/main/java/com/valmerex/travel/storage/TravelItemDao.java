/*
 * Reads and writes travel route rows in the table that TravelDbOpenHelper defines, using one
 * writable database opened in the constructor and kept for the object's lifetime. deleteAll
 * removes every row, insertAll adds a list inside one transaction, and queryAll maps every row
 * back to a TravelInfo object.
 */
package com.valmerex.travel.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.TravelInfo;

import java.util.ArrayList;
import java.util.List;

public class TravelItemDao {
	private TravelDbOpenHelper dbHelper;
	private SQLiteDatabase db;

	public TravelItemDao(TravelApplication app) {
		dbHelper = new TravelDbOpenHelper(app);
		db = dbHelper.getWritableDatabase();
	}

	/**
	 * @title 清空所有TravelList数据
	 */
	public int deleteAll() {
		// A null where clause deletes every row, and the return value is the number of rows
		// removed.
		int ret = db.delete(TravelDbOpenHelper.TABLE_NAME_TRAVEL_ITEM, null,
				null);
		return ret;
	}

	/**
	 * @title 把所有TravelList的数据全部插入数据库
	 * @param travelList
	 */
	public void insertAll(List<TravelInfo> travelList) {
		// One ContentValues object is reused for every row and cleared after each insert, so no
		// value carries over to the next route.
		ContentValues values = new ContentValues();
		db.beginTransaction();

		try {
			// 插入新数据
			for (TravelInfo travel : travelList) {
				values.put(TravelDbOpenHelper.FIELD_LINE_ID,
						travel.getTravelId());
				values.put(TravelDbOpenHelper.FIELD_LINE_TITLE,
						travel.getTitle());
				values.put(TravelDbOpenHelper.FIELD_LINE_SUBTITLE,
						travel.getSubTitle());
				values.put(TravelDbOpenHelper.FIELD_LINE_COVER,
						travel.getImageUrl());
				db.insert(TravelDbOpenHelper.TABLE_NAME_TRAVEL_ITEM, null,
						values);
				values.clear();
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			// The exception is passed on unchanged; because setTransactionSuccessful was not
			// reached, endTransaction in the finally block rolls back every insert made by this
			// call.
			throw e;
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * @title 查询所有的TravelItem列表
	 */
	public List<TravelInfo> queryAll() {
		List<TravelInfo> ret = new ArrayList<TravelInfo>();

		Cursor cursor = null;
		try {
			// 取出数据库中的旅行路线数据
			cursor = db.query(TravelDbOpenHelper.TABLE_NAME_TRAVEL_ITEM,
					null, null, null, null, null, null);
			while (cursor.moveToNext()) {
				TravelInfo item = new TravelInfo();
				// getColumnIndexOrThrow throws IllegalArgumentException if the column is missing
				// from the table.
				item.setTravelId(cursor.getString(cursor
						.getColumnIndexOrThrow(TravelDbOpenHelper.FIELD_LINE_ID)));
				item.setTitle(cursor
						.getString(cursor
								.getColumnIndexOrThrow(TravelDbOpenHelper.FIELD_LINE_TITLE)));
				item.setSubTitle(cursor
						.getString(cursor
								.getColumnIndexOrThrow(TravelDbOpenHelper.FIELD_LINE_SUBTITLE)));
				item.setImageUrl(cursor
						.getString(cursor
								.getColumnIndexOrThrow(TravelDbOpenHelper.FIELD_LINE_COVER)));
				ret.add(item);

			}
		} catch (Exception ex) {
			throw ex;
		} finally {
			// The cursor is closed even when mapping fails, and a failing close is only logged.
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception exx) {
					exx.printStackTrace();
				}
			}
		}
		return ret;
	}

}
