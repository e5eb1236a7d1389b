/*
 * Shows download records, read once from DBManager, as two-line rows of title and saved path. No
 * click listener is set, so a tap on a row does nothing.
 */
package app.browser

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obrenex.soldemex.databinding.ActivityDownloadBinding
import com.obrenex.soldemex.sql.DBManager
import com.obrenex.soldemex.sql.DownloadEntity

/** Lists the recorded downloads, newest first, each with the path it was saved to. */
class DownloadsActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivityDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarEnable(false)
            .titleBar(mBinding.topView)
            .init()

        // A RecyclerView lays out no rows until it has a layout manager.
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        val adapter = EntryAdapter<DownloadEntity> { it.title to it.path }
        mBinding.recyclerView.adapter = adapter
        // Runs on the main thread at creation, and the list is not refreshed while the screen
        // stays open.
        adapter.setList(DBManager.getInstance(this).searchAllDownload())

        mBinding.back.setOnClickListener {
            finish()
        }
    }
}
