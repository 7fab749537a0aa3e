/*
 * Shows each STWorkout's name as a plain text row and reports taps to one listener;
 * setWorkoutListData swaps in the whole list and redraws every row.
 */
package com.brisaren.steppifitness.adapter

import android.content.Context
import android.view.*
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisaren.steppifitness.model.STWorkout

class STWorkoutLoggerAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private var workoutList = listOf<STWorkout>()
  private var clickListener: OnItemClickListener? = null

  interface OnItemClickListener {
    fun onItemClick(workout: STWorkout?)
  }

  fun setWorkoutListData(workoutList: List<STWorkout>) {
    this.workoutList = workoutList
    notifyDataSetChanged()
  }

  fun setClickListener(listener: OnItemClickListener) {
    clickListener = listener
  }

  override fun getItemCount() = workoutList.size

  /**
   * The root of the platform row layout is a TextView, and the cast in onBindViewHolder relies on
   * that.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
    LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder.itemView as TextView).text = workoutList[position].name
    // Each rebind replaces the row's listener, so a recycled row reports the workout now at its
    // position.
    holder.itemView.setOnClickListener { clickListener?.onItemClick(workoutList[position]) }
  }
}
