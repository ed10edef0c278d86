/*
 * Builds one list row per profile field and picks the row layout from the field's type string. The
 * adapter keeps the caller's list and refills it in refreshProfilChamps. Text and textarea rows
 * write what the user types straight back into the field object. Editable select, date, on-off and
 * enfant rows pass taps to the optional callback along with the field and its position. Every
 * getView call inflates a new row instead of reusing convertView.
 */
package com.quanofen.opence.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.quanofen.opence.R
import com.quanofen.opence.models.ProfilChamps

/**
 * profilChampsList is the caller's own list object, so refreshProfilChamps changes it for the
 * caller too; if onSelecteItem is null, tapping a row does nothing.
 */
class ProfilAdapter(private val context: Context, private val profilChampsList : ArrayList<ProfilChamps>, private val onSelecteItem: ((ProfilChamps, Int) -> Unit)? = null) : BaseAdapter() {

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    fun refreshProfilChamps(profilChampsListTemp: ArrayList<ProfilChamps>) {
        // The list is cleared before it is refilled, so passing in the adapter's own list empties
        // it and addAll then has nothing to add.
        profilChampsList.clear()
        profilChampsList.addAll(profilChampsListTemp)
        // This makes the list view call getCount and getView again, so the rows show the new
        // contents.
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return profilChampsList.size
    }

    override fun getViewTypeCount(): Int {
        // This count must be one more than the highest index getItemViewType returns, which is 6.
        return 7
    }

