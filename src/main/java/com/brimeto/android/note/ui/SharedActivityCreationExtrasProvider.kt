/*
 * Gives creation extras for a shared view model, using the producer when supplied and the host
 * activity's defaults otherwise.
 */
package com.brimeto.android.note.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class SharedActivityCreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    return this.extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }


}
