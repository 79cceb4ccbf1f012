/*
 * Shows a web page in a WebView, using a URL the presenter supplies once the activity is created.
 * The presenter switches between the web view, a progress bar and a no-internet placeholder. The
 * placeholder's retry button reruns the same presenter entry point as the first load.
 */
package ru.talledor.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import kotlinx.android.synthetic.main.fragment_life.view.*

import ru.talledor.R
import ru.talledor.mvp.presenters.LifeFragmentPresenter
import ru.talledor.mvp.views.LifeFragmentView
import ru.talledor.ui.activity.base.BaseFragment
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class LifeFragment : BaseFragment<LifeFragmentPresenter>(), LifeFragmentView {

    override fun instantiatePresenter() = LifeFragmentPresenter(this)

    override fun layoutId() = R.layout.fragment_life

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appCompatActivity().findViewById<TextView>(R.id.text_screen_title).text = getString(R.string.life_title)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.onActivityCreated()
    }

    override fun showWebView(url: String) {
        requireView().web_view.visible()
        // JavaScript and DOM storage are turned on before loadUrl, so the page's scripts and local
        // storage work on the first load.
        requireView().web_view.settings.javaScriptEnabled = true
        requireView().web_view.settings.domStorageEnabled = true
        requireView().web_view.loadUrl(url)
    }

    override fun hideWebView() {
        requireView().web_view.gone()
    }

    override fun showNoInternetContent() {
        requireView().no_internet_container.visible()
    }

    override fun hideNoInternetContent() {
        requireView().no_internet_container.gone()
    }

    override fun showProgressBar() {
        requireView().progress_bar.visible()
    }

    override fun hideProgressBar() {
        requireView().progress_bar.gone()
    }

    override fun setOnClickListeners() {
        // Retry calls onActivityCreated again, so it follows exactly the same path as the first
        // load.
        requireView().no_internet_update.setOnClickListener { presenter.onActivityCreated() }
        super.setOnClickListeners()
    }


    override fun onDestroyView() {
        presenter.onViewDestroyed()
        super.onDestroyView()
    }
}
