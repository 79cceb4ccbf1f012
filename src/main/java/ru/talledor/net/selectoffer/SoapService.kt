package ru.talledor.net.selectoffer

import java.io.Serializable

/**
 * Numeric values such as price and max_count stay unparsed strings, empty by default.
 * applicability starts as a new Applicability(), and pre_checked starts false.
 */
data class SoapService(
        var provider: String = "",            //Поставщик услуги.
        var type2: String = "",               //Подтип услуги.
        var id: String = "",                  //Идентификатор услуги.
        var name: String = "",                //Название услуги.
        var price: String = "",               //Цена услуги.
        var description: String = "",         //Описание услуги.
        var max_count: String = "",           //Максимальное количество услуг.
        var applicability: Applicability = Applicability(),     //Применимость.
        var data: String = "",                //Данные услуги.
        var imageUrl: String = "",            //Ссылка на изображение услуги.
        var pre_checked: Boolean = false
) : Serializable
