package com.tortelin.bodong.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tortelin.bodong.entity.hubConfiguation.HubRvEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods picked on the configuration screens, kept on the device (SQLite) until they go to the
 * cart. One row per stored pick, in the order they were stored; the same pick may be stored more
 * than once. Each call opens the database and closes it again.
 */
public class GoodsDBManager {
    private static final String DB_NAME = "goods.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "goods";
    private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "id TEXT, size TEXT, frontWheel TEXT, hub TEXT, photourl TEXT, price TEXT, "
            + "code TEXT, num TEXT, car_id TEXT)";

    private final GoodsDBHelper mHelper;

    public GoodsDBManager(Context context) {
        mHelper = new GoodsDBHelper(context.getApplicationContext());
    }

    /**
     * Creates the goods table if it is not there yet.
     */
    public void createGoods() {
        mHelper.getWritableDatabase().execSQL(CREATE_TABLE);
        mHelper.close();
    }

    public void instertGoods(HubRvEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("size", entity.getSize());
        values.put("frontWheel", entity.getFrontWheel());
        values.put("hub", entity.getHub());
        values.put("photourl", entity.getPhotourl());
        values.put("price", entity.getPrice());
        values.put("code", entity.getCode());
        values.put("num", entity.getNum());
        values.put("car_id", entity.getCar_id());
        mHelper.getWritableDatabase().insert(TABLE, null, values);
        mHelper.close();
    }

    public List<HubRvEntity> getGoods() {
        List<HubRvEntity> goods = new ArrayList<>();
        Cursor cursor = mHelper.getReadableDatabase().query(TABLE,
                new String[]{"id", "size", "frontWheel", "hub", "photourl", "price", "code", "num", "car_id"},
                null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                goods.add(new HubRvEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                        cursor.getString(7), cursor.getString(8)));
            }
        } finally {
            cursor.close();
            mHelper.close();
        }
        return goods;
    }

    /**
     * Removes every row of the product with this id.
     */
    public void deleteGoods(String id) {
        mHelper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{id});
        mHelper.close();
    }

    public void delAllData() {
        mHelper.getWritableDatabase().delete(TABLE, null, null);
        mHelper.close();
    }

    private static class GoodsDBHelper extends SQLiteOpenHelper {
        GoodsDBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
