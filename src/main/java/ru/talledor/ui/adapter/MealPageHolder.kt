/*
 * Plain holder exposing the meal page's root view for binding.
 */
package ru.talledor.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MealPageHolder(val view: View) : RecyclerView.ViewHolder(view)
