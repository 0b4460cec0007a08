/*
 * Chat message that carries a QuestionRes payload as a BaseMsg subtype.
 */
package com.fd.mod.customservice.models.messages

import com.fd.mod.customservice.models.QuestionRes

data class ConsultMsg(
    val questionRes: QuestionRes,
) : BaseMsg()
