/*
 * Supplies creation extras for a view model: the given producer's result when one exists, else the
 * host activity's defaults.
 */
package com.brimeto.android.note.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    return this.extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }


}
