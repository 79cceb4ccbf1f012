/*
 * A base for fragments that act as the view half of a presenter/view pair. The subclass supplies
 * the layout and the presenter; this class inflates the layout and builds the presenter, and gives
 * all subclasses the same error and info dialogs, toasts, indefinite snackbars, loader sheet and
 * route back to the main screen. The toast helper is set in onCreate, and the presenter and loader
 * are set in onCreateView, so members that use them need those callbacks to have run first. Most
 * dialogs inflate a layout, fill its text views, and add buttons that either cancel or call back
 * to the caller.
 */
package ru.talledor.ui.activity.base

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

import ru.talledor.R
import ru.talledor.mvp.presenters.BasePresenter
import ru.talledor.mvp.views.BaseView
import ru.talledor.ui.activity.UserAuthActivity
import ru.talledor.ui.activity.UserProfileActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.fragment.dialog.LoaderDialogFragment
import ru.talledor.utils.ToastManager
import ru.talledor.utils.visible
import ru.talledor.utils.prefs.CommonPrefs

abstract class BaseFragment<P : BasePresenter<*>> : Fragment(), BaseView {

    /**
     * Set only in onCreateView from instantiatePresenter. Reading it before then throws
     * UninitializedPropertyAccessException, and each new view gets a new presenter.
     */
    protected lateinit var presenter: P
    /**
     * Rebuilt on every onCreateView as a spinner with no set progress that the user cannot cancel.
     */
    private lateinit var mProgressDialog: ProgressDialog
    /**
     * Nullable and filled in onCreateView. The loader methods use safe calls, so before the first
     * view is created they do nothing.
     */
    private var mLoaderDialogFragment: BottomSheetDialogFragment? = null
    private lateinit var toastManager: ToastManager
    private var isToolbarShows = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireContext succeeds here because the fragment is already attached by the time
        // onCreate runs.
        toastManager = ToastManager(
            getCurrentContext()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built here rather than in onCreate, so it is remade each time the fragment's view is
        // recreated.
        presenter = instantiatePresenter()

        mProgressDialog = ProgressDialog(context)
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        mProgressDialog.setMessage(getString(R.string.wait))
        mProgressDialog.setCancelable(false)
        mProgressDialog.isIndeterminate = true

        mLoaderDialogFragment = LoaderDialogFragment.newInstance()

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(
            layoutId(),
            container,
            false
        )
    }

    /**
     * Does nothing by default; subclasses override it to wire their own views.
     */
    override fun setOnClickListeners() {
    }

    protected abstract fun instantiatePresenter(): P
    abstract fun layoutId(): Int

    override fun hideToolbar() {
        isToolbarShows = false
    }

    /**
     * Throws NullPointerException if the fragment is detached, and ClassCastException if the host
     * is not an AppCompatActivity.
     */
    override fun appCompatActivity() = activity!! as AppCompatActivity

    @Deprecated("Теперь профиль открывается из меню")
    fun setProfileButtonDrawable() {
        // A blank stored user id means no one is signed in, which selects the disabled account
        // icon.
        val currentId = CommonPrefs(requireContext()).userId
        // If the host has no button with this id, the lookup gives null and visible() throws; the
        // empty catch swallows that and any other exception.
        try {
            requireActivity().findViewById<ImageButton>(R.id.menuImageItemButton).visible()
            if (currentId.isBlank())
                requireActivity().findViewById<ImageButton>(R.id.menuImageItemButton).setImageResource(R.drawable.ic_account_disabled)
            else
                requireActivity().findViewById<ImageButton>(R.id.menuImageItemButton).setImageResource(R.drawable.ic_account)
        } catch (e: Exception) {
        }
    }

    @Deprecated("Теперь профиль открывается из меню")
    fun setProfileButtonListener() {
        // The id is read once, when the listener is attached, and the click branches on that
        // captured value.
        val currentId = CommonPrefs(requireContext()).userId
        // The nullable lookup means a host without this button just skips setting the listener.
        requireActivity().findViewById<ImageButton?>(R.id.menuImageItemButton)?.setOnClickListener {
            if (currentId.isNotBlank())
                startActivity(Intent(context, UserProfileActivity::class.java))
            else
                startActivity(Intent(context, UserAuthActivity::class.java))
        }
    }

