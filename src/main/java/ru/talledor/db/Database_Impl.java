/*
 * Room's concrete database over a single orders table. createOpenHelper wires a RoomOpenHelper
 * delegate that creates or drops the table and, on every open, stores the connection and starts
 * invalidation tracking for orders. orderDao lazily builds one DAO per database instance, and
 * clearAllTables empties the table inside a transaction.
 */
package ru.talledor.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.talledor.db.daos.OrderDao;
import ru.talledor.db.daos.OrderDao_Impl;

/**
 * Opens the `orders` table at schema version 6 (the state Migrations leaves it in) and hands out
 * the one OrderDao_Impl.
 */
@SuppressWarnings("unchecked")
public final class Database_Impl extends Database {
  /**
   * Volatile so that a DAO written under the lock in orderDao is seen by threads that read it
   * without the lock.
   */
  private volatile OrderDao _orderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The identity hash is passed twice below, as both the current and the legacy hash the helper
    // accepts from an existing file's master table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // orderNumber is the primary key; orderKey and fullPrice are NOT NULL with defaults '' and
        // 0, and the last eight columns are nullable with default ''.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`orderNumber` TEXT NOT NULL, `bookNumber` TEXT NOT NULL, `status` TEXT NOT NULL, `paymentDate` TEXT NOT NULL, `ticketsCount` INTEGER NOT NULL, `directions` TEXT NOT NULL, `services` TEXT NOT NULL, `passengers` TEXT NOT NULL, `contactPhone` TEXT NOT NULL, `contactEmail` TEXT NOT NULL, `receiptLink` TEXT NOT NULL, `orderKey` TEXT NOT NULL DEFAULT '', `fullPrice` INTEGER NOT NULL DEFAULT 0, `activeTickets` TEXT DEFAULT '', `offers` TEXT DEFAULT '', `departurePoint` TEXT DEFAULT '', `arrivalPoint` TEXT DEFAULT '', `owrt` TEXT DEFAULT '', `finalized` TEXT DEFAULT '', `bookingTimestamp` TEXT DEFAULT '', `timelimit` TEXT DEFAULT '', PRIMARY KEY(`orderNumber`))");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `orders`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped, both maps being empty; only orders is tracked for
    // changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "orders");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete is committed only if setTransactionSuccessful runs; endTransaction in finally
      // rolls it back if execSQL throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `orders`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public OrderDao orderDao() {
    // Fast path without the lock once the DAO exists; the second null check under the lock keeps
    // two racing threads from building two DAOs.
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  private static final String IDENTITY_HASH = "6a0f2c1e5b7d4e3f9a8c0b1d2e3f4a5b";
}
