/*
 * Serves as the shared parent for presenter-backed screens. It builds the presenter through the
 * subclass hook, wraps each subclass layout in a common toolbar shell, and implements the view
 * contract's dialogs, snackbars, toasts, navigation and support-contact actions. Order matters:
 * hideToolbar must run before setContentView, because the toolbar views are lateinit and are only
 * assigned inside setContentView's toolbar branch. One loader bottom sheet is created in onCreate
 * and reused by every show and dismiss. Calling support goes through onCall, which either dials
 * directly or requests CALL_PHONE under MAKE_CALL_PERMISSION_REQUEST_CODE and leaves dialing to
 * onRequestPermissionsResult.
 */
package ru.talledor.ui.activity.base

import android.Manifest
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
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
import ru.talledor.utils.deleteHtmlTags
import ru.talledor.utils.gone
import ru.talledor.utils.prefs.CommonPrefs
import ru.talledor.utils.visible

/**
 * Subclasses supply the concrete presenter type P through instantiatePresenter and inherit every
 * BaseView callback implemented here.
 */
abstract class BaseActivity<P : BasePresenter<*>> : AppCompatActivity(), BaseView {

    /**
     * Assigned in onCreate right after super.onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException; subclasses may replace it through the protected
     * setter.
     */
    lateinit var presenter: P
        protected set

    /**
     * Read only inside setContentView, so hideToolbar has an effect only when it is called before
     * the layout is set.
     */
    private var isToolbarShows = true //использовать мини-тулбар или layout без тулбара

    /**
     * These toolbar views are assigned only when setContentView runs with the toolbar on; with the
     * toolbar hidden, any title setter or accessor below throws because they stay uninitialized.
     */
    private lateinit var mTextViewScreenTitle: TextView
    private lateinit var mImageButtonBack: ImageButton // кнопка назад
    private lateinit var mMenuTextItem: TextView // текстовый пункт меню
    private lateinit var menuImageItemButton: ImageButton // иконка пункта меню

    private lateinit var wrapperTwoLineTitle: LinearLayout // обертка для двух текстов
    private lateinit var wrapperTwoLineTitleFirstText: TextView // первый текст
    private lateinit var wrapperTwoLineTitleSecondText: TextView // второй текст

    private lateinit var mProgressDialog: ProgressDialog
    /**
     * Nullable and filled once in onCreate; the same instance is reused by showProgressDialog and
     * dismissProgressDialog.
     */
    private var mLoaderDialogFragment: BottomSheetDialogFragment? = null

    private lateinit var toastManager: ToastManager

    /**
     * Copies the incoming configuration with fontScale pinned to 1.0, so the system font-size
     * setting does not scale this activity's text; the override is applied before
     * super.attachBaseContext so resources built from it pick it up.
     */
    override fun attachBaseContext(newBase: Context?) {
        val ovrConfig = Configuration(newBase?.resources?.configuration)

        ovrConfig.fontScale = 1.0f

        applyOverrideConfiguration(ovrConfig)

        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Everything below runs after super.onCreate, and the presenter is created before any
        // subclass onCreate body that follows its super call. setDefaultNightMode is process-wide,
        // so forcing MODE_NIGHT_NO here affects every activity of the app.
        super.onCreate(savedInstanceState)

        // Менеджер тостов
        toastManager = ToastManager(applicationContext)

        // Диалог во время загрузки данных
        mLoaderDialogFragment = LoaderDialogFragment.newInstance()

        // Презентер
        presenter = instantiatePresenter()

        // Устанавливает тему для АПП: AppCompatDelegate.MODE_NIGHT_YES - использовать темную
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Диалог ожидания, отображается, когда что-то грузится
        mProgressDialog = ProgressDialog(this@BaseActivity)
        // Определение стиля для диалога
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        mProgressDialog.setMessage(getString(R.string.wait))
        // Non-cancelable, so back or an outside tap cannot close it; only code can.
        mProgressDialog.setCancelable(false)
        mProgressDialog.isIndeterminate = true
    }

