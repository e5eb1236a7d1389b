package app.browser

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.core.AdConfig
import app.core.AdLoadListener
import app.core.AdManager
import com.gyf.immersionbar.ImmersionBar
import com.google.android.gms.ads.nativead.NativeAd
import com.obrenex.soldemex.R
import com.obrenex.soldemex.databinding.ActivityResultBinding
import com.obrenex.soldemex.databinding.NativeLayoutBinding

/** The result of a connect (status 1) or disconnect (status 0), with a native ad below it. */
class StatusActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarEnable(false)
            .titleBar(binding.topView)
            .init()
        val connected = intent.getIntExtra("status", 0) == 1
        binding.connectLayout.visibility = if (connected) View.VISIBLE else View.GONE
        binding.disconnectLayout.visibility = if (connected) View.GONE else View.VISIBLE
        binding.back.setOnClickListener { finish() }
        showNativeAd(this, binding.nativeContainer)
    }
}

/** Binds the ad into a native_layout that replaces the container's content; no ad leaves it as it is. */
internal fun bindNativeAd(activity: Activity, nativeAd: NativeAd?, container: ViewGroup?) {
    if (nativeAd == null || container == null) return
    val binding = NativeLayoutBinding.bind(
        activity.layoutInflater.inflate(R.layout.native_layout, container, false)
    )
    container.removeAllViews()
    container.addView(binding.root)
}

/** Shows the home native ad in the container now if one is ready, or else once one has loaded. */
internal fun showNativeAd(activity: Activity, container: ViewGroup?) {
    if (AdManager.nativeIsReady(activity, AdConfig.nativeHome)) {
        bindNativeAd(activity, AdManager.getNativeAd(activity, AdConfig.nativeHome), container)
    } else {
        AdManager.addNativeLoadListener(activity, AdConfig.nativeHome, object : AdLoadListener {
            override fun onLoad(isSuccess: Boolean) {
                if (isSuccess) {
                    bindNativeAd(activity, AdManager.getNativeAd(activity, AdConfig.nativeHome), container)
                }
            }
        })
    }
}
