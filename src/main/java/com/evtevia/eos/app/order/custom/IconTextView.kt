/*
 * A LinearLayout that inflates an icon-plus-text row and sets its label and optional icon from XML
 * attributes. A missing icon attribute hides the image. No field keeps the child views, so
 * setTextLabel looks the label up by id each time it is called.
 */
package com.evtevia.eos.app.order.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evtevia.eos.R

class IconTextView : LinearLayout {
    constructor(context: Context) : super(context) {
        inflateInit(context)
    }
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflateInit(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        inflateInit(context, attrs)
    }

    private fun inflateInit(context: Context, attr : AttributeSet? = null) {
        val layoutInflater : LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout._icon_textview, this)

        // With no attributes, as when built from code, the label and icon stay as the layout
        // defines them.
        attr?.let {
            val typedArray : TypedArray = context.theme.obtainStyledAttributes(it, R.styleable.iconTextView, 0, 0)
            // Indices into R.styleable.iconTextView
            val text = typedArray.getString(R.styleable.iconTextView_text)
            // -1 is the default returned when the icon attribute is absent, and it is the value
            // tested below.
            val icon = typedArray.getResourceId(R.styleable.iconTextView_icon, -1)
            typedArray.recycle()

            view.findViewById<AppCompatTextView>(R.id.iconTextViewText).text = text
            view.findViewById<AppCompatImageView>(R.id.iconTextViewIcon).also {
                // GONE rather than INVISIBLE, so the missing icon takes no room next to the text.
                if( icon == -1 ) {
                    it.visibility = View.GONE
                } else {
                    it.setImageDrawable( context.getDrawable(icon) )
                }
            }
        }
    }

    /**
     * Looks the label up by id on each call, so it works after any constructor.
     */
    fun setTextLabel(text : String) {
        this.findViewById<AppCompatTextView>(R.id.iconTextViewText).text = text
    }
}
