/*
 * Lists the activity lifecycle callbacks, including the save-instance step, as separate states.
 */
package com.aldabex.mobile.common

enum class ActivityLifeCycleState {
  ON_CREATED,
  ON_STARTED,
  ON_RESUMED,
  ON_PAUSED,
  ON_STOPPED,
  ON_SAVE_INSTANCE,
  ON_DESTROYED,
}
