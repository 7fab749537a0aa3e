/*
 * Pairs a fragment with a ViewModel controller that holds a LiveData of states. On view creation
 * it runs initViews, gets the controller, observes its state on the view lifecycle and then calls
 * onViewModelReady. Subclasses send intents through invokeIntent and render states in
 * processState.
 */
package com.brisaren.steppifitness.ui.base.mvi

import android.app.*
import android.os.Bundle
import android.util.Log
import android.view.*
import androidx.fragment.app.Fragment
import androidx.lifecycle.*

abstract class STBaseController<I, S> : ViewModel() {
  val state = MutableLiveData<S>()
  abstract fun invokeIntent(intent: I)
}

abstract class STBaseViewModelFragment<I, S, C : STBaseController<I, S>>(private val controllerClass: Class<C>) :
  Fragment() {
  private lateinit var controller: C
  private var progressDialog: Dialog? = null
  abstract fun getLayoutId(): Int
  abstract fun initViews()
  abstract fun processState(state: S)
  abstract fun onViewModelReady()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
    inflater.inflate(getLayoutId(), container, false)!!

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    initViews()
    // NewInstanceFactory needs a no-argument constructor; the provider keeps one controller per
    // fragment across configuration changes.
    controller = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(controllerClass)
    controller.state.observe(viewLifecycleOwner) { processState(it) }
    onViewModelReady()
  }

  /**
   * Throws before onViewCreated, because the controller is lateinit until then.
   */
  fun invokeIntent(intent: I) = controller.invokeIntent(intent)
  fun getActivityContext() = requireActivity()
  fun requestDidStart() {
    progressDialog = ProgressDialog.show(getActivityContext(), null, null, true)
  }
  fun requestDidFinish() = progressDialog?.dismiss()
  fun manageError(statusCode: Int?) = Log.e(javaClass.simpleName, "Request failed: $statusCode")
}
