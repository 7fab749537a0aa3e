/*
 * Robolectric tests for the workout logger. One drives the list and time dialog through a failed
 * save and then a successful one against BackendStub; the other checks that the app's Moshi
 * decodes a version response.
 */
package com.brisaren.steppifitness.ui.activitylogger

import android.view.ViewGroup
import android.widget.*
import backend.BackendStub
import com.brisaren.steppifitness.R
import com.brisaren.steppifitness.events.STEventRefreshScoreData
import com.brisaren.steppifitness.network.*
import com.brisaren.steppifitness.network.responseModels.version.STVersionCheckResponse
import com.brisaren.steppifitness.ui.activitylogger.mvi.*
import org.greenrobot.eventbus.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*
import java.text.SimpleDateFormat
import java.util.*

@RunWith(RobolectricTestRunner::class)
class STWorkoutLoggerActivityTest {
  private var refreshEvents = 0

  // Counts refresh events once the test has registered with EventBus.
  @Subscribe
  fun onRefresh(event: STEventRefreshScoreData) = refreshEvents++

  private fun waitFor(condition: () -> Boolean) {
    // Polls up to 500 times at 20 ms each, about 10 s in all, idling the main looper so that
    // posted states reach the fragment.
    repeat(500) { if (!condition()) Thread.sleep(20).also { ShadowLooper.idleMainLooper() } }
    assertTrue(condition())
  }

  @Test
  fun startsOnTheWorkoutListAndLogsAWorkout() {
    val list = Robolectric.setupActivity(STWorkoutLoggerActivity::class.java).findViewById<ViewGroup>(R.id.rvWorkout)!!
    assertEquals(list.resources.getStringArray(R.array.workout_names).toList(),
      (0 until list.childCount).map { (list.getChildAt(it) as TextView).text })
    // This is the second row; the saved body checked below expects its key to be running.
    list.getChildAt(1).performClick()
    val dialog = ShadowDialog.getLatestDialog()
    fun click(vararg ids: Int) = ids.forEach { dialog.findViewById<TextView>(it)!!.performClick() }

    click(R.id.btnOk)
    assertNotNull(dialog.findViewById<EditText>(R.id.etMinutes)!!.error)
    // No server is listening yet, so this save must fail and show the error toast.
    click(R.id.btn60, R.id.rbYesterday, R.id.btnOk)
    waitFor { ShadowToast.getTextOfLatestToast() == "Some error occurred, please try again." }
    ((list.context as STWorkoutLoggerActivity).supportFragmentManager.fragments[0] as STWorkoutLoggerFragment)
      .processState(STWorkoutLoggerState.StoreManualData(STStoreManualDataResponse()))
    assertTrue(dialog.isShowing)

    EventBus.getDefault().register(this)
    val server = BackendStub.start()
    click(R.id.btnOk)
    waitFor { !dialog.isShowing }
    server.stop(0)
    // 86400000 ms is one day, which matches the dialog's yesterday choice in MM/dd/yyyy form.
    val yesterday = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date().time - 86400000)
    // Exactly one accepted body means only the final OK reached the server.
    assertEquals(listOf("""{"data":{"workout":"running","minutes":60,"date":"$yesterday"}}"""), BackendStub.entries)
    assertEquals(listOf("Workout saved", 1), listOf(ShadowToast.getTextOfLatestToast(), refreshEvents))
  }

  @Test
  fun decodesResponsesWithTheAppsMoshi() {
    val adapter = STApiClient.moshi.adapter(STVersionCheckResponse::class.java)
    val version = adapter.fromJson("""{"data":{"updateRequired":true,"appLink":"a"}}""")!!.data!!
    assertEquals(listOf(true, "a"), listOf(version.updateRequired, version.appLink))
  }
}
