/*
 * Builds Crashlytics ProcessDetails records, either from given values or from ActivityManager's
 * running processes. appProcessDetails keeps the processes that share this app's uid, and marks as
 * default the one whose name matches the application's processName. currentProcessDetails picks
 * the entry with this pid.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

object ProcessInfoProvider {

    fun createProcessDetails(processName: String): ProcessDetails {
        return createProcessDetails(processName = processName, pid = 0, importance = 0, isDefaultProcess = false)
    }

    fun createProcessDetails(processName: String, pid: Int): ProcessDetails {
        return createProcessDetails(processName = processName, pid = pid, importance = 0, isDefaultProcess = false)
    }

    fun createProcessDetails(processName: String, pid: Int, importance: Int): ProcessDetails {
        return createProcessDetails(processName = processName, pid = pid, importance = importance, isDefaultProcess = false)
    }

    /**
     * The shorter overloads delegate here, filling in 0 and false for values they omit. For
     * example, createProcessDetails("main", 42) gives pid 42, importance 0 and a non-default
     * process.
     */
    fun createProcessDetails(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessDetails {
        return ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefaultProcess)
            .build()
    }

    fun appProcessDetails(context: Context): List<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing service or a null process list gives an empty list instead of failing.
        val processList: List<ActivityManager.RunningAppProcessInfo> =
            (activityManager?.runningAppProcesses ?: emptyList<ActivityManager.RunningAppProcessInfo>()).filterNotNull()
        return processList
            .filter { it.uid == uid }
            .map {
                ProcessDetails.builder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setDefaultProcess(it.processName == processName)
                    .build()
            }
    }

    fun currentProcessDetails(context: Context): ProcessDetails {
        val pid = android.os.Process.myPid()
        // If no running entry has this pid, for instance when the list is empty, a record is built
        // from the name alone, with importance 0 and default false.
        return appProcessDetails(context).firstOrNull { it.pid == pid } ?: createProcessDetails(currentProcessName(), pid)
    }

    fun currentProcessName(): String {
        val tag = Build.VERSION.SDK_INT
        // Only releases above TIRAMISU use myProcessName(). TIRAMISU back to P use
        // Application.getProcessName(), with null turned into an empty string, and releases below
        // P always get an empty string.
        return if (tag > Build.VERSION_CODES.TIRAMISU) {
            android.os.Process.myProcessName()
        } else if (tag >= Build.VERSION_CODES.P) {
            Application.getProcessName() ?: ""
        } else {
            ""
        }
    }
}
