package ru.talledor.mvp.models

import com.google.gson.annotations.SerializedName

/**
 * Schedule feature config, used for gson parsing
 */
data class ScheduleConfig(
        @SerializedName("schedule_enabled")
        val scheduleEnabled: String
)
