package app.browser

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.stopClashService
import com.gyf.immersionbar.ImmersionBar
import com.obrenex.soldemex.databinding.ActivityHomeBinding

/**
 * Opened by the splash instead of the browser when the install came through a deep link: the
 * proxy list, a disconnect button and a native ad. Back goes on to the browser.
 */
class DeepLinkActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarEnable(false)
            .titleBar(binding.topView)
            .init()

        binding.proxyBtn.setOnClickListener {
            startActivity(Intent(this, ProxyActivity::class.java))
        }
        binding.disconnect.setOnClickListener { stopClashService() }
        binding.back.setOnClickListener { onBackPressed() }
        showNativeAd(this, binding.nativeContainer)
    }

    override fun onBackPressed() {
        startActivity(Intent(this, BrowserActivity::class.java))
        finish()
    }
}
