// Stand-in for the view property Kotlin Android Extensions makes from fragment_activity_logger.xml.
package kotlinx.android.synthetic.main.fragment_activity_logger

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brisaren.steppifitness.R

/**
 * Throws when the fragment has no view, unlike Kotlin synthetics, which give null.
 */
val Fragment.rvWorkout get() = requireView().findViewById<RecyclerView>(R.id.rvWorkout)!!
