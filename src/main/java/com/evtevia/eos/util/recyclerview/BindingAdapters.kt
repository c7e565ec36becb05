/*
 * Binding adapters that let layout XML turn model values into view state. They map an OrderState
 * to a background shape, icon or colour, a company id to an icon and a language code to a flag,
 * and they load images through Glide. They also refill a RecyclerView adapter or a comment
 * container and bind one push button per row index. The adapters share no state beyond
 * MAX_BUTTON_INDEX, and each call rewrites the view's properties from its arguments alone.
 */
package com.evtevia.eos.util.recyclerview

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtevia.eos.R
import com.evtevia.eos.api.vm.CommentVM
import com.evtevia.eos.app.order.custom.CommentView
import com.evtevia.eos.db.entity.PushBtnEntity
import com.evtevia.eos.define.AWSInstance
import com.evtevia.eos.define.OrderState

/**
 * Highest row index visibleBindByPushEntity will show, so at most seven buttons (indices 0 to 6)
 * can appear.
 */
private const val MAX_BUTTON_INDEX = 6

@BindingAdapter("replaceAll")
fun RecyclerView.replaceAll(list: List<Any>?) {
    (this.adapter as? BaseRecyclerView.Adapter<Any, *>)?.also {
        if (list != null) {
            it.replaceAll(list)
            // The whole list is redrawn, since replaceAll gives no per-item change ranges.
            it.notifyDataSetChanged()
        }
    }
}

@BindingAdapter("setOrderStateShapeDark")
fun View.setOrderStateShapeDark(orderState: OrderState) {
    val drawable: Drawable? = when (orderState) {
        OrderState.DesignReported -> context.getDrawable(R.drawable.shape_round_reported_dark)
        OrderState.DesignInProgress -> context.getDrawable(R.drawable.shape_round_progress_dark)
        OrderState.DesignGranted -> context.getDrawable(R.drawable.shape_round_grant_dark)
        else -> context.getDrawable(R.drawable.shape_round_progress_dark)
    }
    background = drawable
}

@BindingAdapter("iconOfOrderState")
fun AppCompatImageView.iconOfOrderState(orderState: OrderState) {
    val drawable: Drawable? = when (orderState) {
        OrderState.DesignReported -> context.getDrawable(R.drawable.ic_detail_reported)
        OrderState.DesignGranted -> context.getDrawable(R.drawable.ic_detail_granted)
        OrderState.DesignInProgress -> context.getDrawable(R.drawable.ic_detail_inprogress)
        else -> context.getDrawable(R.drawable.ic_detail_reported)
    }
    background = drawable
}

@BindingAdapter("textColorLightByOrderState")
fun AppCompatTextView.textColorLightByOrderState(orderState: OrderState) {
    val textColor =
        when (orderState) {
            OrderState.DesignReported -> ContextCompat.getColor(
                context,
                R.color.design_reported_light
            )
            OrderState.DesignGranted -> ContextCompat.getColor(context, R.color.design_granted_light)
            OrderState.DesignInProgress -> ContextCompat.getColor(
                context,
                R.color.design_inProgress_light
            )
            else -> ContextCompat.getColor(context, R.color.design_reported_light)
        }
    this.setTextColor(textColor)
}

@BindingAdapter("setOrderStateColorLight")
fun View.setOrderStateColorLight(orderState: OrderState) {
    val drawable: Drawable? = when (orderState) {
        // getDrawable on a colour resource yields a flat colour drawable, so the background
        // becomes a solid fill of the state's light colour.
        OrderState.DesignReported -> context.getDrawable(R.color.design_reported_light)
        OrderState.DesignGranted -> context.getDrawable(R.color.design_granted_light)
        OrderState.DesignInProgress -> context.getDrawable(R.color.design_inProgress_light)
        else -> context.getDrawable(R.color.design_reported_light)
    }
    background = drawable
}

@BindingAdapter("setCompanyIcon")
fun AppCompatImageView.setCompanyIcon(companyId: Long) {
    // The launcher icon is the default, so an unknown id shows the same icon as the DENJOB branch.
    var icon = context.getDrawable(R.mipmap.ic_launcher)
    if (companyId == AWSInstance.DENPLE.companyId) {
        icon = context.getDrawable(R.drawable.ic_launcher_denple)
    } else if (companyId == AWSInstance.DENJOB.companyId) {
        icon = context.getDrawable(R.mipmap.ic_launcher)
    }
    this.setImageDrawable(icon)
}

