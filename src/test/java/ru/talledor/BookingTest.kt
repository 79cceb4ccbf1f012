/*
 * Books flights through the app against the stubserver state. Each test searches Rostov to Moscow,
 * takes the "Лайт" tariff of TL 101, fills passengers and contacts, and picks services. It then
 * pays through the bank page and checks the order the server keeps. Service screens are started
 * for a result: started() builds each screen from the intent the passengers screen sent, and
 * handBack() returns the result through a parcel. Orders, users, the price rise and feature flags
 * are static and shared, so existing keys are recorded at construction and trimmed back after each
 * test. Screen turns go through turn() to check which dialogs survive being rebuilt.
 */
package ru.talledor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.talledor.mvp.models.PassengersCountInfo
import ru.talledor.ui.activity.ChooseBaggageActivity
import ru.talledor.ui.activity.ChooseSeatActivity
import ru.talledor.ui.activity.ConfirmActivity
import ru.talledor.ui.activity.MealSelectionPageActivity
import ru.talledor.ui.activity.PassengerInsuranceActivity
import ru.talledor.ui.activity.PassengersActivity
import ru.talledor.ui.activity.PayActivity
import ru.talledor.ui.activity.PetActivity
import ru.talledor.ui.activity.SmsInfoActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.activity.common.SuccessPayActivity
import ru.talledor.ui.adapter.CityItem
import ru.talledor.ui.fragment.MainFragment
import ru.talledor.ui.fragment.dialog.RegisterAdviceListDialogFragment
import ru.talledor.utils.FeatureFlagsUtil
import ru.talledor.utils.prefs.CommonPrefs
import ru.talledor.utils.prefs.SearchPrefs
import stubserver.Account
import stubserver.Booking
import stubserver.Flights
import stubserver.Order
import stubserver.State

class BookingTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Departure day, three days ahead.
     */
    private val day = LocalDate.now().plusDays(3)
    /**
     * Taken when the test instance is built, before the test body runs; reset() removes every
     * order and user added since.
     */
    private val ordersBefore = HashSet(State.orders.keys)
    private val usersBefore = HashSet(State.users.keys)

    @After
    fun reset() {
        // The price rise is static; it is zeroed so later bookings are priced normally.
        Booking.bookPriceRise = 0.0
        State.orders.keys.retainAll(ordersBefore)
        State.users.keys.retainAll(usersBefore)
        FeatureFlagsUtil.isConfigLocalOverrided = false
        FeatureFlagsUtil.FEATURE_AUTO_REGISTER = false
    }

    @Test
    fun twoPassengersWithASeatAndABagPayAndTheirOrderIsKept() {
        val passengers = passengersScreen(2)
        // No button is pressed: once open, the passengers screen starts the seat screen for a
        // result by itself.
        val seats = started(passengers) as ChooseSeatActivity
        waitFor("the seat map") { shown(seats, "3A") != null }
        // One seat per passenger, 3A and 3C; the order check below compares only the set.
        shown(seats, "3A")!!.performClick()
        shown(seats, "3C")!!.performClick()
        // tap() also checks that the save button is shown with a size, which performClick alone
        // would not.
        tap(seats.findViewById(R.id.service_save_button))
        handBack(passengers, seats)

        passengers.findViewById<View>(R.id.choose_baggage_change_button).performClick()
        val bags = started(passengers) as ChooseBaggageActivity
        // Ticks only the first shown passenger checkbox, so exactly one baggage service is
        // expected on the order.
        waitFor("the bags") { views(bags.window.decorView).any { it.id == R.id.service_passenger_check && it.isShown } }
        views(bags.window.decorView).first { it.id == R.id.service_passenger_check && it.isShown }.performClick()
        bags.findViewById<View>(R.id.service_save_button).performClick()
        handBack(passengers, bags)

        fillPassenger(passengers, 0, "Иванов", "Иван", "4510123456")
        fillPassenger(passengers, 1, "Иванова", "Мария", "4511654321")
        fillContacts(passengers)
        val pay = payWithCard(passengers) as PayActivity
        val success = payOnTheBankPage(pay)
        val id = pay.intent.getStringExtra("ORDER_ID")!!
        // The success screen must show the order id from the pay screen's intent.
        assertTrue(texts(success).contains(app.getString(R.string.success_order, id)))
        val order = Order.get(id)
        assertEquals(Order.TICKETED, order.status)
        // Surnames are compared upper-cased, so the check does not depend on the case the order
        // stores.
        assertEquals(listOf("ИВАНОВ", "ИВАНОВА"), order.passengers.map { it.lastName.uppercase() })
        assertEquals(setOf("3A", "3C"), order.services.filter { it.seat.isNotEmpty() }.map { it.seat }.toSet())
        assertEquals(1, order.services.count { it.code == "baggage" })
        // The local database is written after the screen opens, so it is polled. The booking
        // number must be the order's PNR followed by "/1M".
        waitFor("the order in the database") {
            AzimuthApp.database.orderDao().getOrders().blockingFirst().any { it.orderNumber == id && it.bookNumber == order.pnr + "/1M" }
        }
        // the rating dialog is still up once the screen turns
        val turned = turn(success) as SuccessPayActivity
        // The rating dialog is found by its "rate" tag on the rebuilt activity.
        assertTrue((turned.supportFragmentManager.findFragmentByTag("rate") as DialogFragment).requireDialog().isShowing)
    }

    @Test
    fun anExpiredSessionStopsThePaymentWithASheetThatOutlivesTurningTheScreen() {
        val passengers = passengersScreen(1)
        fillPassenger(passengers, 0, "Иванов", "Иван", "4510123456")
        fillContacts(passengers)
        // Clearing the sessions after the form is filled makes the next server call meet a session
        // that no longer exists.
        State.sessions.clear()
        passengers.findViewById<View>(R.id.button_pay).performClick()
        // The error sheet is added under the "dialog" tag; the wait ends once the fragment exists.
        waitFor("the error sheet") { passengers.supportFragmentManager.findFragmentByTag("dialog") != null }
        val turned = turn(passengers)
        val sheet = (turned as PassengersActivity).supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        assertEquals(app.getString(R.string.error_session_error), sheet.requireView().findViewById<TextView>(R.id.pass_reset_confirm_desc).text.toString())
        // Closing the sheet on the rebuilt screen must finish it and start MainActivity.
        sheet.requireView().findViewById<View>(R.id.already_payed_close).performClick()
        assertTrue(turned.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(turned).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePayMethodSheetClosesWhenTheScreenTurns() {
        val passengers = passengersScreen(1)
        fillPassenger(passengers, 0, "Иванов", "Иван", "4510123456")
        fillContacts(passengers)
        passengers.findViewById<View>(R.id.button_pay).performClick()
        // The DialogFragment exists before its view is created, so the wait is on the view, not
        // just on the tag.
        waitFor("the pay methods") { (passengers.supportFragmentManager.findFragmentByTag("pay") as DialogFragment?)?.view != null }
        val turned = turn(passengers) as PassengersActivity
        // After the turn, the rebuilt screen's fragment manager must drop the "pay" sheet; removal
        // is not immediate, so it is polled.
        waitFor("the sheet to close") { turned.supportFragmentManager.findFragmentByTag("pay") == null }
    }

    @Test
    fun theSavedContactsDialogClosesWhenTheScreenTurns() {
        // The login is made unique from nanoTime, for example "c123456", so it does not clash with
        // users already in State. password() sets the hash stored below.
        val user = Account.User().apply { login = "c" + System.nanoTime() % 1000000; email = "$login@mail.ru"; password("secret12") }
        user.contacts["C1"] = mapOf("ctc_first_name" to "Иван", "ctc_last_name" to "Иванов", "ctc_mail" to "ivanov@mail.ru", "ctc_phone" to "+79161234567")
        State.users[user.id] = user
        // Logs the user in through the saved preferences, so the passengers screen loads this
        // user's saved contacts.
        CommonPrefs(app).apply { userId = user.id; userLogin = user.login; userPasswordHash = user.passwordHash }
        val passengers = passengersScreen(1)
        val add = passengers.findViewById<View>(R.id.passenger_add_contact_view)
        // The add-contact view appears only once the saved contacts have loaded.
        waitFor("the saved contacts") { add.isShown }
        tap(add)
        waitFor("the dialog") { passengers.supportFragmentManager.findFragmentByTag("PassengerDataDialog") != null }
        val turned = turn(passengers) as PassengersActivity
        waitFor("the dialog to close") { turned.supportFragmentManager.findFragmentByTag("PassengerDataDialog") == null }
    }

    @Test
    fun aMealCabinBagPetInsuranceAndSmsAreBookedAtTheirPricesAndKeptOnTheOrder() {
        val passengers = passengersScreen(1)
        // Closes the seat screen that opened by itself without a result, so the base price holds
        // no seat.
        started(passengers).finish()
        waitFor("the price") { passengers.findViewById<TextView>(R.id.passenger_final_price).text.isNotBlank() }
        // Keeps only the digits of the shown price, so "1 234" becomes 1234 whatever separators or
        // sign surround it.
        val base = passengers.findViewById<TextView>(R.id.passenger_final_price).text.filter { it.isDigit() }.toString().toInt()

        Robolectric.setupContentProvider(PicassoProvider::class.java, "ru.talledor.com.squareup.picasso") // the manifest's, as the device starts it
        passengers.findViewById<View>(R.id.meal_change_button).performClick()
        val meals = started(passengers) as MealSelectionPageActivity
        waitFor("the passenger's meals") { views(meals.window.decorView).any { it.id == R.id.passenger_name_wrapper && it.isShown } }
        // Opens the meal choices of the first passenger row.
        views(meals.window.decorView).first { it.id == R.id.passenger_name_wrapper }.performClick()
        waitFor("the categories") { views(meals.window.decorView).any { it is TabLayout && it.isShown } }
        // Selects the third category tab, where the drink below is expected.
        views(meals.window.decorView).filterIsInstance<TabLayout>().first { it.isShown }.getTabAt(2)!!.select()
        waitFor("the drinks") { shown(meals, "Сок апельсиновый") != null }
        (shown(meals, "Сок апельсиновый")!!.parent as View).findViewById<View>(R.id.checkbox_view).performClick()
        meals.findViewById<View>(R.id.service_save_button).performClick()
        handBack(passengers, meals)

        chooseOne(passengers, R.id.cabin_baggage_change_button, ChooseBaggageActivity::class.java, R.id.service_passenger_check)
        chooseOne(passengers, R.id.pet_change_button, PetActivity::class.java, R.id.pet_checkbox)
        chooseOne(passengers, R.id.covid_insurance_change_button, PassengerInsuranceActivity::class.java, R.id.switch_service_check)
        chooseOne(passengers, R.id.sms_change_button, SmsInfoActivity::class.java, R.id.switch_service_check)
        // The final price must be the base plus each chosen service: meal 150, cabin bag 1200, pet
        // 2000, insurance 400 and SMS 99. The order below also holds fee_mob at 100, which is not
        // part of this sum.
        assertEquals(app.getString(R.string.service_price, base + 150 + 1200 + 2000 + 400 + 99),
            passengers.findViewById<TextView>(R.id.passenger_final_price).text.toString())

        fillPassenger(passengers, 0, "Сидоров", "Павел", "4513123456")
        fillContacts(passengers)
        val pay = payWithCard(passengers) as PayActivity
        payOnTheBankPage(pay)
        val order = Order.get(pay.intent.getStringExtra("ORDER_ID")!!)
        assertEquals(Order.TICKETED, order.status)
        assertEquals(setOf("meal" to 150.0, "cabin_baggage" to 1200.0, "pet" to 2000.0, "insurance_anticovid" to 400.0, "sms" to 99.0, "fee_mob" to 100.0),
            order.services.map { it.code to it.price }.toSet())
    }

    /** Opens a service's screen from the passengers screen, ticks the first shown choice and saves it. */
    private fun chooseOne(passengers: Activity, button: Int, screen: Class<out Activity>, check: Int) {
        passengers.findViewById<View>(button).performClick()
        val service = started(passengers)
        // Fails at once if the button opened another screen than expected.
        assertEquals(screen, service.javaClass)
        // The choices load after the screen starts, so the first shown check control is polled
        // for.
        waitFor("a choice on ${screen.simpleName}") { views(service.window.decorView).any { it.id == check && it.isShown } }
        views(service.window.decorView).first { it.id == check && it.isShown }.performClick()
        service.findViewById<View>(R.id.service_save_button).performClick()
        handBack(passengers, service)
    }

    @Test
    fun anEmptySurnameOrAMalformedPassportIsRefusedWithItsMessage() {
        val passengers = passengersScreen(1)
        // An empty surname and a six-digit passport with a space in it; the passport length
        // message must appear in the row as soon as the number is entered.
        fillPassenger(passengers, 0, "", "Иван", "4510 12")
        assertTrue(texts(row(passengers, 0)).contains(app.getString(R.string.passenger_wrong_passport_value_length)))
        fillContacts(passengers)
        passengers.findViewById<View>(R.id.button_pay).performClick()
        // Pressing pay must reveal the row's surname error label.
        assertTrue(row(passengers, 0).findViewById<View>(R.id.tv_surname).isShown)

        row(passengers, 0).findViewById<EditText>(R.id.surname_view).setText("Иванов")
        // Advances the looper clock a second, so work posted with a delay after the text change
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The passport is still the short one. The pay-method sheet is reached, and after choosing
        // the card the bad-data dialog is expected, not another screen.
        payWithCard(passengers, false)
        assertTrue(dialogTexts().contains(app.getString(R.string.error_bad_data)))
    }

    @Test
    fun aPriceChangeAtBookingShowsTheNewPriceAndCancelGoesHome() {
        // Makes the server's booking come back priced higher, so the app must report a price
        // change.
        Booking.bookPriceRise = 1000.0
        val passengers = passengersScreen(1)
        fillPassenger(passengers, 0, "Иванов", "Иван", "4510123456")
        fillContacts(passengers)
        payWithCard(passengers, false)
        waitFor("the new price") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The newest order has the highest numeric id; the dialog must quote its total as
        // Flights.money formats it.
        val order = Order.all().maxByOrNull { it.id.toInt() }!!
        assertEquals(app.getString(R.string.error_price_change, Flights.money(order.total())), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Drains the activities started so far, so the check after cancelling sees only what
        // cancelling starts.
        while (shadowOf(passengers).nextStartedActivity != null) continue
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(passengers).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGuestWhoAgreesIsRegisteredAfterPaymentAndAdvisedWhatTheAccountGives() {
        FeatureFlagsUtil.isConfigLocalOverrided = true
        // Set before the screen is built, so the register box starts ticked.
        FeatureFlagsUtil.FEATURE_AUTO_REGISTER = true
        val passengers = passengersScreen(1)
        assertTrue(passengers.findViewById<CompoundButton>(R.id.register_view).isChecked)
        fillPassenger(passengers, 0, "Петров", "Пётр", "4512123456")
        fillContacts(passengers)
        val success = payOnTheBankPage(payWithCard(passengers) as PayActivity)
        // The account is found by the contact e-mail but carries the passenger's surname, not the
        // contact's.
        assertEquals("Петров", Account.find("ivanov@mail.ru")!!.lastName)
        waitFor("the register advice") { success.supportFragmentManager.fragments.any { it is RegisterAdviceListDialogFragment } }
    }

    /** Searches Rostov - Moscow one way for [adults] adults, takes the cheapest tariff of TL 101 and confirms it. */
    private fun passengersScreen(adults: Int): PassengersActivity {
        // Seeds the saved search, so the main screen opens already filled in. A return date of 0
        // leaves the search one way.
        SearchPrefs(app).apply {
            saveDepartCity(CityItem("Ростов-на-Дону", "ROV", "ROV"))
            saveArriveCity(CityItem("Москва", "MOW", "MOW"))
            dateDepart = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()).time
            dateArrive = 0L
            savePassengersCount(PassengersCountInfo(adultCount = adults))
        }
        val main = follow(launch()) as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as MainFragment).requireView().findViewById<View>(R.id.buttonSearch).performClick()
        val results = follow(main)
        // Waits until both the flight number and the tariff name are on screen, so the tariff row
        // can be clicked.
        waitFor("the flights") { shown(results, "TL 101") != null && shown(results, "Лайт") != null }
        // The tariff's text view has no click listener itself; clickable() climbs to the row that
        // has one.
        clickable(shown(results, "Лайт")!!).performClick()
        val confirm = follow(results) as ConfirmActivity
        confirm.findViewById<View>(R.id.buttonConfirm).performClick()
        val passengers = follow(confirm) as PassengersActivity
        // The form is ready once the passenger list holds one row per adult.
        waitFor("the passenger form") { passengers.findViewById<RecyclerView>(R.id.passenger_list).adapter?.itemCount == adults }
        return passengers
    }

    private fun row(passengers: Activity, i: Int): View {
        val list = passengers.findViewById<RecyclerView>(R.id.passenger_list)
        // RecyclerView binds holders only on layout, so layout is requested on each poll;
        // findViewHolderForAdapterPosition returns null until the row is bound.
        waitFor("passenger row $i") { list.requestLayout(); list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Fills a passenger row the way a user does: names, birthday picker, document type menu, number. */
    private fun fillPassenger(passengers: Activity, i: Int, surname: String, name: String, passport: String) {
        // tap() checks that the clickable layout lies over the middle of the field it belongs to,
        // as a finger would reach it, before opening the type menu.
        tap(row(passengers, i).findViewById(R.id.layout_doc_type_view), row(passengers, i).findViewById(R.id.doc_type_view))
        val menu = views(shadowOf(app).latestPopupWindow.contentView).filterIsInstance<ListView>().single()
        // Takes the first document type in the popup menu.
        menu.performItemClick(null, 0, 0)
        row(passengers, i).findViewById<EditText>(R.id.surname_view).setText(surname)
        row(passengers, i).findViewById<EditText>(R.id.name_view).setText(name)
        tap(row(passengers, i).findViewById(R.id.layout_birth_view), row(passengers, i).findViewById(R.id.birth_view))
        val picker = ShadowDialog.getLatestDialog()
        // DatePicker months start at 0, so 4 is May. The day is 12 + i, giving each passenger a
        // different birthday: row 1 gets 13 May 1985.
        views(picker.window!!.decorView).filterIsInstance<DatePicker>().single().updateDate(1985, 4, 12 + i)
        // The picker dialog has a single Button, which confirms the date.
        views(picker.window!!.decorView).filterIsInstance<Button>().single().performClick()
        row(passengers, i).findViewById<EditText>(R.id.doc_number_view).setText(passport)
    }

    private fun fillContacts(passengers: Activity) {
        passengers.findViewById<EditText>(R.id.contact_view).setText("Иванов Иван")
        passengers.findViewById<EditText>(R.id.phone_view).setText("+7(916)123-45-67")
        // The register test looks the new account up by this e-mail.
        passengers.findViewById<EditText>(R.id.email_view).setText("ivanov@mail.ru")
    }

    /** Pays, chooses the card in the pay-method sheet and, when [follows], returns the screen that opens next. */
    private fun payWithCard(passengers: PassengersActivity, follows: Boolean = true): Activity? {
        // Drains earlier starts, so follow() picks up the pay screen and not an older intent.
        while (shadowOf(passengers).nextStartedActivity != null) continue
        passengers.findViewById<View>(R.id.button_pay).performClick()
        waitFor("the pay methods") { (passengers.supportFragmentManager.findFragmentByTag("pay") as DialogFragment?)?.view != null }
        (passengers.supportFragmentManager.findFragmentByTag("pay") as DialogFragment).requireView().findViewById<View>(R.id.buttonPay).performClick()
        return if (follows) follow(passengers) else null
    }

    /** The screen [host] starts for a result. */
    private fun started(host: Activity): Activity {
        waitFor("a screen for a result") { shadowOf(host).peekNextStartedActivityForResult() != null }
        // Peeking first lets the wait poll without consuming the intent, which is taken only once
        // it is there.
        return start(shadowOf(host).nextStartedActivityForResult.intent)
    }

    /** Hands the result of the finished [screen] back to [host], as the system would: its extras parceled. */
    private fun handBack(host: Activity, screen: Activity) {
        waitFor("the screen to finish") { screen.isFinishing }
        // Writing the result to a parcel and reading it back puts the extras through the same
        // serialization a real result goes through, so classes that cannot be parceled fail here.
        val parcel = Parcel.obtain().apply { shadowOf(screen).resultIntent.writeToParcel(this, 0); setDataPosition(0) }
        // Sets the test's class loader on the extras, so app classes inside them can be rebuilt
        // when read.
        val result = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(javaClass.classLoader) }
        parcel.recycle()
        // Delivers the result under the screen's own starting intent and the result code the
        // screen set.
        shadowOf(host).receiveResult(screen.intent, shadowOf(screen).resultCode, result)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Walks the tree depth-first, parent before children, hidden views included; callers filter on
     * isShown where they need to.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Needs an exact text match and returns the first shown one in tree order, or null.
     */
    private fun shown(activity: Activity, text: String) = views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** The clickable row a text sits in. */
    private fun clickable(v: View): View = if (v.hasOnClickListeners()) v else clickable(v.parent as View)
}
