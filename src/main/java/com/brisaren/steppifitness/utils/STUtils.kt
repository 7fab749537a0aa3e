/*
 * Small UI helpers: a short toast from a fragment, and sizing a dialog's window.
 */
package com.brisaren.steppifitness.utils

import android.app.Activity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

fun showToast(fragment: Fragment, message: String) = Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()

/**
 * The width is 90% of the screen, so 1080 px gives 972; the call does nothing if there is no
 * window.
 */
fun AlertDialog.setSize(activity: Activity) = window?.setLayout(activity.resources.displayMetrics.widthPixels * 9 / 10, WRAP_CONTENT)
