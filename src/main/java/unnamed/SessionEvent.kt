package unnamed

import com.google.firebase.sessions.EventType

@SessionMarker
data class SessionEvent(
    val eventType: EventType,
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo
)
