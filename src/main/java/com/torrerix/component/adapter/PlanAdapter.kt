/*
 * Builds each row in code as a full-width TextView with fixed padding and a left-to-right gradient
 * from the two colours, showing the plan's title above its description. The click listener is set
 * again on every bind, so a recycled row never keeps a former item's handler.
 */
package com.torrerix.component.adapter

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.data.PlanData

/** Lists the study plans, each on a gradient from [startColor] to [endColor]; a tap reports its position. */
class PlanAdapter(
    private val plans: List<PlanData>,
    private val startColor: Int,
    private val endColor: Int,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<PlanAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * Padding values are raw pixels, not dp.
         */
        text.setPadding(32, 24, 32, 24)
        text.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = plans[position].title + "\n" + plans[position].desc
        // bindingAdapterPosition is read at tap time rather than capturing the bound position, so
        // the index follows later moves; it is RecyclerView.NO_POSITION, -1, while the row is
        // being removed.
        holder.text.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = plans.size
}
