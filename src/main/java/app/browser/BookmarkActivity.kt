package app.browser

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obrenex.soldemex.databinding.ActivityHistoryBinding
import com.obrenex.soldemex.sql.BookmarkEntity
import com.obrenex.soldemex.sql.DBManager

/**
 * Lists the saved bookmarks, newest first. A tap returns RESULT_OK with the bookmark's URL in the
 * "url" extra, which BrowserActivity's bookmarksIntent opens.
 */
class BookmarkActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivityHistoryBinding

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

        val list = DBManager.getInstance(this).searchAllBookmark()
        val adapter = EntryAdapter<BookmarkEntity> { it.title to it.url }
        mBinding.recyclerView.adapter = adapter
        adapter.setList(list)

        adapter.setOnItemClickListener { position ->
            setResult(RESULT_OK, Intent().putExtra("url", list[position].url))
            finish()
        }

        mBinding.back.setOnClickListener {
            finish()
        }
    }
}
