package unnamed;

/** A background task under the name that this package's callers use: com.fd.lib.task.BaseTask. */
public abstract class BaseTask extends com.fd.lib.task.BaseTask {
}
