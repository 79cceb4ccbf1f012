/*
 * Stores Order objects in the SQLite table `orders` through Room and reads them back as a reactive
 * stream. Writing goes through an insertion adapter that binds each Order property to a numbered
 * statement parameter. List-valued properties are turned into strings by converter instances, and
 * the read path turns those strings back into lists with the same instances. insertOrder does no
 * work until its Completable is subscribed. getOrders queries once per subscription and again each
 * time Room reports a change to the `orders` table.
 */
package ru.talledor.db.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.talledor.db.converters.DirectionConverter;
import ru.talledor.db.converters.GetListOrderConverter;
import ru.talledor.db.converters.GetOrderListFareConverter;
import ru.talledor.db.converters.PassengersConverter;
import ru.talledor.db.converters.ServiceConverter;
import ru.talledor.db.entitites.DirectionData;
import ru.talledor.db.entitites.GetListOrderTicket;
import ru.talledor.db.entitites.GetOrderListFare;
import ru.talledor.db.entitites.Order;
import ru.talledor.db.entitites.PassengerData;
import ru.talledor.db.entitites.Service;

/**
 * Each instance is tied to a single RoomDatabase; the converter fields and the insertion adapter
 * are created once and shared by every insert and query run through this object.
 */
@SuppressWarnings("unchecked")
public final class OrderDao_Impl implements OrderDao {
  /**
   * Used to open and close write transactions and to run the select in getOrders; the insertion
   * adapter is built on the same database.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor, so the INSERT text from createQuery is reused for every
   * insertOrder call rather than rebuilt.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * Each converter has a to-string method used in bind and a from-string method used in getOrders;
   * a stored order reads back intact only if each pair reverses the other.
   */
  private final DirectionConverter __directionConverter = new DirectionConverter();

  private final ServiceConverter __serviceConverter = new ServiceConverter();

  private final PassengersConverter __passengersConverter = new PassengersConverter();

  private final GetListOrderConverter __getListOrderConverter = new GetListOrderConverter();

  private final GetOrderListFareConverter __getOrderListFareConverter = new GetOrderListFareConverter();

