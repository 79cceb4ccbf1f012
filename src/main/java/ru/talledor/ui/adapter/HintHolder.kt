/*
 * Plain view holder that exposes its root view so the adapter can reach child views.
 */
package ru.talledor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HintHolder(val view: View) : RecyclerView.ViewHolder(view)
