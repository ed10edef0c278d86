/*
 * Shows a read-only list of Notification rows with title, date label and text, and no click
 * handling. onCreateViewHolder inflates item_notification, and onBindViewHolder fills its three
 * TextViews by id. addData clears and refills the backing list but leaves it to the caller to
 * notify the RecyclerView.
 */
package com.quanofen.opence.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quanofen.opence.R
import com.quanofen.opence.models.Notification

class NotificationsAdapter(private val context: Context,
                                private val dataList: ArrayList<Notification>
) : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_notification, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The incoming list is copied into dataList, so later changes to datas do not reach the
     * adapter.
     */
    fun addData(datas: List<Notification>) {
        dataList.clear()
        dataList.addAll(datas)
    }

    /**
     * Each field is looked up with findViewById on every bind, because the holder keeps no
     * references to its views.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = dataList[position]

        //Title
        holder.itemView.findViewById<TextView>(R.id.notication_textview_title).text = notification.titre

        //Date
        holder.itemView.findViewById<TextView>(R.id.notication_textview_date).text = notification.libelle_date

        //Content
        holder.itemView.findViewById<TextView>(R.id.notication_textview_content).text = notification.texte
    }

}
