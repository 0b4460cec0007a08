/*
 * Builds ProcessDetails records for the app's own processes. getSameUidProcesses keeps
 * ActivityManager's running processes that share the app's uid and flags the one named like the
 * application's default process. getCurrentProcess looks up this pid in that list and, if it is
 * absent, builds a record from getCurrentProcessName.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.android.gms.common.util.ProcessUtils

object ProcessInfoHelper {

    /**
     *
     * 创建一个进程信息
     *
     */
    fun createProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessDetails {
        return ProcessDetails(
            processName = processName,
            pid = pid,
            importance = importance,
            isDefaultProcess = isDefaultProcess
        )
    }

    /**
     *
     * 返回与当前应用 uid 相同的所有进程信息列表
     *
     */
    fun getSameUidProcesses(
        context: Context
    ): List<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list yields an empty list rather than null.
        val runningAppProcesses =
            activityManager?.runningAppProcesses ?: emptyList()

        return runningAppProcesses
            .filter { it.uid == uid }
            .map {
                ProcessDetails(
                    processName = it.processName,
                    pid = it.pid,
                    importance = it.importance,
                    isDefaultProcess = it.processName == defaultProcessName
                )
            }
    }

    /**
     *
     * 获取当前进程信息
     *
     */
    fun getCurrentProcess(
        context: Context
    ): ProcessDetails {
        val currentPid = Process.myPid()

        val processList = getSameUidProcesses(context)
        // find takes the first listed entry with this pid.
        val processInfo = processList.find {
            it.pid == currentPid
        }
        // If the current pid is not in the running list, a record is built from the pid and name,
        // with importance 0 and isDefaultProcess false.
        if (processInfo == null) {
            return createProcessInfo(
                processName = getCurrentProcessName(),
                pid = currentPid
            )
        }
        return processInfo
    }

    /**
     *
     * 获取当前进程名称
     *
     */
    fun getCurrentProcessName(): String {
        // 按系统版本依次尝试 Process、Application 与 ProcessUtils 获取进程名
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            // The check is strictly greater than TIRAMISU, so API 33 takes the Application branch,
            // and a null there falls through to ProcessUtils.
            return Process.myProcessName()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()?.let {
                return it
            }
        }

        // Reached below API 28 and whenever Application.getProcessName gives null.
        ProcessUtils.getMyProcessName()?.let {
            return it
        }

        // When every source fails the name is empty, and getCurrentProcess may then build a record
        // with an empty name.
        return ""
    }
}
