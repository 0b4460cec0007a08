/*
 * Fills a shared route map, keyed by path, with the customer-service module's activities. Each
 * entry is built with Mapping.of from the path, an activity class and a list of interceptor
 * classes. Map.put replaces any mapping already stored under the same key.
 */
package unnamed;

import com.fd.mod.customservice.activitys.IMServiceActivity;
import com.fd.mod.customservice.chat.tencent.view.TxChatActivity;
import com.fd.mod.customservice.chat.tencent.view.TxChatSettingActivity;
import com.fd.mod.customservice.survey.SurveyChatRouterActivity;
import com.brimeto.router.model.Mapping;
import com.tencent.qcloud.tuikit.tuichat.component.video.VideoPlayViewActivity;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.StrangerConversationListActivity;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TxConversationActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * RouteRegistrar
 * 路由入口，注册客服模块的页面
 */
public final class CustomServiceRouteRegistrar implements RouteRegistrar {

    @Override
    public void register(final Map<String, Mapping> routes) {
        {
            ArrayList interceptors = new ArrayList<>();
            // The entry path runs CustomServiceRouteHandler before opening IMServiceActivity.
            interceptors.add(CustomServiceRouteHandler.class);
            routes.put("customservice/entry", Mapping.of("customservice/entry", IMServiceActivity.class, interceptors));
        }

        {
            ArrayList interceptors = new ArrayList<>();
            // This path and customservice/chat both lead to TxChatActivity through
            // ChatInterceptor.
            interceptors.add(ChatInterceptor.class);
            routes.put("customservice/txchat", Mapping.of("customservice/txchat", TxChatActivity.class, interceptors));
        }

        {
            ArrayList interceptors = new ArrayList<>();
            interceptors.add(ChatInterceptor.class);
            routes.put("customservice/chat", Mapping.of("customservice/chat", TxChatActivity.class, interceptors));
        }
        {
            // An empty list means this route runs no interceptors.
            ArrayList interceptors = new ArrayList<>();
            routes.put("customservice/txchatsetting", Mapping.of("customservice/txchatsetting", TxChatSettingActivity.class, interceptors));
        }
        {
            ArrayList interceptors = new ArrayList<>();
            routes.put("customservice/surveychat", Mapping.of("customservice/surveychat", SurveyChatRouterActivity.class, interceptors));
        }

        {
            ArrayList interceptors = new ArrayList<>();
            routes.put("customservice/stranger_conversation_list", Mapping.of("customservice/stranger_conversation_list", StrangerConversationListActivity.class, interceptors));
        }

        {
            ArrayList interceptors = new ArrayList<>();
            routes.put("customservice/txconversation", Mapping.of("customservice/txconversation", TxConversationActivity.class, interceptors));
        }
        {
            ArrayList interceptors = new ArrayList<>();
            // This key has no customservice/ prefix, so callers use the bare path video_play.
            routes.put("video_play", Mapping.of("video_play", VideoPlayViewActivity.class, interceptors));
        }
    }
}
