package unnamed;

/**
 * Audio-recording flag. DISABLED is a shared instance, and only fromFlag carries the RECORD_AUDIO
 * permission mark.
 */
public class RecordAudioState {
    public static final RecordAudioState DISABLED = new RecordAudioState(false);
    public final boolean enabled;

    public RecordAudioState(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Construct a new instance.
     *
     * @param enabled Whether audio should be recorded.
     */
    @PermissionRequired("android.permission.RECORD_AUDIO")
    public static RecordAudioState fromFlag(boolean enabled) {
        return new RecordAudioState(enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
