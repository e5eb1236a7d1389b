/*
 * Shows the proxies of the "GLOBAL" group in a two-column grid and changes the selected proxy when
 * one is tapped. On creation, an IO coroutine queries the group through withClash while holding a
 * one-permit semaphore, stores its proxies in list, and then passes them to the adapter on the
 * main thread. The click handler reads that same list by position, so taps only resolve correctly
 * once loading has finished.
 */
package app.browser

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.core.withClash
import com.gyf.immersionbar.ImmersionBar
import com.obrenex.soldemex.core.model.Proxy
import com.obrenex.soldemex.core.model.ProxySort
import com.obrenex.soldemex.databinding.ActivityProxyBinding
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ProxyActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivityProxyBinding
    /**
     * With one permit, a second query from this activity waits until the current one is done.
     */
    private val reloadLock = Semaphore(1)
    /**
     * Starts empty and is replaced by the query result, so a position from the adapter indexes the
     * same proxies.
     */
    private var list:List<Proxy> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityProxyBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarEnable(false)
            .titleBar(mBinding.topView)
            .init()

        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)

        val adapter:ProxyAdapter = ProxyAdapter()
        mBinding.recyclerView.adapter = adapter

        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val group = reloadLock.withPermit {
                withClash {
                    queryProxyGroup("GLOBAL", ProxySort.Default)
                }
            }

            list = group.proxies

            // Adapter updates must run on the main thread, so the result is passed from IO to Main
            // here.
            launch(Dispatchers.Main) {
                adapter.setList(list)
            }
        }

        adapter.setOnItemClickListener { position ->
            MMKV.defaultMMKV().encode("", position)
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                withClash {
                    patchSelector("GLOBAL", list[position].name)
                }
            }

            // Redraws every item right away, without waiting for patchSelector to finish.
            adapter.notifyDataSetChanged()
        }

        mBinding.back.setOnClickListener {
            super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
