/*
 * Holds mutable search result data, initialised to a default ResultData instance.
 */
package ru.talledor.mvp.models

import ru.talledor.ui.fragment.ResultData

class SearchResultFragmentModel {
    var dataInfo: ResultData = ResultData()
}
