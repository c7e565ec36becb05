/*
 * Builds standard AlertDialog builders and shows a confirm dialog with a comment field and
 * animated buttons. pdfConfirmDialogWait inflates the layout, creates the dialog with a positive
 * and a neutral button, and attaches the real click handlers only once the dialog is shown. A
 * button click recolors the background, hides the comment field with a reveal animation and then
 * spins the button. PdfConfirmDialogListener is told at the start of the hide and again after the
 * spin ends. Neither button dismisses the dialog here, so closing it is left to the listener or
 * the close button.
 */
package com.evtevia.eos.util.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.material.textview.MaterialTextView
import com.evtevia.eos.R
import com.evtevia.eos.util.MaterialUtil
import com.evtevia.eos.util.ext.delayRippleAnim

object DialogUtil {

    /**
     * Both callbacks get the clicked button constant, the comment text read at that moment and the
     * dialog. onConfirmStart fires when the hide animation starts, and onConfirmAnimEnd fires
     * after the button spin finishes.
     */
    interface PdfConfirmDialogListener {
        fun onConfirmStart(whichButton: Int, comment: String, dialog: DialogInterface)
        fun onConfirmAnimEnd(whichButton: Int, comment: String, dialog: DialogInterface)
    }

    /**
     * Title and message are set only when non-null. The positive text and listener are required,
     * while the negative pair may be null.
     */
    fun buildPositiveNegative(
        context: Context,
        isCancelable: Boolean = false,
        title: String? = null,
        body: String? = null,
        negativeText: String? = null,
        negativeClickListener: DialogInterface.OnClickListener? = null,
        positiveText: String,
        positiveClickListener: DialogInterface.OnClickListener
    ): AlertDialog.Builder {
        return AlertDialog.Builder(context).apply {
            title?.let { setTitle(title) }
            body?.let { setMessage(body) }
            // With the default false, back press and outside touches do not dismiss the dialog.
            setCancelable(isCancelable)
            setNegativeButton(negativeText, negativeClickListener)
            setPositiveButton(positiveText, positiveClickListener)
        }

    }

    /**
     * A tap passes the item's index in listItems as `which` to the listener.
     */
    fun buildSingleChoiceList(
        context: Context,
        title: String,
        listItems: Array<String>,
        dialogOnClickListener: DialogInterface.OnClickListener
    ): AlertDialog.Builder {
        return AlertDialog.Builder(context).apply {
            setTitle(title)
            setItems(listItems, dialogOnClickListener)
        }
    }

    /**
     * [MaterialUtil.showRevealCenter]와 [MaterialUtil.hideRevealRightBottom]같은 애니메이션을 사용하는 다이얼로그
     */
    fun pdfConfirmDialogWait(context: Context,root: ViewGroup,pdfConfirmDialogListener: PdfConfirmDialogListener){
        val builder = AlertDialog.Builder(context)
        // The root is passed with attachToRoot false, so it only supplies layout params and the
        // view is not added to it.
        val cView = LayoutInflater.from(context).inflate(R.layout.text_inpu_password,root,false)
        val main = cView.findViewById(R.id.inputBackground) as LinearLayout
        val body = cView.findViewById(R.id.commentInput) as EditText
        val title = cView.findViewById(R.id.mTitle) as MaterialTextView
        val mBtnFinish = cView.findViewById(R.id.btnClose) as AppCompatImageButton


        if(cView.parent != null) (cView.parent as ViewGroup).removeView(cView)
        builder.setView(cView)
        // Null listeners are placed here because the real handlers are set on the Button views in
        // the show listener. Replacing a button's own click listener keeps AlertDialog from
        // auto-dismissing on click, which lets the animations run.
        builder.setPositiveButton(R.string.confirm,null)
        builder.setNeutralButton(R.string.pdf_dialog_request_revise, null)
        val dialog = builder.create()

        // getButton returns the button views only after the dialog has been shown, so all wiring
        // happens here.
        dialog.setOnShowListener {
            val bottomLR_btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val bottomLL_btn = dialog.getButton(DialogInterface.BUTTON_NEUTRAL)

            // Reveals the comment field each time the dialog is shown.
            MaterialUtil.showRevealCenter(body, duration = 500)

            bottomLR_btn.setOnClickListener {
                // The background color marks the choice: blue for confirm and dark for revise.
                main.background = context.getDrawable(R.color.colorPrimaryBlue)
                delayRippleAnim {
                    MaterialUtil.hideRevealRightBottom(body, object: AnimatorListenerAdapter(){
                        override fun onAnimationEnd(animation: Animator?) {
                            // The field is kept invisible after the hide so it does not reappear
                            // once the animator ends.
                            body.visibility = View.INVISIBLE
                            bottomLR_btn.animate().scaleX(1.5f).scaleY(1.5f).rotationY(360f).setDuration(500)
                                .withEndAction {
                                    // The button spins up to 1.5x, then settles at 1.3x before the
                                    // listener is notified.
                                    bottomLR_btn.scaleX = 1.3f
                                    bottomLR_btn.scaleY = 1.3f
                                    pdfConfirmDialogListener.onConfirmAnimEnd(
                                        whichButton = DialogInterface.BUTTON_POSITIVE,
                                        comment = body.text.toString(),
                                        dialog = dialog
                                    )
                                }
                        }

                        override fun onAnimationStart(animation: Animator?) {
                            super.onAnimationStart(animation)
                            pdfConfirmDialogListener.onConfirmStart(
                                whichButton = DialogInterface.BUTTON_POSITIVE,
                                comment = body.text.toString(),
                                dialog = dialog
                            )
                        }
                    },180,0,500)
                }

            }
            // Mirrors the positive handler, but hides toward the left-bottom corner and reports
            // BUTTON_NEUTRAL.
            bottomLL_btn.setOnClickListener {
                main.background = context.getDrawable(R.color.colorPrimaryDark)
                delayRippleAnim {
                    MaterialUtil.hideRevealLeftBottom(body, object: AnimatorListenerAdapter(){
                        override fun onAnimationEnd(animation: Animator?) {

                            body.visibility = View.INVISIBLE
                            bottomLL_btn.animate().scaleX(1.5f).scaleY(1.5f).rotationY(360f).setDuration(500)
                                .withEndAction {
                                    bottomLL_btn.scaleX = 1.3f
                                    bottomLL_btn.scaleY = 1.3f
                                    pdfConfirmDialogListener.onConfirmAnimEnd(
                                        whichButton = DialogInterface.BUTTON_NEUTRAL,
                                        comment = body.text.toString(),
                                        dialog = dialog
                                    )
                                }
                        }

                        override fun onAnimationStart(animation: Animator?) {
                            super.onAnimationStart(animation)
                            pdfConfirmDialogListener.onConfirmStart(
                                whichButton = DialogInterface.BUTTON_NEUTRAL,
                                comment = body.text.toString(),
                                dialog = dialog
                            )
                        }
                    },180,0,500)
                }
            }
            // Cancelling goes through neither listener callback.
            mBtnFinish.setOnClickListener {
                dialog.cancel()
            }
            with(bottomLR_btn){
                val params = this.layoutParams as LinearLayout.LayoutParams
                 params.weight = 10f
                this.layoutParams = params
            }
            // Both buttons now share one LayoutParams instance with weight 10, so they split the
            // button row evenly.
            bottomLL_btn.layoutParams = bottomLR_btn.layoutParams

        }

        // The window animation is set before show() so that it applies to the entry transition.
        dialog.window?.attributes?.windowAnimations = R.style.enter_from_bottom_exit_to_up
        dialog.show()
    }
}
