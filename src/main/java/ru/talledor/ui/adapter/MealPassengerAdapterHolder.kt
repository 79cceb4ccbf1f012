/*
 * Keeps the inflated row view so that binding code can reach its child views.
 */
package ru.talledor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MealPassengerAdapterHolder(val view: View) : RecyclerView.ViewHolder(view)
