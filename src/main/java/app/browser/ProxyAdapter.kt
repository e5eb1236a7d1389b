/*
 * Binds proxy names into single TextView rows and marks the row whose position equals an index
 * kept in the default MMKV store. The index is read again on every bind, so a changed choice shows
 * only once rows are bound again, for example through setList.
 */
package app.browser

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obrenex.soldemex.R
import com.obrenex.soldemex.core.model.Proxy
import com.tencent.mmkv.MMKV

/**
 * Lists the proxies of a group by name. The row whose index is remembered under "" (the index that
 * PickLemonProxy and ProxyActivity store) is marked as the chosen one.
 */
class ProxyAdapter : RecyclerView.Adapter<ProxyAdapter.ProxyHolder>() {
    private var list: List<Proxy> = emptyList()
    private var listener: OnItemClickListener? = null

    class ProxyHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    fun setList(list: List<Proxy>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount() = list.size

    /**
     * The item_proxy layout's root must itself be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProxyHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_proxy, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ProxyHolder, position: Int) {
        holder.name.text = list[position].name
        // When no index is stored, MMKV's decodeInt yields 0, so the first row is marked.
        if (MMKV.defaultMMKV().decodeInt("") == position) {
            holder.name.setBackgroundResource(R.drawable.bg_item_selected)
        } else {
            // Rows are recycled, so the mark must be cleared here; otherwise a reused row would
            // keep it.
            holder.name.background = null
        }
        // The position is read when the tap happens rather than when the row was bound, so later
        // changes to the list are reflected.
        holder.name.setOnClickListener { listener?.onItemClick(holder.adapterPosition) }
    }
}
