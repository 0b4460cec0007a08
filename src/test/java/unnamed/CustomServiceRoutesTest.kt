package unnamed

import android.app.Application
import com.brimeto.router.RouteTable
import com.fd.mod.customservice.activitys.IMServiceActivity
import com.fd.mod.customservice.chat.tencent.view.TxChatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's route table holds the customer service pages: the entry (behind its redirect) and the chat (behind the chat's login check). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomServiceRoutesTest {

    @Test
    fun customerServiceLinksOpenTheChatPages() {
        val routes = RouteTable.build()
        assertEquals(IMServiceActivity::class.java, routes["customservice/entry"]!!.target)
        assertEquals(listOf(CustomServiceRouteHandler::class.java), routes["customservice/entry"]!!.interceptors)
        for (path in listOf("customservice/chat", "customservice/txchat")) {
            assertEquals(TxChatActivity::class.java, routes[path]!!.target)
            assertEquals(listOf(ChatInterceptor::class.java), routes[path]!!.interceptors)
        }
    }
}
