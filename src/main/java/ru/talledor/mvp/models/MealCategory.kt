/*
 * Maps each meal category to its Russian display label in category.
 */
package ru.talledor.mvp.models

enum class MealCategory(val category: String)
{
    SNACKS("Закуски"),
    DISH ("Горячее питание"),
    BEVERAGE("Напитки");
}
