package app.browser

import com.obrenex.soldemex.sql.BookmarkEntity
import com.obrenex.soldemex.sql.DBManager

/** Lists the saved bookmarks; a tap opens one in the browser. */
class BookmarkActivity : UrlListActivity<BookmarkEntity>() {
    override fun entries(db: DBManager) = db.searchAllBookmark()

    override fun titleAndUrl(entry: BookmarkEntity) = entry.title to entry.url
}
