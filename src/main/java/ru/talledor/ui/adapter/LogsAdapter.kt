/*
 * Lists log entries in a RecyclerView, and tapping a row loads that entry's log text into one
 * shared CodeView, highlighted as XML with the Monokai theme. Each row shows the entry's endpoint,
 * type name and full date. Items are read from the logs list by position.
 */
package ru.talledor.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.github.kbiakov.codeview.CodeView
import io.github.kbiakov.codeview.adapters.Options
import io.github.kbiakov.codeview.highlight.ColorTheme

import ru.talledor.R
import ru.talledor.utils.DateUtils
import ru.talledor.utils.LogUtils
import ru.talledor.utils.inflate

class LogsAdapter(val logs: MutableList<LogUtils.LogItem>, val codeView: CodeView, val context: Context): RecyclerView.Adapter<LogsAdapter.LogsHolder>(){
    class LogsHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(log: LogUtils.LogItem, codeView: CodeView, context: Context){
            // Title joins endpoint and type name, e.g. endpoint "search" with type ERROR shows
            // "search | ERROR".
            itemView.findViewById<TextView>(R.id.endpoint_name).text = "${log.endpoint} | ${log.type.name}"
            itemView.findViewById<TextView>(R.id.event_date).text = DateUtils.getFullStringDate(log.date)
            // Log text is fetched by endpoint and date only on tap, replacing whatever the shared
            // CodeView showed.
            itemView.setOnClickListener {
                try {
                    codeView.setOptions(Options.Default.get(context)
                        .withLanguage("xml")
                        .withCode(LogUtils.getLogs(log.endpoint, log.date))
                        .withTheme(ColorTheme.MONOKAI))
                } catch (ex: Exception) {

                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogsHolder {
        return LogsHolder(parent.inflate(R.layout.item_log_element))
    }

    override fun onBindViewHolder(holder: LogsHolder, position: Int) {
        holder.bind(logs[position], codeView, context)
    }

    override fun getItemCount(): Int {
        return logs.size
    }
}