    /**
     * For example, "on-off" gives 5, while an unknown type such as "email" falls to 4, the same as
     * "hidden".
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            profilChampsList[position].type == "text" ->
                0
            profilChampsList[position].type == "textarea" ->
                1
            profilChampsList[position].type == "select" ->
                2
            profilChampsList[position].type == "date" ->
                3
            profilChampsList[position].type == "hidden" ->
                4
            profilChampsList[position].type == "on-off" ->
                5
            profilChampsList[position].type == "enfant" ->
                6
            else ->
                4
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val profil_champs = profilChampsList.get(position)

        val v = when {
            // Text and textarea fields share the same layout and the same handling.
            getItemViewType(position) == 0 || getItemViewType(position) == 1 -> {
                val v = inflater.inflate(R.layout.item_profil_text, parent, false)
                val layout = v.findViewById<LinearLayout>(R.id.item_profil_layout)
                val key = v.findViewById<TextView>(R.id.item_profil_key)
                val value = v.findViewById<EditText>(R.id.item_profil_value)
                // editable!! throws if the flag is null; a read-only row gets a medium grey
                // background and a disabled EditText.
                if(profil_champs.editable!!) {

                }else{
                    layout.setBackgroundColor(context.resources.getColor(R.color.colorGreyMedium))
                    value.isEnabled = false
                }
                key.text = profil_champs.libelle + " :"
                // The value is set before the listener is attached, so filling in the starting
                // text does not trigger afterTextChanged.
                value.setText(profil_champs.valeur)
                // keeps the field's value in sync with what the user types
                value.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // This writes the field's current text back into the same object held in
                        // profilChampsList, so the list holds the edits without a separate save
                        // step.
                        profil_champs.valeur = value.text.toString()
                    }
                })
                v
            }
            getItemViewType(position) == 2 -> {
                val v = inflater.inflate(R.layout.item_profil_text, parent, false)
                val layout = v.findViewById<LinearLayout>(R.id.item_profil_layout)
                val key = v.findViewById<TextView>(R.id.item_profil_key)
                val value = v.findViewById<EditText>(R.id.item_profil_value)
                // Only editable select rows get the light grey background and the click listener;
                // the EditText itself stays disabled, so the choice is made through the callback.
                if(profil_champs.editable!!){
                    layout.setBackgroundColor(context.resources.getColor(R.color.colorGreyLight))
                    layout.setOnClickListener {
                        onSelecteItem?.invoke(profil_champs, position)
                    }
                }else{
                    layout.setBackgroundColor(context.resources.getColor(R.color.colorGreyMedium))
                }


                key.text = profil_champs.libelle
                // The row shows the label of the choice whose key equals valeur. If no key
                // matches, the field stays blank. If several match, the last one wins.
                // liste_choix!! throws if it is null.
                for(poste in profil_champs.liste_choix!!){
                    if(poste.key == profil_champs.valeur){
                        value.setText(poste.value)
                    }
                }
                value.isEnabled = false
                v
            }
            getItemViewType(position) == 3 -> {
                val v = inflater.inflate(R.layout.item_profil_text, parent, false)
                val layout = v.findViewById<LinearLayout>(R.id.item_profil_layout)
                val key = v.findViewById<TextView>(R.id.item_profil_key)
                val value = v.findViewById<EditText>(R.id.item_profil_value)
                // Unlike the select branch, an editable date row keeps the layout's default
                // background.
                if(profil_champs.editable!!){
                    layout.setOnClickListener {
                        onSelecteItem?.invoke(profil_champs, position)
                    }
                }else{
                    layout.setBackgroundColor(context.resources.getColor(R.color.colorGreyMedium))
                }


                key.text = profil_champs.libelle + " :"
                value.setText(profil_champs.valeur)
                value.isEnabled = false
                v
            }
            getItemViewType(position) == 4 -> {
                // Hidden and unknown types get the bare text layout with no label or value filled
                // in.
                inflater.inflate(R.layout.item_profil_text, parent, false)
            }
            getItemViewType(position) == 5 -> {
                val v = inflater.inflate(R.layout.item_profil_on_off, parent, false)
                val layout = v.findViewById<LinearLayout>(R.id.item_profil_on_off_layout)
                val key = v.findViewById<TextView>(R.id.item_profil_on_off_key)
                val value_image = v.findViewById<ImageView>(R.id.item_profil_on_off_imageview_value)
                val value_text = v.findViewById<TextView>(R.id.item_profil_on_off_textview_value)
                if(profil_champs.editable!!){
                    layout.setBackgroundColor(context.resources.getColor(R.color.colorGreyLight))
                    // Only the image reacts to a tap here, not the whole row.
                    value_image.setOnClickListener {
                        onSelecteItem?.invoke(profil_champs, position)
                    }
                }else{
                    layout.setBackgroundColor(context.resources.getColor(R.color.colorGreyMedium))
                    value_image.isClickable = false
                }


                key.text = profil_champs.libelle + " :"
                // A valeur of "0" shows check_off tinted black with the label at liste_choix[1];
                // any other value, such as "1", shows check_on tinted with the primary colour and
                // the label at liste_choix[0]. This means liste_choix needs at least two entries
                // when valeur is "0".
                if(profil_champs.valeur == "0"){
                    var image_off_drawable = context.getDrawable(R.drawable.check_off)!!
                    image_off_drawable.setTint(context.resources.getColor(R.color.colorBlack))
                    value_image.setImageDrawable(image_off_drawable)
                    value_text.text = profil_champs.liste_choix!![1].value
                }else{
                    var image_on_drawable = context.getDrawable(R.drawable.check_on)!!
                    image_on_drawable.setTint(context.resources.getColor(R.color.colorPrimary))
                    value_image.setImageDrawable(image_on_drawable)
                    value_text.text = profil_champs.liste_choix!![0].value

                }
                v
            }
            getItemViewType(position) == 6 -> {
                val v = inflater.inflate(R.layout.item_profil_text, parent, false)
                val layout = v.findViewById<LinearLayout>(R.id.item_profil_layout)
                val key = v.findViewById<TextView>(R.id.item_profil_key)
                val value = v.findViewById<EditText>(R.id.item_profil_value)
                // Child fields work like date rows, except the label has no " :" suffix.
                if(profil_champs.editable!!){

                    layout.setOnClickListener {
                        onSelecteItem?.invoke(profil_champs, position)
                    }
                }else{
                    layout.setBackgroundColor(context.resources.getColor(R.color.colorGreyMedium))
                }

                key.text = profil_champs.libelle
                value.setText(profil_champs.valeur)
                value.isEnabled = false
                v
            }
            else -> {
                inflater.inflate(R.layout.item_profil_text, parent, false)
            }
        }
        // Each branch returns the row it inflated.
        return v
    }



}
