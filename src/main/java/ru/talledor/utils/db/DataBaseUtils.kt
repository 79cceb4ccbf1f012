package ru.talledor.utils.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.io.File
import java.io.FileOutputStream

/**
 * Вспомогательный класс для сохранения файла БД в папку приложения
 */
class DataBaseUtils {

    companion object{
        /**
         * Метод для чтения бинарного файла БД из ресурсов и сохранения его в папку приложения
         *
         * @param resourceId int R.raw.название файла
         * @param forcing boolean, если true, то БД всегда переписывается, иначе только, когда её нет
         * @param context -
         * @return SQLiteDatabase or null
         */
        fun getDatabase(resourceId: Int, forcing: Boolean, context: Context): SQLiteDatabase? {
            // The copy is named after the numeric resource id inside filesDir.
            val path = context.filesDir.path + "/"
            val res = context.resources
            val filepath = path + resourceId
            val file = File(filepath)
            // The resource is copied only when the file is missing or `forcing` is true, so edits
            // to an existing copy otherwise persist.
            if (!file.exists() || forcing) {
                try {
                    res.openRawResource(resourceId).use { inputStream ->
                        FileOutputStream(file).use { fileOutputStream ->
                            val data = ByteArray(1024)
                            var length: Int
                            // read() returns -1 at end of stream, which stops the 1024-byte chunk copy.
                            while (inputStream.read(data).also { length = it } >= 0) {
                                fileOutputStream.write(data, 0, length)
                            }
                            fileOutputStream.flush()
                        }
                    }
                } catch (ignor: Exception) {
                    file.delete()
                }
            }
            var db: SQLiteDatabase? = null
            try {
                // Copy errors above are swallowed, so this open alone decides the result. It
                // returns null when the file cannot be opened.
                db = SQLiteDatabase.openDatabase(filepath, null, SQLiteDatabase.OPEN_READWRITE)
            } catch (ignor: Exception) {
            }
            return db
        }
    }
}
