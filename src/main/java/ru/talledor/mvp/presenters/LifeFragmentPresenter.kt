/*
 * Shows a web page in a fragment once a usable network appears and a server health check has
 * answered. onActivityCreated sets click listeners and registers a ConnectivityManager callback
 * that matches unrestricted networks. The first onAvailable starts the health request, and its
 * success or failure hides the progress bar and shows the web view. The lifeRequested flag keeps
 * this to one request, and onViewDestroyed disposes the request and unregisters the callback.
 */
package ru.talledor.mvp.presenters

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.talledor.R
import ru.talledor.mvp.views.LifeFragmentView
import ru.talledor.net.common.RestApi

class LifeFragmentPresenter(private val mvpView: LifeFragmentView) :
    BasePresenter<LifeFragmentView>(mvpView) {

    /**
     * Kept together with networkCallback so onViewDestroyed can unregister the exact callback
     * instance that was registered.
     */
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private val disposable = CompositeDisposable()
    /**
     * Set on the first onAvailable and never cleared here, so later reconnects do not reload the
     * page.
     */
    private var lifeRequested = false

    fun onActivityCreated() {
        mvpView.setOnClickListeners()
        checkInternet()
    }

    private fun checkInternet() {
        registerInternetCallback()
    }

    /**
     * onAvailable can fire once for each matching network and again after every reconnect. Only
     * the first call runs showLife.
     */
    private fun registerInternetCallback() {
        // The web view stays hidden behind the progress bar until showLife gets a result.
        mvpView.hideWebView()
        mvpView.showProgressBar()

        // Matches any network with NET_CAPABILITY_NOT_RESTRICTED; a network that already matches
        // at registration also triggers onAvailable.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .build()
        connectivityManager = mvpView.getCurrentContext().getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Runs on the connectivity service's callback thread; showLife switches its result to
            // the main thread before touching the view.
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                if (!lifeRequested) {
                    lifeRequested = true
                    showLife()
                }
            }

            // Only shows a toast; lifeRequested stays true, so the page already shown is left as
            // is and is not reloaded on reconnect.
            override fun onLost(network: Network) {
                mvpView.showToast(R.string.no_internet_connection)
                super.onLost(network)
            }
        }

        networkCallback?.let { connectivityManager?.registerNetworkCallback(request, it) }
    }

    @Suppress("DEPRECATION")
    private fun checkLegacyInternet() {
        mvpView.hideNoInternetContent()
        mvpView.hideWebView()
        mvpView.showProgressBar()

        if (isInternetConnected(mvpView.getCurrentContext())) {
            showLife()
        } else {
            mvpView.hideProgressBar()
            mvpView.showNoInternetContent()
        }
    }

    //Проверка что наш сервер жив
    private fun showLife() {
        // Both onError and onNext end by showing the web view, so the page appears whatever the
        // health result is.
        RestApi.getLifeApi().checkLife()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    mvpView.hideProgressBar()
                    mvpView.showWebView("https://life.example/")
                },
                onNext = {
                    mvpView.hideProgressBar()
                    if (it.health) {
                        mvpView.showWebView("https://life.example/")
                    } else {
                        mvpView.showWebView("https://life.example/")
                    }
                }
            ).also {
                disposable.add(it)
            }
    }


    /**
     * The callback is unregistered only if one was created, and both fields are then cleared so a
     * second call skips it.
     */
    override fun onViewDestroyed() {
        disposable.dispose()
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
            networkCallback = null
            connectivityManager = null
        }
        super.onViewDestroyed()
    }

}
