package unnamed

/** The device's uuid as UuidStore keeps it; a new random one is made and kept the first time it is asked for. */
class UuidSettingsImpl : UuidStore() {
    override fun getUuid(): String = getCachedUuid().ifEmpty { generateUuid().also { updateUuid(it) } }
}
