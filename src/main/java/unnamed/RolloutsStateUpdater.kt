/*
 * Copies each rollout assignment into a RolloutAssignment2 with the same five fields, passes the
 * whole list to the user metadata store, then logs the update.
 */
package unnamed

internal class RolloutsStateUpdater(
  private val userMetadata: UserMetadataStore,
) : RolloutsStateListener {
  override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
    val crashlyticsRolloutsState =
        rolloutsState.rolloutAssignments.map { assignment: RolloutAssignment ->
          RolloutAssignment2.create(
              assignment.rolloutId,
              assignment.parameterKey,
              assignment.parameterValue,
              assignment.variantId,
              assignment.templateVersion)
        }

    // An empty assignment list is still passed on.
    userMetadata.updateRolloutsState(crashlyticsRolloutsState)
    Logger.getLogger().log("Updated Crashlytics Rollout State")
  }
}
