package com.valdevik.yunmai.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/*
 * 数据库操作类
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "yunmai.db";
	private static final String CREATE_TABLE_SQL = " create table if not exists OpType(_id integer primary key autoincrement,"
			+ "member_id text,member_name text,member_avatar text," + "tcolor text,typeid text)";
	private SQLiteDatabase database;

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("alter table OpType add column typeid text");
	}

	public AppDatabaseHelper(Context context) {
		// Version 3: OpType gained typeid. onUpgrade adds the column to an older file and keeps its
		// rows; onCreate runs only for a new file.
		super(context, DATABASE_NAME, null, 3);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The open handle is cached here and reused by the delete methods and by close.
		database = db;
		database.execSQL(CREATE_TABLE_SQL);
	}

	public void dropTable(SQLiteDatabase db) {
		database = db;
		// This only drops OpType, which stays absent until onCreate runs again.
		database.execSQL("DROP TABLE IF EXISTS OpType");
	}

	/**
	 * 插入一条数据
	 * 
	 * @param values
	 * @param table
	 */
	public void insert2(ContentValues values, String table) {
		// 写入数据库中
		SQLiteDatabase db = getWritableDatabase();
		// insert returns -1 on failure instead of throwing, and that result is discarded here.
		db.insert(table, null, values);
	}

	/**
	 * 返回整张表的游标（除表名外的参数均未使用）
	 * 
	 * @param table
	 * @param projection
	 * @param selection
	 * @param selectionArgs
	 * @param sortOrder
	 * @param groupBy
	 * @param having
	 * @return
	 */
	public Cursor query(String table, Object projection, Object selection, Object selectionArgs, Object sortOrder, Object groupBy, Object having) {
		database = getWritableDatabase();
		// The caller owns the returned cursor and must close it.
		return database.query(table, null, null, null, null, null, null);
	}

	/**
	 * 根据pubDate删除数据或指定数据(注意：pubDate一定是一个String)
	 * 
	 * @param pubDate
	 * @param table
	 */
	public void deleteByPubdate(String pubDate, String table) {
		// Reuses any handle that an earlier call cached.
		if (database == null) {
			database = getWritableDatabase();
		}
		database.delete(table, "pubdate=?", new String[] { pubDate });
	}

	/**
	 * 根据sinfoid删除数据或指定数据(注意：sinfoid一定是一个String)
	 * 
	 * @param sinfoid
	 * @param table
	 */
	public void deleteBySinfoid(String sinfoid, String table) {
		if (database == null) {
			database = getWritableDatabase();
		}
		database.delete(table, "sinfoid=?", new String[] { sinfoid });
	}

	/**
	 * 关闭数据库操作
	 */
	@Override
	public void close() {
		// Closes only the cached handle and does nothing if none was opened.
		if (database != null)
			database.close();
		database = null;
	}

	private static AppDatabaseHelper instance = null;

	public static synchronized AppDatabaseHelper getInstance(Context context) {
		if (instance == null) {
			// The first caller's context is kept for the life of the process, and contexts passed
			// later are ignored.
			instance = new AppDatabaseHelper(context);
		}
		return instance;
	}

	/**
	 * ORDER BY pubdate desc :按照pubdate降序排列
	 * 
	 * @return
	 */
	public Cursor queryListDescending() {
		database = getWritableDatabase();
		return database.rawQuery("select * from Slist ORDER BY pubdate desc ", new String[] {});
	}

	/**
	 * ORDER BY pubdate asc ：按照pubdate升序排列
	 * 
	 * @return
	 */
	public Cursor queryListAscending() {
		database = getWritableDatabase();
		return database.rawQuery("select * from Slist ORDER BY pubdate asc", new String[] {});
	}

	public Cursor queryOpTypeByTypeId(String typeid) {
		database = getWritableDatabase();
		return database.rawQuery("select * from OpType where typeid = ?", new String[] { typeid });
	}

	/**
	 * 按pubdate查询Slist
	 * 
	 * @param pubdate
	 * @return
	 */
	public Cursor querySlistByPubdate(String pubdate) {
		database = getWritableDatabase();
		return database.rawQuery("select * from Slist where pubdate = ?", new String[] { pubdate });
	}

	/**
	 * 更新TripLine表所有行的name字段
	 */
	public void updateTripLineName() {
		database = getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("name", "demo_user");
		database.update("TripLine", contentValues, "", new String[] {});
	}

}