    override fun getCurrentContext(): Context {
        return requireContext()
    }

    override fun errorAlert(resId: Int) {
        // A single neutral button only closes the dialog; the caller is not notified.
        AlertDialog.Builder(getCurrentContext(), R.style.AlertDialogTheme).apply {
            setMessage(resId)
            setNeutralButton(getString(R.string.close)) { dialog, _ -> dialog.dismiss() }
        }.show()
    }


    override fun warningAlert(
        warningTextRes: Int,
        positiveButtonClick: (dialogInterface: DialogInterface, i: Int) -> Unit
    ) {
        // Uses the platform builder with the custom warning layout as its content, so the message
        // goes into warning_text rather than the builder's message.
        val dialogBuilder = android.app.AlertDialog.Builder(context).apply {
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.alert_warning_layout, null)
            dialogView.findViewById<TextView>(R.id.warning_text).text =
                getString(warningTextRes)
            setView(dialogView)
        }
        // The caller gets the dialog and the button index, which lets it decide what to do before
        // the dialog closes.
        dialogBuilder.setPositiveButton(R.string.caps_ok) { dialogInterface, i ->
            positiveButtonClick(
                dialogInterface,
                i
            )
        }
        // Cancel closes the dialog without calling positiveButtonClick.
        dialogBuilder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Same as the overload above, except the caller chooses both button labels.
     */
    override fun warningAlert(
        warningTextRes: Int,
        warningButtonPositiveTextRes: Int,
        warningButtonNegativeTextRes: Int,
        positiveButtonClick: (dialogInterface: DialogInterface, i: Int) -> Unit
    ) {
        val dialogBuilder = android.app.AlertDialog.Builder(context).apply {
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.alert_warning_layout, null)
            dialogView.findViewById<TextView>(R.id.warning_text).text =
                getString(warningTextRes)
            setView(dialogView)
        }
        dialogBuilder.setPositiveButton(warningButtonPositiveTextRes) { dialogInterface, i ->
            positiveButtonClick(
                dialogInterface,
                i
            )
        }
        dialogBuilder.setNegativeButton(warningButtonNegativeTextRes) { dialog, _ -> dialog.cancel() }

        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    override fun showApiError(throwable: Throwable) {
        val dialogBuilder = android.app.AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.alert_error, null)
            dialogView.findViewById<TextView>(R.id.error_title)
                .text = getString(R.string.error_layout_title)
            dialogView.findViewById<TextView>(R.id.error_message)
                .text = throwable.message ?: getString(R.string.unexpected_error)
            setView(dialogView)
        }

        dialogBuilder.setPositiveButton(R.string.caps_ok) { dialog, _ -> dialog.cancel() }

        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    override fun showApiError(text: String) {
        val dialogBuilder = android.app.AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.alert_error, null)
            dialogView.findViewById<TextView>(R.id.error_title)
                .text = getString(R.string.error_layout_title)
            dialogView.findViewById<TextView>(R.id.error_message)
                .text = text
            setView(dialogView)
        }

        dialogBuilder.setPositiveButton(R.string.caps_ok) { dialog, _ -> dialog.cancel() }

        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    override fun showApiError(text: String, isInfo: Boolean, onClick: () -> Unit) {
        val dialogBuilder = android.app.AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {
            val inflater = layoutInflater

            // The text view ids differ between the two layouts, so the branch below must match the
            // layout chosen here.
            val dialogView = if (isInfo) {
                inflater.inflate(R.layout.alert_information, null)
            } else {
                inflater.inflate(R.layout.alert_error, null)
            }

            // Если это информационное сообщение
            if (isInfo) {
                dialogView.findViewById<TextView>(R.id.information_title)
                    .text = "Обновление!"
                // The message view is made visible before it is filled, so the text shows even if
                // the layout starts with it hidden.
                dialogView.findViewById<TextView>(R.id.information_message).visible()
                dialogView.findViewById<TextView>(R.id.information_message)
                    .text = text
            } else {
                dialogView.findViewById<TextView>(R.id.error_title)
                    .text = getString(R.string.error_layout_title)
                dialogView.findViewById<TextView>(R.id.error_message)
                    .text = text
            }
            setView(dialogView)
        }

        // onClick runs before cancel, so the callback acts while the dialog is still open.
        dialogBuilder.setPositiveButton(R.string.caps_ok) { dialog, _ ->
            onClick.invoke()
            dialog.cancel()
        }
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    override fun showTSH2Update(text: String, onClick: () -> Unit) {
        val dialogBuilder = android.app.AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {
            val inflater = layoutInflater

            val dialogView = inflater.inflate(R.layout.alert_information, null)

            dialogView.findViewById<TextView>(R.id.information_title)
                .text = "Информация"
            dialogView.findViewById<TextView>(R.id.information_message).visible()
            dialogView.findViewById<TextView>(R.id.information_message)
                .text = text
            setView(dialogView)
        }

        // There is no negative button and no explicit cancel; the standard AlertDialog button
        // handling closes the dialog after onClick.
        dialogBuilder.setPositiveButton(R.string.update) { _, _ ->
            onClick.invoke()
        }
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    override fun showToast(resId: Int) {
        // Every toast from this class uses the short duration.
        toastManager.showToast(resId, Toast.LENGTH_SHORT)
    }

    override fun showToast(text: String) {
        toastManager.showToast(text, Toast.LENGTH_SHORT)
    }

    override fun showSnackbar(text: String, onClick: (Snackbar) -> Unit) {
        // The snackbar attaches to base_container in the host activity. LENGTH_INDEFINITE keeps it
        // on screen until it is dismissed, and passing the snackbar to onClick lets the caller do
        // that.
        val snackbar = Snackbar.make(
            appCompatActivity().findViewById<CoordinatorLayout>(R.id.base_container),
            text, Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction(R.string.caps_ok) { onClick.invoke(snackbar) }
        snackbar.show()
    }

    override fun showSnackbar(
        text: String,
        actionText: String,
        onClick: (Snackbar) -> Unit
    ) {
        // Unlike the other overloads, this one looks up base_container inside the fragment's own
        // view. view!! throws if the view has not been created or is already destroyed.
        val snackbar = Snackbar.make(
            view!!.findViewById<CoordinatorLayout>(R.id.base_container),
            text, Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction(actionText) {
            onClick.invoke(snackbar)
        }

        snackbar.show()
    }

    override fun showSnackbar(resId: Int, onClick: (Snackbar) -> Unit) {
        val snackbar = Snackbar.make(
            appCompatActivity().findViewById<CoordinatorLayout>(R.id.base_container),
            resId, Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction(R.string.caps_ok) { onClick.invoke(snackbar) }
        snackbar.show()
    }

    override fun navigateToMainScreen() {
        val intent = Intent(getCurrentContext(), MainActivity::class.java)
        // With CLEAR_TOP, if a MainActivity already exists in the task, the activities above it
        // are closed, and finishing this host removes it too.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        appCompatActivity().startActivity(intent)
        appCompatActivity().finish()
    }

    override fun showProgressDialog() {
        try {
            // show can throw IllegalStateException, for example after the state is saved; the
            // exception is swallowed so the loader just doesn't appear.
            mLoaderDialogFragment.let { it?.show(parentFragmentManager, "loaderDialog") }
        } catch (e: IllegalStateException) {

        }
    }

    override fun dismissProgressDialog() {
        try {
            // dismissAllowingStateLoss lets the dismissal go through even after
            // onSaveInstanceState.
            mLoaderDialogFragment.let { it?.dismissAllowingStateLoss() }
        } catch (e: IllegalStateException) {

        }
    }

    /**
     * Does nothing here; subclasses may override both fragment-targeted loader methods.
     */
    override fun showProgressDialogInFragment(fragment: Fragment) {
    }

    override fun dismissProgressDialogInFragment(fragment: Fragment) {
    }
}
