/*
 * Binds a list of HomeHint items to RecyclerView cards. The hints property is the data set and
 * getItemCount reads its size. Each HintViewHolder looks up its three views once when created, and
 * onBindViewHolder fills them for a position. Assigning hints does not refresh the list by itself.
 */
package tech.calviren.gotoll.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.HomeHint
import tech.calviren.gotoll.R

/**
 * The hint cards of the home screen. Each card shows the hint's icon and message; a hint with an
 * action label also shows a button that runs the hint's dismiss action.
 */
class HomeHintsAdapter(
  private val context: Context,
  private val listener: OnHintClickListener
) : RecyclerView.Adapter<HomeHintsAdapter.HintViewHolder>() {

  interface OnHintClickListener

  var hints: List<HomeHint> = emptyList()

  override fun getItemCount(): Int = hints.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HintViewHolder =
    HintViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_home_hint_item, parent, false))

  override fun onBindViewHolder(holder: HintViewHolder, position: Int) {
    val hint = hints[position]
    holder.icon.setImageDrawable(hint.drawableIcon)
    holder.message.text = hint.message
    holder.action.text = hint.firstActionMessage
    // The label is set even when null, but the button is then hidden.
    holder.action.visibility = if (hint.firstActionMessage == null) View.GONE else View.VISIBLE
    // The listener is replaced on every bind, so a recycled holder runs the action of the hint now
    // bound, not the one shown before.
    holder.action.setOnClickListener { hint.dismissAction.invoke(hint) }
  }

  class HintViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * requireViewById throws if the item layout lacks the id, so a wrong layout fails as soon as
     * the holder is made.
     */
    val icon: ImageView = view.requireViewById<ImageView>(R.id.img_hint_icon)
    val message: TextView = view.requireViewById<TextView>(R.id.txt_hint_message)
    val action: Button = view.requireViewById<Button>(R.id.btn_hint_action)
  }
}
