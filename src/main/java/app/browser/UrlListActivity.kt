package app.browser

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obrenex.soldemex.databinding.ActivityHistoryBinding
import com.obrenex.soldemex.sql.DBManager

/**
 * Lists saved pages, newest first. A tap returns RESULT_OK with the page's URL in the "url" extra,
 * which BrowserActivity's bookmarksIntent opens; back closes.
 */
abstract class UrlListActivity<T> : AppCompatActivity() {
    private lateinit var mBinding: ActivityHistoryBinding

    /** The entries to list, newest first. */
    abstract fun entries(db: DBManager): List<T>

    /** An entry's title and URL. */
    abstract fun titleAndUrl(entry: T): Pair<String?, String?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarEnable(false)
            .titleBar(mBinding.topView)
            .init()

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        val list = entries(DBManager.getInstance(this))
        val adapter = EntryAdapter<T> { titleAndUrl(it) }
        mBinding.recyclerView.adapter = adapter
        adapter.setList(list)

        adapter.setOnItemClickListener { position ->
            setResult(RESULT_OK, Intent().putExtra("url", titleAndUrl(list[position]).second))
            finish()
        }

        mBinding.back.setOnClickListener {
            finish()
        }
    }
}