    // Функция для назначения слушателя нажатия иконки профиля в тулбаре
    private fun setProfileButtonListener() {
        // userId is read once, when the listener is attached; the click lambda uses that captured
        // value, so a later login or logout does not change the target screen until this runs
        // again. A blank id leads to the auth screen, any other id to the profile.
        val prefs = CommonPrefs(this)
        val userId = prefs.userId

        // The button is hidden here, so the click listener only matters if something makes it
        // visible again.
        menuImageItemButton.gone()

        menuImageItemButton.setOnClickListener {
            if (userId.isNotBlank()) {
                startActivity(Intent(this@BaseActivity, UserProfileActivity::class.java))
            } else {
                startActivity(Intent(this@BaseActivity, UserAuthActivity::class.java))
            }
        }
    }

    // Функция для назначения иконки профиля в тулбаре
    private fun setProfileImageButton() {
        val prefs = CommonPrefs(this)
        val userId = prefs.userId

        // A blank id, including one made only of whitespace, selects the disabled account icon.
        if (userId.isBlank()) {
            menuImageItemButton.setImageResource(R.drawable.ic_account_disabled)
        } else {
            menuImageItemButton.setImageResource(R.drawable.ic_account)
        }
    }


    /////////////////////
    /// РАЗРЕШЕНИЯ ///
    /////////////////////
    // Функция, проверяет, выданы ли разрешения для телефона
    private fun checkPermission(permission: String): Boolean {
        // Returns true only for PERMISSION_GRANTED; a denied or never-asked permission gives
        // false.
        return ContextCompat.checkSelfPermission(
            this@BaseActivity,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    // Переопределенная функция для обработки выбора пользователя на запрос разрешений звонка
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the call request code is handled. Instead of reading grantResults, it checks the
        // permission again and dials the support number only if it is now granted; a denial does
        // nothing.
        if (requestCode == MAKE_CALL_PERMISSION_REQUEST_CODE) {
            if (checkPermission(Manifest.permission.CALL_PHONE)) {
                val uri = "tel:" + getString(R.string.support_phone)
                val intent = Intent(Intent.ACTION_CALL, Uri.parse(uri))
                startActivity(intent)
            }
        }
    }

    /////////////////////
    /// РАЗРЕШЕНИЯ ///
    /////////////////////

    // Переход на главный экран
    override fun navigateToMainScreen() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP removes any activities above an existing main screen in the task, and finish
        // closes this one so Back does not return to it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * сборка контекста
     */

    // Возвращает активити с которой производится отображение
    override fun getCurrentContext(): Context {
        // Presenters get the activity itself as the context, not the application context.
        return this@BaseActivity
    }

    // Возвращает эту активити как AppCompatActivity
    override fun appCompatActivity(): AppCompatActivity {
        return this@BaseActivity
    }

    // Устанавливает заголовок
    fun setScreenTitle(resId: Int) {
        // Both setScreenTitle overloads show the single title and hide the two-line wrapper;
        // setScreenTwoLineTitle does the reverse, so only one title style is ever visible.
        mTextViewScreenTitle.visibility = View.VISIBLE
        wrapperTwoLineTitle.visibility = View.GONE
        mTextViewScreenTitle.text = getString(resId)
    }

    // Устанавливает заголовок
    fun setScreenTitle(title: String) {
        mTextViewScreenTitle.visibility = View.VISIBLE
        wrapperTwoLineTitle.visibility = View.GONE
        mTextViewScreenTitle.text = title
    }

    // Устанавливает два заголовка
    fun setScreenTwoLineTitle(firstTitle: String, secondTitle: String) {
        mTextViewScreenTitle.visibility = View.GONE
        wrapperTwoLineTitle.visibility = View.VISIBLE
        wrapperTwoLineTitleFirstText.text = firstTitle
        wrapperTwoLineTitleSecondText.text = secondTitle
    }

    /**
     * Expose the toolbar views to subclasses; the same rule applies as for the fields, so they are
     * usable only after setContentView has run with the toolbar on.
     */
    val backButton get() = mImageButtonBack

    val textMenuItem get() = mMenuTextItem

    val imageItemRightButton get() = menuImageItemButton

    // показать диалог ожидания, вставленный в активити
    override fun showProgressDialog() {
        // The loader is shown only when no fragment with the tag exists and the instance is not
        // already added, so repeated calls do not stack a second sheet; before onCreate the field
        // is null and nothing happens.
        val fragment = supportFragmentManager.findFragmentByTag("loaderDialog")
        mLoaderDialogFragment?.let {
            if (fragment == null && !it.isAdded) {
                it.show(supportFragmentManager, "loaderDialog")
            }
        }
    }

    // показать диалог ожидания, вставленный в фрагмент
    override fun showProgressDialogInFragment(fragment: Fragment) {

    }

    // убрать диалог ожидания, вставленный в активити
    override fun dismissProgressDialog() {
        // dismissAllowingStateLoss also works after onSaveInstanceState; any IllegalStateException
        // is caught and ignored, so a failed dismiss does not crash.
        val dialog = mLoaderDialogFragment
        dialog?.let {
            try {
                it.dismissAllowingStateLoss()
            } catch (e: IllegalStateException) {

            }
        }
    }

    // убрать диалог ожидания, вставленный в фрагмент
    override fun dismissProgressDialogInFragment(fragment: Fragment) {
    }

    /**
     * Вывод ошибок с рест-сервера, в виде алерт-диалога
     */
    // Вывод ошибок
    override fun errorAlert(resId: Int) {
        // Shows a message from a string resource with a single neutral button that only closes the
        // dialog.
        val builder = AlertDialog.Builder(this@BaseActivity, R.style.AlertDialogTheme)
        builder.setMessage(resId)
        builder.setNeutralButton(getString(R.string.close)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    override fun showApiError(throwable: Throwable) {
        val builder = AlertDialog.Builder(this@BaseActivity, R.style.AlertDialogTheme)
        // Inflated without a parent because the dialog becomes its parent through setView.
        val alertView = layoutInflater.inflate(R.layout.alert_error, null)

        alertView.findViewById<TextView>(R.id.error_title).text = getString(R.string.error_layout_title)
        // HTML tags are stripped and &quot; is turned back into a quote. A null message falls back
        // to the generic unexpected-error text.
        alertView.findViewById<TextView>(R.id.error_message).text = throwable.message
            ?.deleteHtmlTags()
            ?.replace("&quot;", "\"")
            ?: getString(R.string.unexpected_error)

        builder.setView(alertView)
            .setPositiveButton(R.string.caps_ok) { dialog, _ ->
                dialog.cancel()
            }
            .create()
            .show()
    }

    /**
     * Uses the same error layout as the Throwable overload, but the text is shown exactly as
     * given, without tag stripping or a fallback.
     */
    override fun showApiError(text: String) {
        val builder = AlertDialog.Builder(this@BaseActivity, R.style.AlertDialogTheme)
        val alertView = layoutInflater.inflate(R.layout.alert_error, null)

        alertView.findViewById<TextView>(R.id.error_title).text = getString(R.string.error_layout_title)
        alertView.findViewById<TextView>(R.id.error_message).text = text

        builder.setView(alertView)
            .setPositiveButton(R.string.caps_ok) { dialog, _ ->
                dialog.cancel()
            }
            .create()
            .show()
    }

    /**
     * isInfo picks both the layout and the view ids that are filled. Each branch must use the ids
     * of the layout it inflated, or findViewById returns null. The caller's onClick runs before
     * the dialog is cancelled.
     */
    override fun showApiError(text: String, isInfo: Boolean, onClick: () -> Unit) {

        val builder = AlertDialog.Builder(this@BaseActivity, R.style.AlertDialogTheme)
        val alertView = if (!isInfo) {
            layoutInflater.inflate(R.layout.alert_error, null)
        } else {
            layoutInflater.inflate(R.layout.alert_information, null)
        }

        if (isInfo) {
            alertView.findViewById<TextView>(R.id.information_title).text = "Обновление!"
            alertView.findViewById<TextView>(R.id.information_message).visible()
            alertView.findViewById<TextView>(R.id.information_message).text = text
        } else {
            alertView.findViewById<TextView>(R.id.error_title).text = getString(R.string.error_layout_title)
            alertView.findViewById<TextView>(R.id.error_message).text = text
        }

        builder
            .setView(alertView)
            .setPositiveButton(R.string.caps_ok) { dialog, _ ->
                onClick()
                dialog.cancel()
            }
            .create()
            .show()
    }

    /**
     * Built as non-cancelable, and the positive button is given a null listener at first; that
     * listener is replaced after show.
     */
    override fun showTSH2Update(text: String, onClick: () -> Unit) {
        val builder = AlertDialog.Builder(this@BaseActivity, R.style.AlertDialogTheme)
        val alertView = layoutInflater.inflate(R.layout.alert_information, null)

        alertView.findViewById<TextView>(R.id.information_title).text = "Информация"
        alertView.findViewById<TextView>(R.id.information_message).visible()
        alertView.findViewById<TextView>(R.id.information_message).text = text

        val dialog = builder
            .setView(alertView)
            .setCancelable(false)
            .setPositiveButton(R.string.update, null)
            .create()

        dialog.show()

        // getButton returns the button only once the dialog is shown, hence the call after show. A
        // listener set directly on the button replaces the builder's auto-dismiss, so every tap
        // runs onClick and the dialog stays open.
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

        positiveButton?.let { button ->
            button.setOnClickListener {
                onClick()
            }
        }
    }

    /**
     * Uses the default dialog theme, unlike the error dialogs. The positive button hands the
     * dialog and the button index to the caller, who decides whether to close it; the negative
     * button only cancels.
     */
    override fun warningAlert(
        warningTextRes: Int,
        positiveButtonClick: (dialog: DialogInterface, which: Int) -> Unit
    ) {
        val builder = AlertDialog.Builder(this)
        val alertView = layoutInflater.inflate(R.layout.alert_warning_layout, null)
        alertView.findViewById<TextView>(R.id.warning_text).text = getString(warningTextRes)

        builder
            .setView(alertView)
            .setPositiveButton(R.string.caps_ok) { dialog, which ->
                positiveButtonClick(dialog, which)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
            .create()
            .show()
    }

    /**
     * Same flow as the overload above, except that both button labels come from the given
     * resources.
     */
    override fun warningAlert(
        warningTextRes: Int,
        warningButtonPositiveTextRes: Int,
        warningButtonNegativeTextRes: Int,
        positiveButtonClick: (dialog: DialogInterface, which: Int) -> Unit
    ) {
        val builder = AlertDialog.Builder(this)
        val alertView = layoutInflater.inflate(R.layout.alert_warning_layout, null)
        alertView.findViewById<TextView>(R.id.warning_text).text = getString(warningTextRes)

        builder
            .setView(alertView)
            .setPositiveButton(warningButtonPositiveTextRes) { dialog, which ->
                positiveButtonClick(dialog, which)
            }
            .setNegativeButton(warningButtonNegativeTextRes) { dialog, _ ->
                dialog.cancel()
            }
            .create()
            .show()
    }

    // Функция совершения звонка
    fun onCall() {
        // АЛЕРТ ДИАЛОГ ДЛЯ ВЫБОРА ВАРИАНТА ЗВОНКА
        val builder = AlertDialog.Builder(this)
        // Asks the user to confirm before any call or permission request is made.
        builder.setMessage(getString(R.string.support_phone_msg))

        builder.setPositiveButton(
            getString(R.string.call)
        ) { dialogInterface, i: Int ->
            if (checkPermission(Manifest.permission.CALL_PHONE)) {
                val uri = "tel:" + getString(R.string.support_phone)
                val intent = Intent(Intent.ACTION_CALL, Uri.parse(uri))
                startActivity(intent)
            } else {
                // Without CALL_PHONE the system permission prompt is shown under the shared
                // request code, and dialing continues in onRequestPermissionsResult. The
                // confirmation dialog is dismissed in both branches.
                ActivityCompat.requestPermissions(
                    this@BaseActivity,
                    arrayOf(Manifest.permission.CALL_PHONE),
                    MAKE_CALL_PERMISSION_REQUEST_CODE
                )
            }
            dialogInterface.dismiss()
        }

        builder.setNegativeButton(getString(R.string.cancel)) { dialogInterface, i: Int ->
            dialogInterface.dismiss()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Builds a mailto URI from the support address resource with no fragment part and wraps it in
     * a chooser, so the user picks the mail app.
     */
    fun onEmail() {
        val scheme = "mailto"
        val fragment = null
        // Start send e-mail activity implicitly
        val emailIntent =
            Intent(Intent.ACTION_SENDTO, Uri.fromParts(scheme, getString(R.string.support_mail_adress), fragment))

        val intent = Intent.createChooser(emailIntent, getString(R.string.support_email_chooser))
        startActivity(intent)
    }

    // корневой вью для сборки Snackbar
    private fun rootView() = findViewById<CoordinatorLayout>(R.id.base_container)

    /**
     * LENGTH_INDEFINITE keeps the snackbar up until the action is tapped or code dismisses it;
     * onClick receives the snackbar so the caller can dismiss it. The anchor view is looked up by
     * id on every call.
     */
    override fun showSnackbar(text: String, onClick: (snackbar: Snackbar) -> Unit) {
        Snackbar.make(rootView(), text, Snackbar.LENGTH_INDEFINITE).also { snackbar ->
            snackbar.setAction(R.string.caps_ok) { onClick(snackbar) }
        }.show()
    }

    override fun showSnackbar(text: String, actionText: String, onClick: (snackbar: Snackbar) -> Unit) {
        Snackbar.make(rootView(), text, Snackbar.LENGTH_INDEFINITE).also { snackbar ->
            snackbar.setAction(actionText) { onClick(snackbar) }
        }.show()
    }

    /**
     * Same as the String overload, with the message taken from a string resource.
     */
    override fun showSnackbar(resId: Int, onClick: (snackbar: Snackbar) -> Unit) {
        Snackbar.make(rootView(), resId, Snackbar.LENGTH_INDEFINITE).also { snackbar ->
            snackbar.setAction(R.string.caps_ok) { onClick(snackbar) }
        }.show()
    }

    /**
     * сборка тостов
     */
    // Показ информационного тоста
    override fun showToast(resId: Int) {
        // Both toast overloads go through the single ToastManager built on the application context
        // in onCreate, always with the short duration.
        toastManager.showToast(resId, Toast.LENGTH_SHORT)
    }

    // Показ информационного тоста
    override fun showToast(text: String) {
        toastManager.showToast(text, Toast.LENGTH_SHORT)
    }

    // копирование в буфер обмена
    fun onCopy(text: String) {
        // берем менеджер копия
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // создаем новый объект копирования
        val clip = ClipData.newPlainText("label", text)
        // используем установщик копирования
        clipboard.setPrimaryClip(clip)
        // выводим оповещение пользователю
        showToast(R.string.copied)
    }

    /**
     * Only clears the flag; it has an effect only if it runs before setContentView.
     */
    override fun hideToolbar() {
        isToolbarShows = false
    }

    // Функция переопределения стандартной всплывашки setContentView, вызывает всплывашку со своей версткой, с целью
    // добавить свой Toolbar кастомный
    override fun setContentView(layoutResID: Int) {

        if (isToolbarShows) {
            // The shell is inflated without a parent because it becomes the content root itself;
            // the toolbar fields are bound from it before the subclass layout is added.
            val baseLayout = layoutInflater.inflate(R.layout.activity_base, null) as CoordinatorLayout
            val layoutForInflate = baseLayout.findViewById<FrameLayout>(R.id.layout_container)

            mTextViewScreenTitle = baseLayout.findViewById(R.id.textViewScreenTitle)
            mImageButtonBack = baseLayout.findViewById(R.id.image_back_button)
            mMenuTextItem = baseLayout.findViewById(R.id.menuTextItem)
            menuImageItemButton = baseLayout.findViewById(R.id.menuImageItemButton)

            wrapperTwoLineTitle = baseLayout.findViewById(R.id.wrapperToLineText)
            wrapperTwoLineTitleFirstText = baseLayout.findViewById(R.id.text_first)
            wrapperTwoLineTitleSecondText = baseLayout.findViewById(R.id.text_second)

            // attachToRoot is true, so the subclass layout is added as a child of layout_container
            // inside the shell.
            layoutInflater.inflate(layoutResID, layoutForInflate, true)

            super.setContentView(baseLayout)
        } else {
            // Without the toolbar the subclass layout becomes the root directly, and none of the
            // toolbar fields are assigned.
            super.setContentView(layoutInflater.inflate(layoutResID, null))
        }
    }

    // Функция для переопределения назначения слушателей в потомках
    override fun setOnClickListeners() {
    }

    /**
     * Called once from onCreate, after super.onCreate, to build the presenter stored in presenter.
     */
    protected abstract fun instantiatePresenter(): P

    /**
     * The request code 1 ties the permission request in onCall to the check in
     * onRequestPermissionsResult.
     */
    companion object {
        // Код запроса разрешения на звонок в поддержку
        const val MAKE_CALL_PERMISSION_REQUEST_CODE = 1
    }
}
