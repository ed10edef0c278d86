/*
 * Supplies the rows of a navigation drawer list. When a Subvention is set, two header rows for its
 * subvention and cagnotte amounts come first, and the menu entries of displayItems follow them.
 * getItemViewType picks one of four layouts from each menu's level. onBindViewHolder fills in
 * titles, expand arrows and up to two bullet images, which Glide loads. A tap runs
 * ClickMenuListener, which either hands a leaf menu to onSelecteItem or builds the next list of
 * visible menus, diffs it by menuID against the current rows and passes the differences to
 * reloadItemsAnimation2. That method edits displayItems in place and sends the matching
 * RecyclerView notifications.
 */
package com.quanofen.opence.adapters

import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quanofen.opence.R
import com.quanofen.opence.activities.MainActivity
import com.quanofen.opence.activities.MenuNew
import com.quanofen.opence.models.Subvention

/**
 * onSelecteItem receives menus that open a screen or a URL instead of expanding.
 * onSelectSubvention is invoked from either header row.
 */
class DrawerAdapter(
    val mainActivity: MainActivity,
    private var items: ArrayList<MenuNew>,
    private var subvention: Subvention?,
    private var positionSelected: Int,
    private val onSelecteItem: ((menu: MenuNew) -> Unit)? = null,
    private val onSelectSubvention: (() -> Unit)? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The level-based row types use 0 to 3, and the two header types use 8 and 9, so the two sets
     * never collide.
     */
    private var TYPE_1 = 0
    private val inflater: LayoutInflater = LayoutInflater.from(mainActivity)
    /**
     * displayItems holds the same list object as items rather than a copy, so the removals and
     * insertions done by the reload methods also change the list the caller passed in.
     */
    private var displayItems: ArrayList<MenuNew> = items
    private val TYPE_2 = 1
    private val TYPE_3 = 2
    private val TYPE_4 = 3
    private val TYPE_SUBVENTION = 8
    private val TYPE_CAGNOTTE = 9
    private var lastPosition = -1

    /**
     * Replaces the data without notifying the RecyclerView, so the caller must refresh it.
     * reloadItems does the same swap and calls notifyDataSetChanged itself.
     */
    fun setItems(items: ArrayList<MenuNew>, subvention: Subvention?) {
        this.items = items
        this.subvention = subvention
        displayItems = items
    }

    fun reloadItems(items: ArrayList<MenuNew>, subvention: Subvention?) {
        this.items = items
        this.subvention = subvention
        displayItems = items
        notifyDataSetChanged()
    }

    /**
     * getItemCount and getItemViewType both depend on whether subvention is null, so switching it
     * between null and non-null changes the row count by two without any notification.
     */
    fun setSubvention(subvention: Subvention?) {
        this.subvention = subvention
    }

    /**
     * Both header types inflate the same layout and differ only in what onBindViewHolder writes
     * into it. Any type not matched here falls through to item_drawer4.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View
        return if (viewType == TYPE_SUBVENTION) {
            v = inflater.inflate(R.layout.item_drawer_subvention, parent, false)
            ViewHolder(v)
        } else if (viewType == TYPE_CAGNOTTE) {
            v = inflater.inflate(R.layout.item_drawer_subvention, parent, false)
            ViewHolder(v)
        } else if (viewType == TYPE_1) {
            v = inflater.inflate(R.layout.item_drawer1, parent, false)
            ViewHolder(v)
        } else if (viewType == TYPE_2) {
            v = inflater.inflate(R.layout.item_drawer2, parent, false)
            ViewHolder(v)
        } else if (viewType == TYPE_3){
            v = inflater.inflate(R.layout.item_drawer3, parent, false)
            ViewHolder(v)
        } else {
            v = inflater.inflate(R.layout.item_drawer4, parent, false)
            ViewHolder(v)
        }
    }


    /**
     * With a subvention set, positions 0 and 1 are the headers and position 5 reads
     * displayItems[3]. Levels 0–1 map to TYPE_1, 2–3 to TYPE_2 and 4–5 to TYPE_3. Any other level,
     * including a negative one, maps to TYPE_4.
     */
    override fun getItemViewType(position: Int): Int {
        var position = position

        if (subvention != null) {
            if (position == 0) return TYPE_SUBVENTION
            if (position == 1) return TYPE_CAGNOTTE
            position -= 2
        }

        val menu = displayItems[position]
        return if (menu.level == 0 || menu.level == 1) {
            TYPE_1
        } else if (menu.level == 2 || menu.level == 3) TYPE_2
        else if (menu.level == 4 || menu.level == 5) TYPE_3
        else TYPE_4
    }

    /**
     * The two header rows are counted whenever subvention is non-null, even if both amounts are
     * null. In that case onBindViewHolder collapses them to zero height.
     */
    override fun getItemCount(): Int {
        return if (subvention != null) {
            displayItems.size + 2
        } else {
            displayItems.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {

        var position = pos
        val typeView = holder.itemViewType

        // Header rows are bound here and return early. A null amount collapses the row to height 0
        // instead of removing it, so the offset of two used everywhere else stays valid; a set
        // amount gives the row its height back.
        if (subvention != null) {
            if (typeView == TYPE_SUBVENTION) {
                if (subvention!!.subvention != null) {
                    // The amount is shown with two decimals using the default locale's format, so
                    // 12.5 becomes "12.50 €" or "12,50 €" depending on the device.
                    val subventionCommande = subvention!!.subvention!!.toDouble()
                    holder.itemView.findViewById<View>(R.id.cl_top).visibility = View.VISIBLE
                    // The layout params are restored on every bind because a recycled holder may
                    // have been collapsed to height 0 by an earlier bind.
                    holder.itemView.findViewById<View>(R.id.cl_top).layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    holder.itemView.findViewById<TextView>(R.id.tv1).text = "${String.format("%.2f", subventionCommande)} €"
                    holder.itemView.findViewById<View>(R.id.rl_image).backgroundTintList = ContextCompat.getColorStateList(mainActivity, R.color.colorPrimary)
                    holder.itemView.findViewById<ImageView>(R.id.image_icon).setImageResource(R.drawable.icon_euro)
                    holder.itemView.setOnClickListener { onSelectSubvention?.invoke() }
                } else {
                    holder.itemView.findViewById<View>(R.id.cl_top).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.cl_top).layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0)
                }
                return

            } else if (typeView == TYPE_CAGNOTTE) {
                if (subvention!!.cagnotte != null) {
                    val cagnotteCommande = subvention!!.cagnotte!!.toDouble()
                    holder.itemView.findViewById<View>(R.id.cl_top).visibility = View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.cl_top).layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    holder.itemView.findViewById<TextView>(R.id.tv1).text = "${String.format("%.2f", cagnotteCommande)} €"
                    // This row differs from the subvention row only in its pink tint and gift
                    // icon. Both rows call the same onSelectSubvention callback.
                    holder.itemView.findViewById<View>(R.id.rl_image).backgroundTintList = ContextCompat.getColorStateList(mainActivity, R.color.colorPink)
                    holder.itemView.findViewById<ImageView>(R.id.image_icon).setImageResource(R.drawable.icon_gift)
                    holder.itemView.setOnClickListener { onSelectSubvention?.invoke() }

                } else {
                    holder.itemView.findViewById<View>(R.id.cl_top).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.cl_top).layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0)
                }
                return

            } else {
                position -= 2
            }
        }

        val menu = displayItems[position]
        var titre = ""
        val tit = menu.title

        // Top-level menus (menuTop null), open menus and close rows are shown in upper case. Every
        // other row is lower-cased with its first letter capitalised, so "MES COMMANDES" becomes
        // "Mes commandes".
        if (menu.typeClose || menu.menuTop == null || menu.isOpen) {
            titre = tit.uppercase()
        } else {
            titre = tit.lowercase()
            if (titre.isNotEmpty()) {
                titre = titre.replaceFirstChar { it.uppercaseChar() }
            }
        }

        // INVISIBLE keeps the arrow's space, so titles stay aligned on leaf rows that have no
        // arrow.
        if (menu.subMenus == null && !menu.typeClose) {
            holder.itemView.findViewById<View>(R.id.image_arrow).visibility = View.INVISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.image_arrow).visibility = View.VISIBLE
        }

        // An up arrow marks rows that collapse when tapped (open or close rows). A down arrow
        // marks rows that expand.
        holder.itemView.findViewById<ImageView>(R.id.image_arrow).setImageResource((if (menu.isOpen || menu.typeClose) R.drawable.expand_up else R.drawable.expand_down))
        holder.itemView.findViewById<TextView>(R.id.drawer_textview).text = titre
        // The same rows that are upper-cased get 20sp, and the others get 18sp.
        holder.itemView.findViewById<TextView>(R.id.drawer_textview).setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (menu.isOpen || menu.typeClose || menu.menuTop == null) 20 else 18).toFloat())
        // Bullet keys are resolved to URLs through mainActivity.modelNavigation.getUrlForKey, and
        // only the first two entries are used. A key with no URL hides its image. A null menuNav
        // or puces hides the whole container, while an empty list shows the container with both
        // images hidden.
        var puces: ArrayList<String>?
        if (menu.menuNav != null) {
            puces = menu.menuNav!!.puces
            if (puces != null) {
                holder.itemView.findViewById<View>(R.id.ll_images_puces).visibility = View.VISIBLE
                if (puces.size > 0) {
                    val r = puces[0]
                    val url = mainActivity.modelNavigation.getUrlForKey(r)
                    if (url != null) {
                        holder.itemView.findViewById<ImageView>(R.id.image_puce1).visibility = View.VISIBLE
                        Glide.with(mainActivity).load(url).placeholder(R.drawable.placeholder).fitCenter().into(holder.itemView.findViewById<ImageView>(R.id.image_puce1))
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.image_puce1).visibility = View.GONE
                    }
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.image_puce1).visibility = View.GONE
                }
                if (puces.size > 1) {
                    val r = puces[1]
                    val url = mainActivity.modelNavigation.getUrlForKey(r)
                    if (url != null) {
                        holder.itemView.findViewById<ImageView>(R.id.image_puce2).visibility = View.VISIBLE
                        Glide.with(mainActivity).load(url).placeholder(R.drawable.placeholder).fitCenter().into(holder.itemView.findViewById<ImageView>(R.id.image_puce2))
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.image_puce2).visibility = View.GONE
                    }
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.image_puce2).visibility = View.GONE
                }
            } else {
                holder.itemView.findViewById<View>(R.id.ll_images_puces).visibility = View.GONE
            }
        } else {
            holder.itemView.findViewById<View>(R.id.ll_images_puces).visibility = View.GONE
        }

        // The listener receives the displayItems index, with the header shift already removed,
        // because reloadItemsAnimation2 compares that index against displayItems indices and adds
        // the header offset itself.
        holder.itemView.setOnClickListener(ClickMenuListener(position, menu))


    }

    override fun getItemId(position: Int): Long {
        return displayItems[position].title.toLong()
    }

    /**
     * Applies the same two-pass deletion and the same insertions as reloadItemsAnimation2, but
     * adds no header offset to any notified position.
     */
    fun reloadItemsAnimation3(positionClicked: Int, indexPathsToAdd: ArrayList<Int>, indexPathsToDelete: ArrayList<Int>, menusToAdd: ArrayList<MenuNew>, menusToDelete: ArrayList<MenuNew>, displayItemsNew: ArrayList<MenuNew>, displayItemsPast: ArrayList<MenuNew>) {
        notifyItemChanged(positionClicked)


        var firstDelete = -1
        var lastDelete = 0
        var firstKept = 0
        val count = indexPathsToDelete.size - 1
        if (count >= 0) {
            for (i in 0..count) {
                val index = indexPathsToDelete[i]
                if (firstDelete == -1) {
                    firstDelete = index
                }
                val item = menusToDelete[i]
                if (index < positionClicked) {
                    displayItems.remove(item)
                    lastDelete = index

                    if (i == count) break
                } else {
                    firstKept = i
                    break
                }
            }
        }

        notifyItemRangeRemoved(firstDelete, lastDelete - firstDelete)
        notifyItemRangeChanged(firstDelete, displayItems.size + 1)

        var firstDelete2 = -1
        var lastDelete2 = 0
        val count2 = indexPathsToDelete.size - 1
        if (count2 >= 0) {

            // remaining deletions, starting at the first entry not removed above
            for (i in firstKept..count2) {
                val index = indexPathsToDelete[i]
                if (firstDelete2 == -1) {
                    firstDelete2 = index
                }
                lastDelete2 = index
                val item = menusToDelete[i]
                displayItems.remove(item)
            }
        }
        notifyItemRangeRemoved(firstDelete2, lastDelete2)
        notifyItemRangeChanged(firstDelete2, displayItems.size + 1)

        val count3 = indexPathsToAdd.size - 1
        if (count3 >= 0) {
            for (i in 0..count3) {
                val index = indexPathsToAdd[i]
                val item = menusToAdd[i]
                displayItems.add(index, item)
                notifyItemInserted(index)
                notifyItemRangeChanged(index, displayItemsNew.size)
            }
        }

    }


    /**
     * The deletion indices must ascend and stay parallel to menusToDelete, and indexPathsToAdd
     * holds ascending indices into the final list. ClickMenuListener produces both in that form.
     * Rows before the clicked one are removed first, then the rest, and then the added menus are
     * inserted. Inserting in ascending order keeps each index valid, since earlier inserts fill
     * the lower slots.
     */
    fun reloadItemsAnimation2(positionClicked: Int, indexPathsToAdd: ArrayList<Int>, indexPathsToDelete: ArrayList<Int>, menusToAdd: ArrayList<MenuNew>, menusToDelete: ArrayList<MenuNew>, displayItemsNew: ArrayList<MenuNew>, displayItemsPast: ArrayList<MenuNew>) {
        // Adapter positions come after the two header rows when there is a subvention.
        val offset = if (subvention != null) 2 else 0
        notifyItemChanged(positionClicked + offset)


        var firstDelete = -1
        var lastDelete = 0
        // Stays at the count when every deletion lies before the clicked row.
        var firstKept = indexPathsToDelete.size
        val count = indexPathsToDelete.size - 1
        if (count >= 0) {
            // Menus are removed by object, so index shifts after earlier removals do not matter
            // for the list itself. The indices are used only to compute notified positions.
            // Example: clicked row 3 with deletions [0,1,4,5] removes 0 and 1 here, leaving
            // firstKept at 2.
            for (i in 0..count) {
                val index = indexPathsToDelete[i]
                if (firstDelete == -1) {
                    firstDelete = index
                }
                val item = menusToDelete[i]
                if (index < positionClicked) {
                    displayItems.remove(item)
                    lastDelete = index

                    if (i == count) break
                } else {
                    firstKept = i
                    break
                }
            }
        }

        // The first pass removed firstKept rows, in one block from firstDelete.
        notifyItemRangeRemoved(firstDelete + offset, firstKept)

        var firstDelete2 = -1
        var lastDelete2 = 0
        val count2 = indexPathsToDelete.size - 1
        if (count2 >= 0) {

            // remaining deletions, starting at the first entry not removed above
            for (i in firstKept..count2) {
                val index = indexPathsToDelete[i]
                lastDelete2 = index
                if (firstDelete2 == -1) {
                    firstDelete2 = index
                }
                val item = menusToDelete[i]
                displayItems.remove(item)
            }
        }
        // The rest form one block, which now starts firstKept rows earlier.
        notifyItemRangeRemoved(firstDelete2 - firstKept + offset, indexPathsToDelete.size - firstKept)
        // Rebinds the rows from the first deletion onward so that their titles, arrows and stored
        // click positions match their new places.
        notifyItemRangeChanged(firstDelete + offset, lastDelete2)

        val count3 = indexPathsToAdd.size - 1
        if (count3 >= 0) {
            for (i in 0..count3) {
                val index = indexPathsToAdd[i]
                val item = menusToAdd[i]
                displayItems.add(index, item)
                // Each insertion is notified right away, followed by a rebind of the rows after
                // it, whose positions have just moved down by one.
                notifyItemInserted(index + offset)
                notifyItemRangeChanged(index + offset, displayItemsNew.size)
            }
        }

    }

    /**
     * Single-pass variant with no header offset. Each deletion is notified at its index from the
     * old list, and each insertion at its index in the new list.
     */
    fun reloadItemsAnimation(indexPathsToAdd: ArrayList<Int>, indexPathsToDelete: ArrayList<Int>, menusToAdd: ArrayList<MenuNew>, menusToDelete: ArrayList<MenuNew>, displayItemsNew: ArrayList<MenuNew>, displayItemsPast: ArrayList<MenuNew>) {


        val count = indexPathsToDelete.size - 1
        if (count >= 0) {
            for (i in 0..count) {
                val index = indexPathsToDelete[i]
                val item = menusToDelete[i]
                displayItems.remove(item)
                notifyItemRemoved(index)
                notifyItemRangeChanged(index, displayItemsPast.size)
            }
        }

        val count2 = indexPathsToAdd.size - 1
        if (count2 >= 0) {
            for (i in 0..count2) {
                val index = indexPathsToAdd[i]
                val item = menusToAdd[i]
                displayItems.add(index, item)
                notifyItemInserted(index)
                notifyItemRangeChanged(index, displayItemsNew.size)
            }
        }


    }

    private fun setAnimation(viewToAnimate: View, position: Int) {
        val animation: Animation = AnimationUtils.loadAnimation(mainActivity, android.R.anim.fade_in)
        viewToAnimate.startAnimation(animation)
    }


    /**
     * Builds the list of menus to show after a tap and hands the diff against the current rows to
     * reloadItemsAnimation2. A leaf calls onSelecteItem and leaves the list unchanged, an open or
     * close row collapses and anything else expands.
     */
    inner class ClickMenuListener(var positionClicked: Int, var item: MenuNew) : View.OnClickListener {
        override fun onClick(p0: View?) {
            var result = ArrayList<MenuNew>()
            // Copies displayItems first because reloadItemsAnimation2 mutates displayItems, while
            // the diff below needs the rows as they were before the tap.
            val displayItemsPast = ArrayList<MenuNew>(displayItems)

            // A non-empty idViewController or url makes the menu a destination, so the list is
            // left untouched.
            if ((item.idViewController != null && item.idViewController != "") || (item.url != null && item.url != "")) {
                onSelecteItem?.let { it(item) }
                return

            } else if (item.typeClose || item.isOpen) {

                // Collapsing with a parent goes up one level. For a tapped C whose parent is B,
                // whose parent is A, the walk skips B and adds A, so the new list is [A] followed
                // by B's submenus. Open flags are cleared two levels below B.
                item.isOpen = false
                val top = item.menuTop
                result = if (top != null) {
                    val newList = ArrayList<MenuNew>()

                    // ancestors of the parent menu, the parent itself excluded
                    var newTop: MenuNew? = top
                    var isFirst = true
                    while (newTop != null) {
                        if (!isFirst) {
                            newList.add(0, newTop)
                        }
                        newTop = newTop.menuTop
                        isFirst = false
                    }
                    val submenusOpen = top.subMenus
                    submenusOpen!!.forEach {
                        it.isOpen = false
                        it.subMenus?.forEach { sub ->
                            sub.isOpen = false
                        }
                    }
                    newList.addAll(top.subMenus!!)
                    newList
                } else {
                    // Collapsing a top-level menu returns to the activity's root menus, with the
                    // open flags of the item's submenus and their children cleared.
                    result = mainActivity.getMenus()
                    val submenusOpen = item.subMenus
                    submenusOpen?.let { menuS ->
                        menuS.forEach {
                            it.isOpen = false
                            it.subMenus?.forEach { sub ->
                                sub.isOpen = false
                            }
                        }
                    }
                    result
                }

            } else {

                // Expanding lists the item's ancestors, root first, followed by its submenus. The
                // tapped menu itself is not added. When subMenus is null, result stays empty, so
                // the diff below marks every current row for deletion.
                val newList = item.subMenus

                if (newList != null) {
                    result = ArrayList<MenuNew>()
                    val top = item.subMenus!!
                    item.isOpen = true
                    var topNew: MenuNew? = item.menuTop
                    while (topNew != null) {
                        result.add(0, topNew)
                        topNew = topNew.menuTop
                    }
                    result.addAll(top)
                }
            }

            positionSelected = positionClicked

            val indexAddDeleteList = ArrayList<IndexAddDelete>()
            val indexPathsToNothing = ArrayList<Int>()
            val indexPathsToAdd = ArrayList<Int>()
            val indexPathsToDelete = ArrayList<Int>()
            val menusToAdd = ArrayList<MenuNew>()
            val menusToDel = ArrayList<MenuNew>()

            // The diff matches rows by menuID alone. Both lists are walked in order, so
            // indexPathsToDelete and indexPathsToAdd come out in ascending order, as
            // reloadItemsAnimation2 requires. The labelled return only ends the current lambda
            // call, and exist stays true once it has been set.
            displayItemsPast.forEachIndexed { indexPast, itemPast ->
                var exist = false
                result.forEachIndexed { indexFinal, itemFinal ->
                    if (itemFinal.menuID == itemPast.menuID) {
                        exist = true
                        return@forEachIndexed
                    }
                }
                if (!exist) {
                    indexPathsToDelete.add(indexPast)
                    menusToDel.add(itemPast)
                    indexAddDeleteList.add(IndexAddDelete(indexPast, true, itemPast))
                }
            }
            result.forEachIndexed { indexFinal, itemFinal ->
                var exist = false
                displayItemsPast.forEachIndexed { indexPast, itemPast ->
                    if (itemFinal.menuID == itemPast.menuID) {
                        exist = true
                        return@forEachIndexed
                    }
                }
                if (!exist) {
                    indexPathsToAdd.add(indexFinal)
                    menusToAdd.add(itemFinal)
                    indexAddDeleteList.add(IndexAddDelete(indexFinal, false, itemFinal))
                } else {
                    indexPathsToNothing.add(indexFinal)
                }
            }

            // positionClicked is a displayItems index, and reloadItemsAnimation2 adds the header
            // offset when notifying.
            reloadItemsAnimation2(positionClicked, indexPathsToAdd, indexPathsToDelete, menusToAdd, menusToDel, result, displayItemsPast)

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({

            }, 500)

            return
        }

    }

    /**
     * Records one diff entry. The index refers to the old list for deletions and to the new list
     * for additions.
     */
    inner class IndexAddDelete(val index: Int, val isDelete: Boolean, val menuNew: MenuNew)

    /**
     * Holds no view references, so binding looks each child up with findViewById every time.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
