package com.quanofen.opence.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.slidingpanelayout.widget.SlidingPaneLayout

/**
 * The main screen's drawer: the first child is the menu, the second the content that slides over
 * it. Open means the menu shows.
 */
class MySlidingPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SlidingPaneLayout(context, attrs, defStyle) {

    interface PanelSlideListener {
        fun onPanelSlide(panel: View, slideOffset: Float)
        fun onPanelOpened(panel: View)
        fun onPanelClosed(panel: View)
    }

    fun setPanelSlideListener(listener: PanelSlideListener) {
        super.setPanelSlideListener(object : SlidingPaneLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) = listener.onPanelSlide(panel, slideOffset)
            override fun onPanelOpened(panel: View) = listener.onPanelOpened(panel)
            override fun onPanelClosed(panel: View) = listener.onPanelClosed(panel)
        })
    }
}
