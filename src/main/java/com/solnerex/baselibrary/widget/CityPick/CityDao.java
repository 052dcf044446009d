/*
 * Loads province, city and district rows from one SQLite database and turns them into address
 * objects (name, id, parent id) or single ids and names. The database is opened once in the
 * constructor and shared by every query. The three list queries read whole tables, and the lookup
 * methods go from a city id or city name to its province, or from a city id to its name. Every
 * method catches any exception, prints it and returns null for lists and names or 0 for ids, so
 * callers cannot tell a failure from a missing row by the id alone.
 */
package com.solnerex.baselibrary.widget.CityPick;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class CityDao {
    /**
     * Set once from dbHelper.openDatabase() in the constructor and reused by every query method;
     * nothing in this class closes it.
     */
    private SQLiteDatabase sqLiteDatabase;
    private DBOpenHelper dbHelper;

    /**
     * The database is opened right away, so each query method can use sqLiteDatabase without
     * opening it first.
     */
    public CityDao(Context context) {
        dbHelper = new DBOpenHelper(context);
        sqLiteDatabase = dbHelper.openDatabase();
    }

    /**
     * 查询省份
     *
     * @return 省份列表
     */
    public List<address> queryProvince() {
        // The result keeps the row order the query returns, and provinces get parent id 0 because
        // they have no parent.
        List<address> list = new ArrayList<>();
        try {
            String sql = " select * from province";
            Cursor cursor = sqLiteDatabase.rawQuery(sql, null);

            // On an empty table moveToNext returns false at once, so the result is an empty list;
            // null comes only from the catch block.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String shortname = cursor.getString(cursor.getColumnIndex("shortname"));
                address mC = new address(shortname, id, 0);
                list.add(mC);
            }
            cursor.close();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 查询城市
     *
     * @return 城市列表
     */
    public List<address> queryCity() {
        List<address> list = new ArrayList<>();
        try {
            String sql = " select * from city";
            Cursor cursor = sqLiteDatabase.rawQuery(sql, null);

            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String shortCityName = cursor.getString(cursor.getColumnIndex("shortCityName"));
                // Each city's parent id is its provinceid, so filtering cities by parent id gives
                // the cities of one province.
                int provinceid = cursor.getInt(cursor.getColumnIndex("provinceid"));
                address mC = new address(shortCityName, id, provinceid);
                list.add(mC);
            }
            cursor.close();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 查询区县
     *
     * @return 区县列表
     */
    public List<address> queryDistrict() {
        List<address> list = new ArrayList<>();
        try {
            String sql = " select * from district";
            Cursor cursor = sqLiteDatabase.rawQuery(sql, null);

            while (cursor.moveToNext()) {

                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String districtName = cursor.getString(cursor.getColumnIndex("districtName"));
                // Districts use cityId as their parent id, which matches the id column of the city
                // table.
                int cityId = cursor.getInt(cursor.getColumnIndex("cityId"));

                address mC = new address(districtName, id, cityId);
                list.add(mC);
            }
            cursor.close();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过cityId查询所在的省的shortName
     *
     * @param cityId 城市id
     * @return 省名
     */
    public String queryProvinceNameByCityId(int cityId) {
        try {
            // The subquery finds the city's provinceid and the outer query then reads that
            // province's shortname; an unknown city id leaves the result as "".
            String sql = " select shortname from province where id in (select provinceid from city where id=" + cityId + ")";
            Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
            String provincename = "";
            // The loop keeps the last row read; with one matching province that row is the answer.
            while (cursor.moveToNext()) {
                provincename = cursor.getString(cursor.getColumnIndex("shortname"));
            }
            cursor.close();
            return provincename;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过cityId查询所在的省的id
     *
     * @param cityId 城市id
     * @return 省id
     */
    public int queryProvinceId(int cityId) {
        try {
            String sql = " select provinceid from city where id = " + cityId;
            Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
            // Stays 0 when no city row has this id, the same value returned on an exception.
            int provinceid = 0;
            while (cursor.moveToNext()) {
                provinceid = cursor.getInt(cursor.getColumnIndex("provinceid"));
            }
            cursor.close();
            return provinceid;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 通过城市名查询所在的省的id
     *
     * @param cityName 城市名
     * @return 省id
     */
    public int queryProvinceIdByCityName(String cityName) {
        try {
            String sql = " select * from city where shortCityName = ?";
            // The name is bound as a query argument; if several cities share the name, the
            // provinceid of the last row read wins, and 0 means no match.
            Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{cityName});
            int provinceId = 0;
            while (cursor.moveToNext()) {
                provinceId = cursor.getInt(cursor.getColumnIndex("provinceid"));
            }
            cursor.close();
            return provinceId;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 通过cityId查询城市的shortCityName
     *
     * @param cityId 城市id
     * @return 城市名
     */
    public String queryCityName(int cityId) {
        try {
            String sql = " select shortCityName from city where id = " + cityId;
            Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
            // Returned unchanged as "" when no city has this id.
            String shortCityName = "";
            while (cursor.moveToNext()) {
                shortCityName = cursor.getString(cursor.getColumnIndex("shortCityName"));
            }
            cursor.close();
            return shortCityName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
