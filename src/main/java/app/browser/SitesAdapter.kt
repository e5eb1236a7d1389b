/*
 * Turns site addresses into a grid of text tiles, each labelled with a short name, and reports
 * taps by adapter position.
 */
package app.browser

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obrenex.soldemex.R

/** A site of the home grid; the name shown is the address's host without "www.". */
class Site(val url: String) {
    val name: String = (Uri.parse(url).host ?: url).removePrefix("www.")
}

/** The home grid of sites; a tap hands the position to the listener. */
class SitesAdapter : RecyclerView.Adapter<SitesAdapter.SiteHolder>() {

    var list: List<Site>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    class SiteHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteHolder {
        val holder = SiteHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_site, parent, false))
        /**
         * The listener is set once per holder and reads the position at tap time. NO_POSITION
         * means the row is leaving the list, so that tap is dropped.
         */
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(position)
        }
        return holder
    }

    /**
     * Only called while getItemCount is above zero, which requires a non-null list.
     */
    override fun onBindViewHolder(holder: SiteHolder, position: Int) {
        (holder.itemView as TextView).text = list!![position].name
    }

    override fun getItemCount(): Int = list?.size ?: 0
}
