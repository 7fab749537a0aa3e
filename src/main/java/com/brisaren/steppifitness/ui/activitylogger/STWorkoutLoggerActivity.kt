/*
 * Hosts STWorkoutLoggerFragment as the screen's whole content.
 */
package com.brisaren.steppifitness.ui.activitylogger

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class STWorkoutLoggerActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // After recreation the fragment manager restores the fragment, so adding it again would create
    // a duplicate.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction().add(android.R.id.content, STWorkoutLoggerFragment()).commit()
    }
  }
}