  /**
   * Builds the insertion adapter against the given database; the converter fields are already set
   * by their initializers when the adapter is created.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict SQLite removes the existing row and inserts this one, so saving
        // an order again replaces it instead of failing. The order of the 21 columns fixes the
        // 1-based parameter indexes that bind uses.
        return "INSERT OR REPLACE INTO `orders` (`orderNumber`,`bookNumber`,`status`,`paymentDate`,`ticketsCount`,`directions`,`services`,`passengers`,`contactPhone`,`contactEmail`,`receiptLink`,`orderKey`,`fullPrice`,`activeTickets`,`offers`,`departurePoint`,`arrivalPoint`,`owrt`,`finalized`,`bookingTimestamp`,`timelimit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // A null property is bound as SQL NULL rather than passed to bindString; every String
        // property below follows this pattern.
        if (value.getOrderNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNumber());
        }
        if (value.getBookNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookNumber());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getPaymentDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaymentDate());
        }
        // ticketsCount is read with a primitive getter and bound with no null check, so column 5
        // always receives a number.
        stmt.bindLong(5, value.getTicketsCount());
        final String _tmp;
        // The converter's output, not the list itself, decides NULL versus text: if
        // directionsToString returns null, column 6 is stored as NULL, and getOrders later passes
        // that null back into directionsFromString.
        _tmp = __directionConverter.directionsToString(value.getDirections());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __serviceConverter.servicesToString(value.getServices());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __passengersConverter.passengersToString(value.getPassengers());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getContactPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContactPhone());
        }
        if (value.getContactEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContactEmail());
        }
        if (value.getReceiptLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReceiptLink());
        }
        if (value.getOrderKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderKey());
        }
        // fullPrice is bound as a number at index 13 with no null check, the same way as
        // ticketsCount.
        stmt.bindLong(13, value.getFullPrice());
        final String _tmp_3;
        // activeTickets goes to column 14 as converter text; getOrders reads it back with
        // getListOrderFromString.
        _tmp_3 = __getListOrderConverter.getListOrderToString(value.getActiveTickets());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4;
        // offers goes to column 15; its reverse in getOrders is getOrderListFareFromString.
        _tmp_4 = __getOrderListFareConverter.getOrderListFareToString(value.getOffers());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        if (value.getDeparturePoint() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeparturePoint());
        }
        if (value.getArrivalPoint() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getArrivalPoint());
        }
        if (value.getOwrt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOwrt());
        }
        if (value.getFinalized() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFinalized());
        }
        if (value.getBookingTimestamp() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBookingTimestamp());
        }
        // timelimit is the last placeholder, 21; a new column would have to be appended after it
        // in both the SQL and this method.
        if (value.getTimelimit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTimelimit());
        }
      }
    };
  }

  @Override
  public Completable insertOrder(final Order order) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The insert runs inside a transaction. If insert throws, setTransactionSuccessful is
        // skipped, endTransaction in the finally rolls back, and the exception reaches the
        // Completable as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOrder.insert(order);
          __db.setTransactionSuccessful();
          // A Void callable can only return null; the Completable completes once this returns.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<List<Order>> getOrders() {
    final String _sql = "SELECT * FROM orders";
    // The query takes 0 bind arguments, because the select has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction, and "orders" is the one table whose
    // invalidation makes the callable run again.
    return RxRoom.createObservable(__db, false, new String[]{"orders"}, new Callable<List<Order>>() {
      @Override
      public List<Order> call() throws Exception {
        // Runs the select each time the callable runs, so each emission is a fresh snapshot and
        // not a modified earlier list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, not assumed from SELECT *. If any of the 21
          // columns is missing, the query throws before any row is read.
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfBookNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNumber");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
          final int _cursorIndexOfTicketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketsCount");
          final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
          final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
          final int _cursorIndexOfPassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "passengers");
          final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
          final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
          final int _cursorIndexOfReceiptLink = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptLink");
          final int _cursorIndexOfOrderKey = CursorUtil.getColumnIndexOrThrow(_cursor, "orderKey");
          final int _cursorIndexOfFullPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "fullPrice");
          final int _cursorIndexOfActiveTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTickets");
          final int _cursorIndexOfOffers = CursorUtil.getColumnIndexOrThrow(_cursor, "offers");
          final int _cursorIndexOfDeparturePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "departurePoint");
          final int _cursorIndexOfArrivalPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalPoint");
          final int _cursorIndexOfOwrt = CursorUtil.getColumnIndexOrThrow(_cursor, "owrt");
          final int _cursorIndexOfFinalized = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized");
          final int _cursorIndexOfBookingTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTimestamp");
          final int _cursorIndexOfTimelimit = CursorUtil.getColumnIndexOrThrow(_cursor, "timelimit");
          // The list is sized from the row count; an empty table gives an empty list, never null.
          final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
          // Each row becomes one Order; rows keep the order in which the cursor returns them,
          // since the query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final Order _item;
            final String _tmpOrderNumber;
            // A SQL NULL becomes a Java null, mirroring bind; the String columns below repeat this
            // check.
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final String _tmpBookNumber;
            if (_cursor.isNull(_cursorIndexOfBookNumber)) {
              _tmpBookNumber = null;
            } else {
              _tmpBookNumber = _cursor.getString(_cursorIndexOfBookNumber);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpPaymentDate;
            if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
              _tmpPaymentDate = null;
            } else {
              _tmpPaymentDate = _cursor.getString(_cursorIndexOfPaymentDate);
            }
            final int _tmpTicketsCount;
            // ticketsCount is read without an isNull check, matching bind, which never writes NULL
            // here.
            _tmpTicketsCount = _cursor.getInt(_cursorIndexOfTicketsCount);
            final List<DirectionData> _tmpDirections;
            final String _tmp;
            // A NULL directions column is handed to directionsFromString as null, so that
            // converter decides what an absent list becomes in the Order.
            if (_cursor.isNull(_cursorIndexOfDirections)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDirections);
            }
            _tmpDirections = __directionConverter.directionsFromString(_tmp);
            final List<Service> _tmpServices;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServices);
            }
            _tmpServices = __serviceConverter.servicesFromString(_tmp_1);
            final List<PassengerData> _tmpPassengers;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPassengers)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPassengers);
            }
            _tmpPassengers = __passengersConverter.passengersFromString(_tmp_2);
            final String _tmpContactPhone;
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContactPhone = null;
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
            }
            final String _tmpContactEmail;
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContactEmail = null;
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
            }
            final String _tmpReceiptLink;
            if (_cursor.isNull(_cursorIndexOfReceiptLink)) {
              _tmpReceiptLink = null;
            } else {
              _tmpReceiptLink = _cursor.getString(_cursorIndexOfReceiptLink);
            }
            final String _tmpOrderKey;
            if (_cursor.isNull(_cursorIndexOfOrderKey)) {
              _tmpOrderKey = null;
            } else {
              _tmpOrderKey = _cursor.getString(_cursorIndexOfOrderKey);
            }
            final int _tmpFullPrice;
            // fullPrice is read as an int, again with no NULL check.
            _tmpFullPrice = _cursor.getInt(_cursorIndexOfFullPrice);
            final List<GetListOrderTicket> _tmpActiveTickets;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfActiveTickets)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfActiveTickets);
            }
            // Reverses the getListOrderToString call made for column 14 in bind.
            _tmpActiveTickets = __getListOrderConverter.getListOrderFromString(_tmp_3);
            final List<GetOrderListFare> _tmpOffers;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOffers)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfOffers);
            }
            // Reverses getOrderListFareToString from column 15 in bind.
            _tmpOffers = __getOrderListFareConverter.getOrderListFareFromString(_tmp_4);
            final String _tmpDeparturePoint;
            if (_cursor.isNull(_cursorIndexOfDeparturePoint)) {
              _tmpDeparturePoint = null;
            } else {
              _tmpDeparturePoint = _cursor.getString(_cursorIndexOfDeparturePoint);
            }
            final String _tmpArrivalPoint;
            if (_cursor.isNull(_cursorIndexOfArrivalPoint)) {
              _tmpArrivalPoint = null;
            } else {
              _tmpArrivalPoint = _cursor.getString(_cursorIndexOfArrivalPoint);
            }
            final String _tmpOwrt;
            if (_cursor.isNull(_cursorIndexOfOwrt)) {
              _tmpOwrt = null;
            } else {
              _tmpOwrt = _cursor.getString(_cursorIndexOfOwrt);
            }
            final String _tmpFinalized;
            if (_cursor.isNull(_cursorIndexOfFinalized)) {
              _tmpFinalized = null;
            } else {
              _tmpFinalized = _cursor.getString(_cursorIndexOfFinalized);
            }
            final String _tmpBookingTimestamp;
            if (_cursor.isNull(_cursorIndexOfBookingTimestamp)) {
              _tmpBookingTimestamp = null;
            } else {
              _tmpBookingTimestamp = _cursor.getString(_cursorIndexOfBookingTimestamp);
            }
            final String _tmpTimelimit;
            if (_cursor.isNull(_cursorIndexOfTimelimit)) {
              _tmpTimelimit = null;
            } else {
              _tmpTimelimit = _cursor.getString(_cursorIndexOfTimelimit);
            }
            // Constructor arguments follow the same 21-field order as the INSERT column list.
            _item = new Order(_tmpOrderNumber,_tmpBookNumber,_tmpStatus,_tmpPaymentDate,_tmpTicketsCount,_tmpDirections,_tmpServices,_tmpPassengers,_tmpContactPhone,_tmpContactEmail,_tmpReceiptLink,_tmpOrderKey,_tmpFullPrice,_tmpActiveTickets,_tmpOffers,_tmpDeparturePoint,_tmpArrivalPoint,_tmpOwrt,_tmpFinalized,_tmpBookingTimestamp,_tmpTimelimit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a converter throws partway through a
          // row.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list: every converter this object needs is created in its own fields, so none
   * has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
