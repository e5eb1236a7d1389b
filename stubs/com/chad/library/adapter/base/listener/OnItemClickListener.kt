// Stand-in for the item-click listener of the served adapter library, whose interface takes three
// arguments: the project's listeners and adapters hand on only the tapped position.
package com.chad.library.adapter.base.listener

fun interface OnItemClickListener {
    fun onItemClick(position: Int)
}
