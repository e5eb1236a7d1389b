package app.browser

import com.obrenex.soldemex.sql.DBManager
import com.obrenex.soldemex.sql.HistoryEntity

/** Lists the visited pages; a tap opens one in the browser (through the bookmarks' launcher). */
class HistoryActivity : UrlListActivity<HistoryEntity>() {
    override fun entries(db: DBManager) = db.searchAllHistory()

    override fun titleAndUrl(entry: HistoryEntity) = entry.title to entry.url
}
