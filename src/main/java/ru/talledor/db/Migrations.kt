/*
 * Holds the schema steps Room runs one after another to bring an older orders table up to version
 * 6. The first step rebuilds the table to add status; later steps only append columns, so existing
 * rows keep their data and take each new column's default.
 */
package ru.talledor.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // status is not in the SELECT below, so every copied row gets its default ''.
            database.execSQL(
                "CREATE TABLE `orders_copy` (" +
                        "`orderNumber` TEXT PRIMARY KEY NOT NULL, " +
                        "`bookNumber` TEXT NOT NULL, " +
                        "`status` TEXT NOT NULL DEFAULT '', " +
                        "`paymentDate` TEXT NOT NULL, " +
                        "`ticketsCount` INTEGER NOT NULL, " +
                        "`directions` TEXT NOT NULL, " +
                        "`services` TEXT NOT NULL, " +
                        "`passengers` TEXT NOT NULL, " +
                        "`contactPhone` TEXT NOT NULL, " +
                        "`contactEmail` TEXT NOT NULL, " +
                        "`receiptLink` TEXT NOT NULL);"
            )
            // OR IGNORE skips old rows that break the new constraints, such as a duplicate
            // orderNumber or a NULL in a NOT NULL column, instead of failing the migration.
            database.execSQL(
                "INSERT OR IGNORE INTO `orders_copy` " +
                        "(`orderNumber`,`bookNumber`,`paymentDate`,`ticketsCount`,`directions`,`services`,`passengers`,`contactPhone`,`contactEmail`,`receiptLink`) " +
                        "SELECT " +
                        "`orderNumber`,`bookNumber`,`paymentDate`,`ticketsCount`,`directions`,`services`,`passengers`,`contactPhone`,`contactEmail`,`receiptLink` " +
                        "FROM `orders`;"
            )
            // The drop must come before the rename, because the name orders is taken until then.
            database.execSQL("DROP TABLE `orders`;")
            database.execSQL("ALTER TABLE `orders_copy` RENAME TO `orders`;")
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a non-null default to add a NOT NULL column; existing rows receive ''.
            database.execSQL("ALTER TABLE orders ADD COLUMN orderKey TEXT NOT NULL DEFAULT '';")
        }
    }

    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE orders ADD COLUMN fullPrice INTEGER NOT NULL DEFAULT 0;")
        }
    }

    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // These columns are nullable; existing rows get '' rather than NULL.
            database.execSQL("ALTER TABLE orders ADD COLUMN activeTickets TEXT DEFAULT '';")
            database.execSQL("ALTER TABLE orders ADD COLUMN offers TEXT DEFAULT '';")
        }
    }

    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // One statement per column, since ALTER TABLE adds a single column at a time.
            database.execSQL("ALTER TABLE orders ADD COLUMN departurePoint TEXT DEFAULT '';")
            database.execSQL("ALTER TABLE orders ADD COLUMN arrivalPoint TEXT DEFAULT '';")
            database.execSQL("ALTER TABLE orders ADD COLUMN owrt TEXT DEFAULT '';")
            database.execSQL("ALTER TABLE orders ADD COLUMN finalized TEXT DEFAULT '';")
            database.execSQL("ALTER TABLE orders ADD COLUMN timelimit TEXT DEFAULT '';")
            database.execSQL("ALTER TABLE orders ADD COLUMN bookingTimestamp TEXT DEFAULT '';")
        }
    }
}