@BindingAdapter("setFlagIcon")
fun AppCompatImageView.setFlagIcon(langCode: String) {
    var flag = context.getDrawable(R.mipmap.ic_launcher_foreground)
    // Checks run in order and the first substring match wins, so "zh-CN" gives ic_cn, and a code
    // matching none keeps the foreground launcher image.
    if (langCode.contains("ko")) {
        flag = context.getDrawable(R.drawable.ic_kr)
    } else if (langCode.contains("en")) {
        flag = context.getDrawable(R.drawable.ic_us)
    } else if (langCode.contains("ru")) {
        flag = context.getDrawable(R.drawable.ic_ru)
    } else if (langCode.contains("zh")) {
        flag = context.getDrawable(R.drawable.ic_cn)
    } else if (langCode.contains("uk")) {
        flag = context.getDrawable(R.drawable.ic_ua)
    } else if (langCode.contains("ja")) {
        flag = context.getDrawable(R.drawable.ic_jp)
    } else if (langCode.contains("de")) {
        flag = context.getDrawable(R.drawable.ic_de)
    } else if (langCode.contains("in")) {
        flag = context.getDrawable(R.drawable.ic_in)
    } else if (langCode.contains("tr")) {
        flag = context.getDrawable(R.drawable.ic_tr)
    } else if (langCode.contains("ca")) {
        flag = context.getDrawable(R.drawable.ic_ca)
    }
    this.setImageDrawable(flag)
}

@BindingAdapter("setFavicon")
fun AppCompatImageView.setFavicon(url: String?) {
    // Null or empty URLs show a circle-cropped placeholder, so the avatar shape stays the same
    // either way.
    if (url.isNullOrEmpty()) {
        Glide
            .with(context)
            .load(context.getDrawable(R.drawable.ic_user_empty))
            .circleCrop()
            .into(this)
    } else {
        Glide
            .with(context)
            .load(url)
            .circleCrop()
            .into(this)
    }
}

@BindingAdapter("setImg")
fun AppCompatImageView.setImg(url: String?) {
    // With a null URL no load starts, so the view keeps whatever image it already had.
    url?.apply {
        Glide
            .with(context)
            .load(url)
            .into(this@setImg)
    }
}

@BindingAdapter("setComments")
fun LinearLayoutCompat.setComments(commentVMList: LiveData<List<CommentVM>>) {
    // Views of an earlier binding are removed first. A null value adds nothing; otherwise one
    // CommentView per item is added.
    removeAllViews()
    // Only the value present at bind time is read; the adapter runs again when the binding
    // re-evaluates, not by observing the LiveData itself.
    commentVMList.value?.forEach {
        val commentView = CommentView(context)
        commentView.ownerName.text = it.name
        commentView.comment.text = it.comment
        commentView.date.text = it.date
        addView(commentView)
    }
}

@BindingAdapter(
    "rowIndex", "pushBtnEntitys", "onBtnClick",
    requireAll = true
)
fun Button.visibleBindByPushEntity(
    rowIndex: Int, pushBtnEntitys: List<PushBtnEntity>?, onBtnClick: (btnEntity: PushBtnEntity) -> Unit
) {
    // The button is hidden first so that a recycled view bound to an out-of-range row does not
    // keep an earlier row's text and visibility.
    visibility = View.GONE

    // The elvis operator binds tighter than the comparison, so this is rowIndex < (size ?: 0):
    // with 3 entities, row 2 passes and row 3 fails.
    val isRange = rowIndex < pushBtnEntitys?.size ?: 0
    if (rowIndex <= MAX_BUTTON_INDEX && isRange && pushBtnEntitys != null && pushBtnEntitys.isNotEmpty()) {
        visibility = View.VISIBLE
        text = pushBtnEntitys[rowIndex].name
        setOnClickListener {
            // The click reads the entity from the list captured at bind time, using the same
            // index.
            onBtnClick(pushBtnEntitys[rowIndex])
        }
    }
}

@BindingAdapter("isVisible")
fun View.isVisible(visible: Boolean) {
    // INVISIBLE keeps the view's layout space, unlike the GONE used below.
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("isNotNullVisible")
fun View.isNotNullVisible(string: String?) {
    // An empty string counts as absent, so the view is removed from layout for both null and "".
    visibility = if (string.isNullOrEmpty()) View.GONE else View.VISIBLE
}
