/*
 * A ConstraintLayout that inflates the comment row layout into itself and fills its owner, comment
 * and date text views from XML attributes. Each constructor calls inflateInit, so the three
 * lateinit fields are set once construction returns. Because they are public, callers can change
 * the texts afterwards.
 */
package com.evtevia.eos.app.order.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtevia.eos.R

class CommentView : ConstraintLayout {

    lateinit var ownerName : AppCompatTextView
    lateinit var comment : AppCompatTextView
    lateinit var date : AppCompatTextView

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
        // Inflating with this as the root attaches the children to this view and returns it, so
        // the lookups below search the new children.
        val view = layoutInflater.inflate(R.layout._comment, this)

        ownerName = view.findViewById(R.id.commentOwner)
        comment = view.findViewById(R.id.commentText)
        date = view.findViewById(R.id.commentDate)

        // Views built in code pass no attributes, so the text views keep whatever text the layout
        // gives them.
        if(attr != null) {
            val typedArray = context.theme.obtainStyledAttributes(attr, R.styleable.commentView, 0, 0)
            // Indices into R.styleable.commentView
            val ownerNameText = typedArray.getString(R.styleable.commentView_owner)
            val commentText = typedArray.getString(R.styleable.commentView_comment)
            val dateText = typedArray.getString(R.styleable.commentView_date)
            // All three strings are read before recycling, because a recycled TypedArray must not
            // be read again.
            typedArray.recycle()

            // getString returns null for an attribute that is not set, and a null text shows as
            // empty.
            ownerName.text = ownerNameText
            comment.text = commentText
            date.text = dateText
        }
    }
}
