/*
 * Binds each Actu to an ItemActusBinding row: a photo, a promo label, flag icons, category, HTML
 * title and text, date, comment count and a five-star rating. addData replaces the list and also
 * loads the picto string from Preferences. bindData reads that string whenever an item has flags,
 * so addData must run before such items are bound. Every branch resets visibility and the flag
 * container, so recycled rows never keep the previous item's state.
 */
package com.quanofen.opence.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quanofen.opence.R
import com.quanofen.opence.databinding.ItemActusBinding
import com.quanofen.opence.models.Actu
import com.quanofen.opence.utils.Preferences

class ActusAdapter(private val context: Context,
                   private val dataList: ArrayList<Actu>,
                   private val onSelecteItem: ((Actu) -> Unit)? = null
) : RecyclerView.Adapter<ActusAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Raw picto text searched as plain text for each flag key. Because it is lateinit, reading it
     * before addData has run throws.
     */
    lateinit var pictosResult: String


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemActusBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Swaps the backing list in place without notifying the RecyclerView, so the caller must
     * trigger the refresh.
     */
    fun addData(datas: List<Actu>) {
        pictosResult = Preferences(context).pictosResult.toString()

        dataList.clear()
        dataList.addAll(datas)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.bindData(data)
    }

    inner class ViewHolder(var binding: ItemActusBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindData(data: Actu) {

            //Photo
            Glide.with(context)
                .load(data.image)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .into(binding.actusImageviewPhoto)

            // INVISIBLE rather than GONE keeps the label's space, so the layout stays the same
            // whether or not there is a reduction.
            if(data.reduction != null){
                if(data.reduction!!.isNotEmpty()){
                    binding.actusTextviewPromo.text = data.reduction!!.uppercase()
                    binding.actusTextviewPromo.visibility = View.VISIBLE
                } else {binding.actusTextviewPromo.visibility = View.INVISIBLE}
            } else {binding.actusTextviewPromo.visibility = View.INVISIBLE}


            //Flags
            binding.actusLayoutFlags.removeAllViews()
            if(!data.flags.isNullOrEmpty()){
                for (flag in data.flags!!) {
                    // Only flags whose quoted key appears in the picto text get an icon; other
                    // flags are skipped silently.
                    if (pictosResult.contains("\"" + flag + "\":")) {

                        var pictoUrl1 = "\"" + flag + "\":"
                        // Takes the text after the first occurrence of the key, then cuts it at
                        // the next "," and strips the image prefix. For example,
                        // "bio":{"image":"a.png","x":1} yields a.png.
                        pictoUrl1 = pictosResult.split(pictoUrl1)[1]
                        var pictoUrl2 = pictoUrl1.split("\",\"")[0]
                        pictoUrl2 = pictoUrl2.replace("{\"image\":\"", "")

                        // Uses the system display density, so at density 2.0 each icon is 80 px
                        // square.
                        val maxSize = (40 * Resources.getSystem().displayMetrics.density).toInt() // Convertir 40dp en pixels

                        val myImageView = ImageView(context)
                        myImageView.layoutParams = LinearLayout.LayoutParams(maxSize, maxSize)

                        Glide.with(context)
                            .load(pictoUrl2)
                            .placeholder(R.drawable.placeholder)
                            .fitCenter()
                            .into(myImageView)

                        binding.actusLayoutFlags.addView(myImageView)

                    }
                }
            }


            //Catégorie
            binding.actusTextviewCategorie.text = data.categorie!!.uppercase()
            binding.actusTextviewCategorie.setTextColor(context.resources.getColor(R.color.colorPrimary))


            //Titre
            binding.actusTextviewTitre.text = Html.fromHtml(data.titre)

            //Content
            binding.actusTextviewContent.text = Html.fromHtml(data.texte)

            //Date/Commentaires
            binding.actusTextviewDate.text = data.validite
            binding.actusTextviewCommNb.text = "(" + data.nombreCommentaires + ")"

            val list = listOf(binding.actusRating1,binding.actusRating2,binding.actusRating3,binding.actusRating4,binding.actusRating5)
            val note = data.note ?: 0
            // For a note of 3, the stars at indices 0–2 are tinted yellow and stars 3–4 have their
            // filter cleared. A note of 0, a null note or any value outside 1..5 hides all stars.
            if(note in (1..5)){
                // Itérer sur la liste avec un index
                list.forEachIndexed { index, view ->
                    view.visibility = View.VISIBLE
                    if (index < note) {
                        view.setColorFilter(ContextCompat.getColor(context, R.color.colorYellow), PorterDuff.Mode.SRC_IN)
                    } else {
                        view.clearColorFilter()
                    }
                }
                // The comment count is shown or hidden together with the rating, not on its own.
                binding.actusTextviewCommNb.visibility = View.VISIBLE
            } else {
                for (etoile in list){
                    etoile.visibility = View.INVISIBLE
                }
                binding.actusTextviewCommNb.visibility = View.INVISIBLE
            }


            // The listener is replaced on every bind, so a click always reports the item currently
            // shown in the row.
            binding.root.setOnClickListener {
                onSelecteItem?.invoke(data)
            }

        }
    }
}
