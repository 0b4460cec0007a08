/*
 * Serializes message modifications through one shared instance. post and postDelayed queue a
 * FindAndModifyTask on the instance's Handler. When it runs, the task swaps in a cached copy of
 * the message, if there is one. It then asks ChatProvider for the stored copy and passes the
 * newest bean it has to the task's packageMessage. The packaged message is saved through
 * ChatProvider. The cache entry for that id is removed on every ending after packaging, and the
 * caller's callback gets the result.
 */
package unnamed;

import android.os.Handler;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MessageModifier {

    public static final int MAX_RETRY_COUNT = 3;
    public static final int MIN_RETRY_DELAY_MS = 500;
    public static final int MAX_RETRY_DELAY_MS = 3000;
    public static final MessageModifier INSTANCE = new MessageModifier();
    /**
     * Keyed by message id. Entries are replaced by updateMessage and removed once a modification
     * finishes or packaging returns null.
     */
    public final Map<String, TUIMessageBean> messageMap = new HashMap<>();
    public final ChatProvider chatProvider = new ChatProvider();
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that initializes
     * this class. Queued tasks run on that thread.
     */
    public final Handler handler = new Handler();

    public static MessageModifier getInstance() {
        return INSTANCE;
    }

    public static void post(MessageTask messageTask) {
        postDelayed(messageTask, 0);
    }

    public static void postDelayed(MessageTask messageTask, long delay) {
        // Each post wraps the task afresh, so the same MessageTask can be queued more than once.
        INSTANCE.handler.postDelayed(new FindAndModifyTask(messageTask), delay);
    }

    // Random delay between MIN_RETRY_DELAY_MS and MAX_RETRY_DELAY_MS, both inclusive
    public final int randomDelay() {
        // nextInt(2501) yields 0 to 2500, and adding 500 gives 500 to 3000 ms.
        return new Random().nextInt(MAX_RETRY_DELAY_MS - MIN_RETRY_DELAY_MS + 1) + MIN_RETRY_DELAY_MS;
    }

    // Only replaces messages that are already cached
    public final void updateMessage(TUIMessageBean target) {
        if (messageMap.get(target.getId()) != null) {
            messageMap.put(target.getId(), target);
        }
    }

    // Looks up the current version of the message, then packages and saves the modification
    private static class FindAndModifyTask implements Runnable {
        private final MessageTask messageTask;

        public FindAndModifyTask(MessageTask messageTask) {
            this.messageTask = messageTask;
        }

        @Override
        public void run() {
            // A missing message ends the task with error code -1 before any lookup.
            if (messageTask.messageBean == null) {
                TUIChatUtils.callbackOnError(messageTask.callback, -1, "params error , message is null");
                return;
            }
            // A cached bean, if present, replaces the one the task was created with, so later
            // steps use the newer copy.
            TUIMessageBean cacheBean = getInstance().messageMap.get(messageTask.messageBean.getId());
            if (cacheBean != null) {
                messageTask.messageBean = cacheBean;
            }
            getInstance().chatProvider.findPresentMessages(Collections.singletonList(messageTask.messageBean.getId()), new IUIKitCallback<List<MessageInfo>>() {
                @Override
                public void onSuccess(List<MessageInfo> data) {
                    // Only a result with exactly one entry replaces the bean; an empty or
                    // multi-entry result keeps the current one.
                    if (data != null && data.size() == 1) {
                        TUIMessageBean existedBean = data.get(0).getMessageBean();
                        if (existedBean == null) {
                            // When the entry carries no bean, one is parsed from its underlying
                            // message.
                            existedBean = ChatMessageParser.parseMessage(data.get(0).getTimMessage());
                        }
                        messageTask.messageBean = existedBean;
                    }
                    modifyMessage();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // A failed lookup still proceeds, using whichever bean the task already holds.
                    modifyMessage();
                }
            });
        }

        private void modifyMessage() {
            TUIMessageBean message = messageTask.packageMessage(messageTask.messageBean);
            // Returning null from packageMessage cancels the save, clears the cache entry and
            // reports error -1.
            if (message == null) {
                MessageModifier.getInstance().messageMap.remove(messageTask.messageBean.getId());
                TUIChatUtils.callbackOnError(messageTask.callback, -1, "message is null");
                return;
            }
            getInstance().chatProvider.modifyMessage(message, new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onSuccess(TUIMessageBean data) {
                    // The id is read from the task's current bean, which may differ from the saved
                    // copy that came back.
                    MessageModifier.getInstance().messageMap.remove(messageTask.messageBean.getId());
                    TUIChatUtils.callbackOnSuccess(messageTask.callback, data);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // The cache entry is dropped on failure too, and the provider's error code and
                    // message go to the callback.
                    MessageModifier.getInstance().messageMap.remove(messageTask.messageBean.getId());
                    TUIChatUtils.callbackOnError(messageTask.callback, errCode, errMsg);
                }
            });
        }
    }

    public abstract static class MessageTask {
        private TUIMessageBean messageBean;
        private final IUIKitCallback<TUIMessageBean> callback;
        private int retryTimes = 0;

        public MessageTask(TUIMessageBean messageBean, IUIKitCallback<TUIMessageBean> callback) {
            this.messageBean = messageBean;
            this.callback = callback;
        }

        /**
         * Receives the newest known copy of the message and returns the message to save, or null
         * to abort.
         */
        public abstract TUIMessageBean packageMessage(TUIMessageBean target);
    }
}
