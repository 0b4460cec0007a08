/*
 * Plain JVM test of the chat-id checks: isImChat accepts several service-style ids, while
 * isDefaultImChat accepts only one of them.
 */
package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ImChatUtilsTest {
    @Test
    fun theAppsOwnServiceChatsAreToldFromOtherChats() {
        assertTrue(ImChatUtils.isImChat("Zenvolia_IM_Service"))
        assertTrue(ImChatUtils.isImChat("Hacoo_IM_Like_Service"))
        assertTrue(ImChatUtils.isImChat("Other_IM_Notice_Service"))
        assertFalse(ImChatUtils.isImChat("shop_1024"))
        // A null id is accepted as input and answered with false, not an exception.
        assertFalse(ImChatUtils.isImChat(null))
        assertTrue(ImChatUtils.isDefaultImChat("Zenvolia_IM_Service"))
        // Being an IM chat does not make an id the default chat.
        assertFalse(ImChatUtils.isDefaultImChat("Hacoo_IM_Like_Service"))
    }
}
