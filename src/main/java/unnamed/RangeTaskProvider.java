/*
 * On each createTask call, builds a Task that asks a DataSource2 to load the fixed range between
 * startTime and endTime. It passes 0 as the third argument and hands the caller's callback
 * through.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class RangeTaskProvider implements TaskSupport.TaskProvider {

    public final DataSource2 source;
    public final long startTime;
    public final long endTime;

    public RangeTaskProvider(DataSource2 source, long startTime, long endTime, int loadMoreCnt) {
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Task createTask(TaskSupport.TaskCallback callback) {
        return source.loadRange(startTime, endTime, 0, callback);
    }

}
