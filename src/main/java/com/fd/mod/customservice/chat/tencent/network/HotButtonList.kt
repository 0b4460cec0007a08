/*
 * A list type kept from shrinking and renaming, returned by DoraChatService.dorachatHotButton and
 * holding HotButtonItem entries.
 */
package com.fd.mod.customservice.chat.tencent.network

import androidx.annotation.Keep

@Keep
class HotButtonList : ArrayList<HotButtonItem>()
