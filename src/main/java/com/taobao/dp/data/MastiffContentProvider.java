/*
 * Serves one SQLite table, the first name in DbConfig, through the ContentProvider calls, whatever
 * the uri says; the uri only shapes change notices and the returned row uri. onCreate builds the
 * helper, whose onCreate and onUpgrade lay out the schema from DbConfig when the database is first
 * opened. Insert empties the table before adding, so only the latest record is kept.
 */
package com.taobao.dp.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public abstract class MastiffContentProvider extends ContentProvider
{
  /**
   * Set in onCreate and used by every data method to open the database.
   */
  private DatabaseHelper dbHelper;
  private SQLiteDatabase sqlDB;

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs)
  {
    this.sqlDB = this.dbHelper.getWritableDatabase();
    int rows = this.sqlDB.delete(DbConfig.getTableNames()[0], selection, selectionArgs);

    return rows;
  }

  @Override
  public String getType(Uri uri)
  {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values)
  {
    this.sqlDB = this.dbHelper.getWritableDatabase();
    // Removing all rows first makes each insert replace the stored record rather than add to it;
    // the count is only printed.
    int cnt = this.sqlDB.delete(DbConfig.getTableNames()[0], null, null);
    System.out.println(cnt + "  delete");
    long row = this.sqlDB.insert(DbConfig.getTableNames()[0], null, values);
    // SQLiteDatabase.insert returns -1 on failure, so a non-positive id is treated as failed and
    // raises SQLException.
    if (row > 0L)
    {
      Uri newUri = ContentUris.appendId(uri.buildUpon(), row).build();

      getContext().getContentResolver().notifyChange(newUri, null);
      return newUri;
    }

    throw new SQLException("Failed to insert row into " + uri);
  }

  @Override
  public boolean onCreate()
  {
    this.dbHelper = new DatabaseHelper(getContext());

    // The helper was just constructed, so this always returns true.
    return this.dbHelper != null;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
  {
    SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
    SQLiteDatabase db = this.dbHelper.getReadableDatabase();

    queryBuilder.setTables(DbConfig.getTableNames()[0]);
    Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);

    // Lets the cursor observe change notices sent under this uri, such as the one insert sends.
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    System.out.println("reading" + uri.getHost() + cursor.getCount());
    return cursor;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
  {
    this.sqlDB = this.dbHelper.getWritableDatabase();
    int rowsUpdated = this.sqlDB.update(DbConfig.getTableNames()[0], values, selection, selectionArgs);

    return rowsUpdated;
  }

  private static final class DatabaseHelper extends SQLiteOpenHelper
  {
    DatabaseHelper(Context context)
    {
      super(context,DbConfig.getDbName(), null, DbConfig.getDbVersion());
    }

    @Override
    public final void onCreate(SQLiteDatabase db)
    {
      if (DbConfig.getTableNames() != null) {
        for (int i = 0; i < DbConfig.getTableNames().length; i++) {
          // Columns a and b on table t give "Create TABLE if not exists t(a text,b text);"; every
          // column is typed text.
          String sql = "Create TABLE if not exists " + DbConfig.getTableNames()[i] + "(";

          for (int j = 0; j < DbConfig.getTableColumns()[i].length; j++) {
            sql = sql + DbConfig.getTableColumns()[i][j] + " " + "text" + ",";
          }

          // Drops the comma left after the last column.
          sql = sql.substring(0, sql.length() - 1);

          sql = sql + ");";

          db.execSQL(sql);
        }
      }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
      // Any version change drops every table, discarding stored rows, and recreates the empty
      // schema.
      for (int i = 0; i < DbConfig.getTableNames().length; i++) {
        db.execSQL("DROP TABLE IF EXISTS " + DbConfig.getTableNames()[i]);
      }

      onCreate(db);
    }
  }
}
