/*
 * Shows a list of ContactItem rows, each with an icon looked up by drawable name and a text label.
 * A click passes that row's item to the optional callback. addData replaces the contents in place
 * without notifying the RecyclerView.
 */
package com.quanofen.opence.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quanofen.opence.R
import com.quanofen.opence.models.ContactItem

class ContactsAdapter (private val context: Context,
                        private val dataList: ArrayList<ContactItem>,
                        private val onSelecteItem: ((ContactItem) -> Unit)? = null
) : RecyclerView.Adapter<ContactsAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holds only the root view; child views are found again with findViewById on each bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_contact, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun addData(datas: List<ContactItem>) {
        dataList.clear()
        dataList.addAll(datas)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]

        //icon
        val resourceId = context.resources.getIdentifier(item.icon, "drawable", context.packageName)
        holder.itemView.findViewById<ImageView>(R.id.contact_imageview).setImageResource(resourceId)

        //Text
        holder.itemView.findViewById<TextView>(R.id.contact_textview).text = item.text

        // Captures the item bound at this position, so a rebind replaces the listener with one for
        // the new item.
        holder.itemView.setOnClickListener { view ->
            onSelecteItem?.invoke(item)
        }
    }
}
