/*
 * Sets up process-wide services once at application start: analytics and experiments, the Room
 * database, a global RxJava error handler, the server choice, the chat widget, logging and code
 * highlighting. The companion holds what other code reads statically: the database built here, and
 * isProductionServer, which stays true unless preferences hold a stored value.
 */
package ru.talledor

import android.app.Application
import android.os.Build
import androidx.room.Room
import com.jivosite.sdk.Jivo
import com.jivosite.sdk.support.builders.Config
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.varioqub.appmetricaadapter.AppMetricaAdapter
import com.yandex.varioqub.config.Varioqub
import com.yandex.varioqub.config.VarioqubSettings
import io.github.kbiakov.codeview.classifier.CodeProcessor
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import ru.talledor.db.Database
import ru.talledor.db.Migrations
import ru.talledor.utils.prefs.CommonPrefs
import timber.log.Timber

class AzimuthApp : Application() {
    override fun onCreate() {
        super.onCreate()

        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.api_key_yandex_metrica)).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
        val varioqubConfig = VarioqubSettings.Builder("appmetrica.YOUR_APP_ID").build()
        Varioqub.init(varioqubConfig, AppMetricaAdapter(this), this)

        // Room applies the listed migrations in sequence from the stored version up to 6. No
        // destructive fallback is configured, so a missing step makes opening the database throw
        // rather than wipe it.
        database_ = Room.databaseBuilder(applicationContext, Database::class.java, "azimuth_database.db")
            .addMigrations(Migrations.MIGRATION_1_2)
            .addMigrations(Migrations.MIGRATION_2_3)
            .addMigrations(Migrations.MIGRATION_3_4)
            .addMigrations(Migrations.MIGRATION_4_5)
            .addMigrations(Migrations.MIGRATION_5_6)
            .build()

        // Undeliverable errors are dropped; anything else goes to the thread's uncaught exception handler
        RxJavaPlugins.setErrorHandler { throwable: Throwable? ->
            if (throwable !is UndeliverableException) {
                // The error is passed to the current thread's handler, if one is set; with none,
                // it is silently lost.
                val currentThread = Thread.currentThread()
                val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = currentThread.getUncaughtExceptionHandler()
                uncaughtExceptionHandler?.uncaughtException(currentThread, throwable)
            }
        }

        val commonPrefs = CommonPrefs(this)
        if (commonPrefs.isProductionServer != "") {
            // toBooleanStrict accepts only "true" or "false" and throws on any other stored text,
            // which would abort onCreate.
            isProductionServer = commonPrefs.isProductionServer.toBooleanStrict()
        }

        Jivo.init(this, "YOUR_JIVO_WIDGET_ID")
        Jivo.setConfig(
            Config.Builder()
                .setWelcomeMessage(R.string.jivo_button_description)
                .build()
        )
        Jivo.enableLogging()

        Timber.plant(Timber.DebugTree())

        CodeProcessor.init(this)
    }

    companion object {
        /**
         * Assigned only in onCreate; reading database before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var database_: Database
        val database get() = database_
        /**
         * Matching is case-insensitive on either field: manufacturer "HUAWEI" gives true, while a
         * device reporting neither field containing "huawei" gives false.
         */
        fun isHuaweiDevice(): Boolean {
            val manufacturer = Build.MANUFACTURER
            val brand = Build.BRAND
            return (manufacturer.lowercase().contains("huawei")
                    || brand.lowercase().contains("huawei"))
        }
        var isProductionServer = true
    }
}
