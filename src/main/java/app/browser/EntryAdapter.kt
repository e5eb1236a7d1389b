package app.browser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obrenex.soldemex.R

/**
 * Two-line rows for the bookmark, history and download lists: lines gives each entry's title and
 * the line below it (its URL or file path). A tap hands the row's position to the listener.
 */
class EntryAdapter<T>(private val lines: (T) -> Pair<String?, String?>) :
    RecyclerView.Adapter<EntryAdapter.Holder>() {

    private var list: List<T> = emptyList()
    private var listener: OnItemClickListener? = null

    fun setList(list: List<T>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_entry, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (title, detail) = lines(list[position])
        holder.title.text = title
        holder.detail.text = detail
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = ViewCompat.requireViewById(view, R.id.entryTitle)
        val detail: TextView = ViewCompat.requireViewById(view, R.id.entryDetail)
    }
}
