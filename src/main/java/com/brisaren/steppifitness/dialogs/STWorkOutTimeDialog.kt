/*
 * Builds the workout-time dialog from a layout whose root is a RadioGroup of day choices, with a
 * minutes field and buttons. Each clickOn… value is a function: calling it with a block installs
 * that button's listener, which runs any built-in action and then the block.
 */
package com.brisaren.steppifitness.dialogs

import android.content.Context
import android.view.View
import android.widget.*
import androidx.appcompat.app.AlertDialog
import com.brisaren.steppifitness.R

class STWorkOutTimeDialog(context: Context) : AlertDialog.Builder(context) {
  private val view = (View.inflate(context, R.layout.dialog_workout_time, null) as RadioGroup).also { setView(it) }
  private val etMinutes = view.findViewById<EditText>(R.id.etMinutes)!!
  private var dialog: AlertDialog? = null
  val workoutMinutes get() = etMinutes.text.toString()
  /**
   * Throws when no day is checked, so workoutInputHandling should first select today.
   */
  val workoutDate get() = view.findViewById<RadioButton>(view.checkedRadioButtonId)!!.text
  val clickOnEditWorkout = onClick(R.id.btnEdit) { etMinutes.requestFocus() }
  val clickOn30MinWorkout = onClick(R.id.btn30) { etMinutes.setText("30") }
  val clickOn60MinWorkout = onClick(R.id.btn60) { etMinutes.setText("60") }
  val clickOn120MinWorkout = onClick(R.id.btn120) { etMinutes.setText("120") }
  val clickOnToday = onClick(R.id.rbToday)
  val clickOnOneDayBefore = onClick(R.id.rbYesterday)
  val clickOnTwoDayBefore = onClick(R.id.rbTwoDaysAgo)
  /**
   * Does nothing until create() has stored the dialog.
   */
  val clickOnCloseDialog = onClick(R.id.btnClose) { dialog?.dismiss() }
  val dialogOK = onClick(R.id.btnOk)

  fun workoutInputHandling() = view.check(R.id.rbToday)

  fun setupEditText() = etMinutes.requestFocus()

  /**
   * Blank or non-numeric text counts as 0, so "abc" gives false and sets the field error, while
   * "60" gives true.
   */
  fun minutesAdded() = ((workoutMinutes.toIntOrNull() ?: 0) > 0).also {
    if (!it) etMinutes.error = context.getString(R.string.workout_minutes_error)
  }

  override fun create(): AlertDialog = super.create().also { dialog = it }

  private fun onClick(id: Int, action: () -> Unit = {}) = { block: () -> Unit ->
    view.findViewById<View>(id)!!.setOnClickListener {
      action()
      block()
    }
  }
}
