/*
 * Wraps the two calls used at startup, a SOAP session start and a REST schedule-config fetch,
 * returning Observables for the caller to subscribe to; a fetched config is passed back to
 * setScheduleConfig, which keeps its schedule flag in memory and in CommonPrefs.
 */
package ru.talledor.mvp.models

import android.content.Context

import io.reactivex.Observable

import ru.talledor.net.common.RestApi
import ru.talledor.net.common.ScheduleConfigApi
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.startsession.StartSession
import ru.talledor.utils.prefs.CommonPrefs

class InitializationModel
	(val context: Context)
{
	// The REST API object is created lazily, on the first getScheduleConfig call.
	private val restApi: ScheduleConfigApi by lazy { RestApi.getScheduleConfigApi() }
	private val soapApi: SoapApi  = SoapApi.instance

	var isScheduleEnabled: String = "Y"

	fun startSession(): Observable<SoapResponse>
	{
		return soapApi.startSession(StartSession(false), context)
	}

	fun getScheduleConfig(): Observable<ScheduleConfig>
	{
		return restApi.getScheduleConfig()
	}

	fun setScheduleConfig(scheduleConfig: ScheduleConfig)
	{
		isScheduleEnabled = scheduleConfig.scheduleEnabled

		val prefs = CommonPrefs(context)
		// Any stored schedule setting is cleared before the new flag is written.
		prefs.clearSchedulesShow()
		prefs.isSchedulesShows = isScheduleEnabled.toString()
	}
}
