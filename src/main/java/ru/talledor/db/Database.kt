/*
 * Declares the Room database with one Order table at schema version 6, whose registered converters
 * let list values be stored as text columns; AzimuthApp builds it and hands out orderDao through
 * it.
 */
package ru.talledor.db

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.talledor.db.converters.DirectionConverter
import ru.talledor.db.converters.GetListOrderConverter
import ru.talledor.db.converters.GetOrderListFareConverter
import ru.talledor.db.converters.PassengersConverter
import ru.talledor.db.converters.SegmentConverter
import ru.talledor.db.converters.ServiceConverter
import ru.talledor.db.daos.OrderDao
import ru.talledor.db.entitites.Order

/**
 * Version 6 must match the last migration target, MIGRATION_5_6, for upgrades to reach it.
 */
@androidx.room.Database(entities = [Order::class], version = 6)
@TypeConverters(
    SegmentConverter::class,
    DirectionConverter::class,
    ServiceConverter::class,
    PassengersConverter::class,
    GetListOrderConverter::class,
    GetOrderListFareConverter::class
)
abstract class Database : RoomDatabase() {
    abstract fun orderDao(): OrderDao
}
