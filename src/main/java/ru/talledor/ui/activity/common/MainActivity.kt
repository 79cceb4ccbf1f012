package ru.talledor.ui.activity.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import ru.talledor.R
import ru.talledor.databinding.ActivityMainBinding

/**
 * Hosts the tabs (search, orders, check-in, life, more) in a navigation graph behind the bottom
 * navigation; every "home" path of the app starts it.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        NavigationUI.setupWithNavController(binding.mainBottomNav, navHost.navController)

        customTabLauncher = registerForActivityResult(OpenUrl()) {}

        // The check-in payment screen comes back here asking for the check-in tab
        if (savedInstanceState == null && intent.getStringExtra("NAVIGATE") == "CHECK_IN") {
            binding.mainBottomNav.selectedItemId = R.id.checkInFragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        customTabLauncher = null
    }

    /** Opens a link outside the app. */
    private class OpenUrl : ActivityResultContract<String, Unit>() {
        override fun createIntent(context: Context, input: String) = Intent(Intent.ACTION_VIEW, Uri.parse(input))
        override fun parseResult(resultCode: Int, intent: Intent?) = Unit
    }

    companion object {
        var customTabLauncher: ActivityResultLauncher<String>? = null
    }
}
