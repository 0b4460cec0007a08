package unnamed

import com.aldabex.mobile.common.ftrjobmanager.JobImpl

/** Job requirements that AldabexClient's jobs share. */
object AldabexClientHelper {
    /** The job waits for the client certificate (AuthenticationDependency). */
    fun requireAuthentication(builder: JobImpl.JobBuilderImpl<*>) {
        builder.addDependency(JobImpl.DependencyRequirement(AuthenticationDependency.AUTH_DEPENDENCY_NAME))
    }
}
