/*
 * Translates incoming IM broadcasts into one outgoing local broadcast, "action_im_chat", whose
 * "STATUS_INFO" extra is a StatusInfo. onReceive picks a numeric type code from the incoming
 * action, createStatusInfo wraps the code, and sendStatus publishes it. Some branches first copy
 * intent extras onto the StatusInfo, such as the queue number, leave-message ids or the agent's
 * username. The withdraw branch also updates the message store.
 */
package com.fd.mod.customservice.chat.moor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fd.mod.customservice.chat.model.CSInfo
import com.fd.mod.customservice.chat.model.StatusInfo
import unnamed.LocalBroadcaster
import com.moor.imkf.db.dao.MessageDao

/**
 * Maps IM status broadcasts to StatusInfo type codes and forwards them through LocalBroadcaster.
 * Actions with no case, or with an empty branch, send nothing.
 */
class MoorStatusReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // Each handled action gets its own fixed code from 1 to 13, and no two actions share one:
        // for example action_offline sends 1, action_online 2, action_zxmsg 12 and action_queuenum
        // 13.
        when (intent.action) {
            "action_robot" -> {
                sendStatus(createStatusInfo(3))
            }
            "action_online" -> {
                sendStatus(createStatusInfo(2))
            }
            "action_offline" -> {
                sendStatus(createStatusInfo(1))
            }
            "action_investigate" -> {
                sendStatus(createStatusInfo(4))
            }
            "action_queuenum" -> {
                // Without an "action_queuenum" extra, nothing is sent for this action, so
                // listeners never see code 13 with a null queue number.
                if (null != intent.getStringExtra("action_queuenum")) {
                    val queuenum = intent.getStringExtra("action_queuenum")
                    val statusInfo = createStatusInfo(13)
                    statusInfo.queueNum = queuenum
                    sendStatus(statusInfo)
                }
            }

            "action_cliam" -> {
                sendStatus(createStatusInfo(5))
            }
            "action_leavemsg" -> {
                val statusInfo = createStatusInfo(6)
                // Either id can be null if the sender left out the extra; the code-6 status is
                // still sent.
                statusInfo.scheduleId = intent.getStringExtra("_id")
                statusInfo.scheduleToPeer = intent.getStringExtra("topeer")

                sendStatus(statusInfo)
            }
            "action_finish" -> {
                sendStatus(createStatusInfo(7))
            }
            "action_userinfo" -> {
                val type = intent.getStringExtra("type")

                //exten 和 usericon 暂未使用
                val exten = intent.getStringExtra("exten")
                val username = intent.getStringExtra("username")
                val usericon = intent.getStringExtra("usericon")
                val statusInfo = createStatusInfo(8)
                // Only the username reaches the agent info, and it may be null when the extra is
                // missing.
                val csInfo = CSInfo(username)
                statusInfo.setCsInfo(csInfo)
                sendStatus(statusInfo)
                if ("claim" == type) {

                } else if ("activeClaim" == type) {

                } else if ("redirect" == type) {

                } else if ("robot" == type) {

                }
            }
            "vipAssignFail" -> {

            }
            "cancelRobotAccess" -> {
                sendStatus(createStatusInfo(9))
            }
            "action_withdraw" -> {
                val withdrawid = intent.getStringExtra("withdrawid")
                // The stored message is marked as withdrawn before the code-10 broadcast goes out.
                MessageDao.getInstance().updateMsgWithDrawStatus(withdrawid)
                sendStatus(createStatusInfo(10))
            }
            "action_writing" -> {
                sendStatus(createStatusInfo(11))
            }
            "robotSwitchAction" -> {
                val robotSwitch = intent.getStringExtra("robotSwitch")

                //当前会话id。
                val sessionId = intent.getStringExtra("sessionId")
            }
            "action_tcp" -> {
                val tcpStatus = intent.getStringExtra("tcpstatus")

            }
            "action_zxmsg" -> {
                sendStatus(createStatusInfo(12))
            }

            else -> {

            }

        }
    }

    fun createStatusInfo(type:Int):StatusInfo {
        return StatusInfo(type)
    }

    /**
     * Every status uses the same action and extra key, so receivers tell events apart only by the
     * StatusInfo type code.
     */
    fun sendStatus(statusInfo: StatusInfo) {
        LocalBroadcaster.getInstance()
                .sendBroadcast(Intent("action_im_chat").putExtra("STATUS_INFO", statusInfo))
    }
}
