/*
 * Node of a menu tree: each entry has a title, an optional view-controller name and URL, optional
 * children, a parent link through menuTop, and its depth in level.
 */
package com.quanofen.opence.activities

import com.quanofen.opence.models.SubNavigation
import java.util.UUID

class MenuNew(
    var menuNav: SubNavigation? = null,
    var title: String,
    var idViewController: String? = null,
    var url: String? = null,
    var subMenus: ArrayList<MenuNew>? = null,
    var typeClose: Boolean = false,
    var menuTop: MenuNew? = null,
    var level: Int,
    var isOpen: Boolean = false
) {
    /**
     * A fresh random id per instance, so two entries with identical data still differ.
     */
    var menuID: String = UUID.randomUUID().toString()

    constructor(menuNav: SubNavigation, subMenus: ArrayList<MenuNew>? = null, typeClose: Boolean = false, menuTop: MenuNew?, level: Int): this(
        menuNav = menuNav,
        title = menuNav.libelle,
        idViewController = menuNav.frame,
        url = menuNav.url,
        subMenus = subMenus,
        typeClose = typeClose,
        menuTop = menuTop,
        level = level
    )
}
