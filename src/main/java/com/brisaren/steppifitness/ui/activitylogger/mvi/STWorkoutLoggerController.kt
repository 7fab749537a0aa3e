/*
 * Turns intents into states on a LiveData: Loading comes first, then either the workout list read
 * from resources or the result of storing a manual workout. The list is built on the calling
 * thread, while the network store runs on a new thread and posts its result back.
 */
package com.brisaren.steppifitness.ui.activitylogger.mvi

import android.content.Context
import com.brisaren.steppifitness.R
import com.brisaren.steppifitness.model.STWorkout
import com.brisaren.steppifitness.network.*
import com.brisaren.steppifitness.network.requestModels.manualdata.STStoreManualDataRequest
import com.brisaren.steppifitness.ui.activitylogger.mvi.STWorkoutLoggerState.*
import com.brisaren.steppifitness.ui.base.mvi.STBaseController

sealed class STWorkoutLoggerIntent {
  class GetWorkoutCategories(val request: Any, val context: Context) : STWorkoutLoggerIntent()
  class StoreManualData(val request: STStoreManualDataRequest) : STWorkoutLoggerIntent()
}

sealed class STWorkoutLoggerState {
  object Loading : STWorkoutLoggerState()
  class Error(val statusCode: Int?) : STWorkoutLoggerState() {
    val errorData get() = this
  }
  class GetWorkoutList(val workoutList: List<STWorkout>) : STWorkoutLoggerState()
  class StoreManualData(val storeManualDataResponse: STStoreManualDataResponse?) : STWorkoutLoggerState()
}

class STWorkoutLoggerController : STBaseController<STWorkoutLoggerIntent, STWorkoutLoggerState>() {
  override fun invokeIntent(intent: STWorkoutLoggerIntent) {
    state.value = Loading
    when (intent) {
      is STWorkoutLoggerIntent.GetWorkoutCategories -> state.value = intent.context.resources.run {
        // zip pairs keys and names by index and drops the extras of the longer array, so three
        // keys and two names give two workouts.
        GetWorkoutList(getStringArray(R.array.workout_keys).zip(getStringArray(R.array.workout_names), ::STWorkout))
      }
      is STWorkoutLoggerIntent.StoreManualData -> Thread {
        state.postValue(try {
          val response = STApiClient.service.storeManualData(intent.request).execute()
          // A non-2xx reply such as 400 gives Error(400); a failed connection is caught below and
          // gives Error(null).
          if (response.isSuccessful) StoreManualData(response.body()) else Error(response.code())
        } catch (e: Exception) {
          Error(null)
        })
      }.start()
    }
  }
}
