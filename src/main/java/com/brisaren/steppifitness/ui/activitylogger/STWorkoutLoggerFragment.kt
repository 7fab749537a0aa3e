/*
 * Lists workout categories and lets the user log minutes for one of them. When the view model is
 * ready, the fragment requests the categories, and processState passes the returned list to the
 * adapter. Tapping a row saves its key in selectedWorkoutKey and opens STWorkOutTimeDialog. That
 * dialog's OK handler calls sendWorkoutMinutes, which converts the chosen day label into an
 * MM/dd/yyyy date and sends a StoreManualData intent. A successful store closes the dialog, shows
 * a toast and posts STEventRefreshScoreData on EventBus.
 */
package com.brisaren.steppifitness.ui.activitylogger

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisaren.steppifitness.R
import com.brisaren.steppifitness.adapter.STWorkoutLoggerAdapter
import com.brisaren.steppifitness.dialogs.STWorkOutTimeDialog
import com.brisaren.steppifitness.events.STEventRefreshScoreData
import com.brisaren.steppifitness.model.STWorkout
import com.brisaren.steppifitness.network.requestModels.manualdata.STStoreManualDataRequest
import com.brisaren.steppifitness.network.requestModels.manualdata.STWorkoutData
import com.brisaren.steppifitness.ui.activitylogger.mvi.STWorkoutLoggerController
import com.brisaren.steppifitness.ui.activitylogger.mvi.STWorkoutLoggerIntent
import com.brisaren.steppifitness.ui.activitylogger.mvi.STWorkoutLoggerState
import com.brisaren.steppifitness.ui.base.mvi.STBaseViewModelFragment
import com.brisaren.steppifitness.utils.setSize
import com.brisaren.steppifitness.utils.showToast
import kotlinx.android.synthetic.main.fragment_activity_logger.*
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class STWorkoutLoggerFragment :
  STBaseViewModelFragment<STWorkoutLoggerIntent, STWorkoutLoggerState, STWorkoutLoggerController>(
    STWorkoutLoggerController::class.java
  )  {

  private var workoutAdapter: STWorkoutLoggerAdapter? = null
  private var workoutDialog: AlertDialog? = null
  /**
   * Key of the tapped workout. It is set before the dialog opens and read later by
   * sendWorkoutMinutes, so it must be assigned first.
   */
  private var selectedWorkoutKey = ""

  override fun getLayoutId(): Int {
    return R.layout.fragment_activity_logger
  }

  override fun processState(state: STWorkoutLoggerState) {
    // Loading starts the progress indicator. Each of the other three states calls requestDidFinish
    // before it does anything else.
    when (state) {
      is STWorkoutLoggerState.Loading -> {
        requestDidStart()
      }

      is STWorkoutLoggerState.Error -> {
        requestDidFinish()
        manageError(state.errorData?.statusCode)
        showToast(this, "Some error occurred, please try again.")
      }

      is STWorkoutLoggerState.GetWorkoutList -> {
        requestDidFinish()
        workoutAdapter?.setWorkoutListData(state.workoutList)
      }

      is STWorkoutLoggerState.StoreManualData -> {
        requestDidFinish()
        // The dialog closes only when data.success is exactly true. A null or false result leaves
        // the dialog open and shows no message.
        if (state.storeManualDataResponse?.data?.success == true) {
          workoutDialog?.let { dialog ->
            if (dialog.isShowing) {
              dialog.dismiss()
            }
          }
          showToast(this, getString(R.string.workout_saved_toast))
          // Posted so that subscribers to STEventRefreshScoreData can reload score data after the
          // save.
          EventBus.getDefault().post(STEventRefreshScoreData())
        }
      }
    }
  }

  override fun onViewModelReady() {
    // The category request is tied to the view model being ready instead of being sent from
    // initViews.
    invokeIntent(STWorkoutLoggerIntent.GetWorkoutCategories(Any(), getActivityContext()))
  }

  override fun initViews() {
    initWorkoutList()
  }

  private fun initWorkoutList() {
    rvWorkout.layoutManager = LinearLayoutManager(
      getActivityContext(),
      RecyclerView.VERTICAL, false
    )
    workoutAdapter = STWorkoutLoggerAdapter(getActivityContext())
    rvWorkout.adapter = workoutAdapter

    workoutAdapter?.setClickListener(object : STWorkoutLoggerAdapter.OnItemClickListener {
      override fun onItemClick(workout: STWorkout?) {
        if (workout != null) {
          // Null workouts are ignored. The workout's key is asserted non-null before the dialog
          // opens.
          openLoggerDialog(workout.key!!)
        }
      }

    })

  }

  private fun openLoggerDialog(workoutKey: String) {
    selectedWorkoutKey = workoutKey
    openWorkoutInputDialog()
  }

  private fun openWorkoutInputDialog() {
    STWorkOutTimeDialog(getActivityContext()).apply {
      workoutInputHandling()
      setupEditText()
      clickOnEditWorkout {
      }
      clickOn30MinWorkout {
      }
      clickOn60MinWorkout {
      }
      clickOn120MinWorkout {
      }
      clickOnToday {

      }
      clickOnOneDayBefore {


      }
      clickOnTwoDayBefore {
      }
      clickOnCloseDialog {
      }
      // OK submits only when minutesAdded() returns true. The dialog's workoutMinutes and
      // workoutDate are passed on as strings.
      dialogOK {
        if (minutesAdded()) {
          sendWorkoutMinutes("$workoutMinutes", "$workoutDate")
        }
      }
      // The created dialog is kept so that a successful store can dismiss it later.
      workoutDialog = create()
    }
    workoutDialog?.setSize(getActivityContext())
    workoutDialog?.show()

  }

  private fun dismissWorkoutDialog() {
    workoutDialog?.let { dialog ->
      if (dialog.isShowing) {
        dialog.dismiss()
      }
    }
  }

  internal fun sendWorkoutMinutes(minutes: String, date: String) {
    // Locale.US keeps the month/day/year digits and slashes fixed whatever the device locale is.
    val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    // Any label other than "YESTERDAY" or "TWO DAYS AGO" keeps today's date. For example, "TWO
    // DAYS AGO" on the 1st of a month gives a day in the previous month, because Calendar.add
    // carries across month ends.
    when(date) {
      "YESTERDAY" -> calendar.add(Calendar.DATE, -1)
      "TWO DAYS AGO" -> calendar.add(Calendar.DATE, -2)

    }
    val requestedDate = dateFormat.format(calendar.time)

    val requestData =
      STStoreManualDataRequest(
        STWorkoutData(selectedWorkoutKey, minutes.toInt(), requestedDate)
      )

    invokeIntent(STWorkoutLoggerIntent.StoreManualData(requestData))
  }
}
