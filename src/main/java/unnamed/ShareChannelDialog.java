/*
 * Shows a bottom-anchored dialog with a four-column grid of share channels and sends a ShareInfo's
 * url, text and image to the app the user picks. The constructor sets up the Facebook and Twitter
 * helpers and casts the context to FordealBaseActivity. It then inflates the layout through the
 * overridden setContentView, which fills the view fields, and only after that builds the channel
 * tiles. A tapped tile dismisses the dialog and goes through shareTo, which runs the channel's
 * handler, tells the ShareListener, copies per-channel text and logs a trace event. Outcomes leave
 * as local broadcasts with action SHARE_SUCCESS and a status flag, while WhatsApp results come
 * back through the host's activity results and forwardActivityResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.brimeto.android.App;
import com.brimeto.android.adapter.ShareDialogAdapter;
import com.brimeto.android.FordealBaseActivity;
import com.brimeto.android.R;
import com.brimeto.android.model.ShareInfo;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.view.decorations.CommonItemDecorationPro;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareChannelDialog extends BaseDialog {

    /**
     * Channel ids used in ShareInfo.channel_list and as keys of ICON_RES_MAP, channelIconMap and
     * copyMap; COPY is the local copy-link tile.
     */
    public final static String COPY_CHANNEL = "COPY";
    public final static String FACEBOOK_CHANNEL = "1";
    public final static String TWITTER_CHANNEL = "2";
    public final static String WHATSAPP_CHANNEL = "3";
    public final static String INSTAGRAM_CHANNEL = "4";
    public final static String PINTEREST_CHANNEL = "5";
    public static final String SNAPCHAT_CHANNEL = "6";
    public static final String TELEGRAM_CHANNEL = "7";
    /**
     * View fields are assigned by the setContentView override, which the constructor calls before
     * initChannelList needs them.
     */
    public RecyclerView recyclerView;
    public TextView titleView;
    public ImageView titleImageView;
    public ConstraintLayout rootLayout;
    public GridLayoutManager layoutManager;
    public ShareDialogAdapter adapter;
    public ArrayList<ShareInfo> channelInfos;
    /**
     * The constructor casts the context, so a context that is not a FordealBaseActivity fails with
     * ClassCastException; this activity starts the tasks, intents and trace events.
     */
    public FordealBaseActivity activity;
    /**
     * When set, Telegram and WhatsApp intents start from this fragment, so the WhatsApp result
     * goes to the fragment instead of the activity.
     */
    public Fragment fragment;

    public ShareInfo shareInfo;

    public ActivityResultListener activityResultListener;
    public ShareListener shareListener;

    /**
     * When a listener is set, onShare runs at the end of every shareTo call; getCallbackManager
     * supplies the manager the Facebook callback is registered with, and a null return skips that
     * registration.
     */
    public interface ShareListener {
        void onShare();

        CallbackManager getCallbackManager();
    }

    /**
     * Request code WhatsApp is launched with; a host's onActivityResult can match it before
     * calling forwardActivityResult.
     */
    public static final int WHATSAPP_REQUEST_CODE = 0xb;

    /**
     * Static and filled once in the static block; maps each channel id to its icon drawable, read
     * by addChannel.
     */
    public static final Map<String, Integer> ICON_RES_MAP = new HashMap<>();

    static {
        ICON_RES_MAP.put(COPY_CHANNEL, R.drawable.ic_share_copy);
        ICON_RES_MAP.put(FACEBOOK_CHANNEL, R.drawable.ic_share_facebook);
        ICON_RES_MAP.put(TWITTER_CHANNEL, R.drawable.ic_share_twitter);
        ICON_RES_MAP.put(WHATSAPP_CHANNEL, R.drawable.ic_share_whatsapp);
        ICON_RES_MAP.put(INSTAGRAM_CHANNEL, R.drawable.ic_share_instagram);
        ICON_RES_MAP.put(PINTEREST_CHANNEL, R.drawable.ic_share_pinterest);
        ICON_RES_MAP.put(SNAPCHAT_CHANNEL, R.drawable.ic_share_snapchat);
        ICON_RES_MAP.put(TELEGRAM_CHANNEL, R.drawable.ic_share_telegram);
    }

    /**
     * Order matters: setContentView must run before initChannelList, which uses recyclerView and
     * the title views, and shareInfo must be set before it too, since initChannelList reads it.
     */
    public ShareChannelDialog(@NonNull Context context, ShareInfo shareInfo) {
        super(context, R.style.DialogFromBottom);
        FacebookInitHelper.initFacebook();
        TwitterInitializer.initTwitter();
        this.activity = (FordealBaseActivity) context;
        setContentView(R.layout.dialog_common_share);
        Window window = getWindow();
        // Anchors the window to the bottom at full width and content height, so the dialog reads
        // as a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        this.shareInfo = shareInfo;
        initChannelList();
    }

    /**
     * Static entry used by the anonymous callbacks to broadcast a success for this dialog with a
     * lowercase platform name.
     */
    public static void reportSuccess(ShareChannelDialog dialog, String platformName) {
        dialog.broadcastShareSuccess(platformName);
    }

    private void initChannelList() {
        layoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new CommonItemDecorationPro.ItemDecorationBuilder()
                .addDefaultDecoration(new CommonItemDecorationPro.Decoration(DensityUtils2.dp2px(8.0F), 0, 0, 0)).build());

        // An empty or null titleImg shows the text title; otherwise the image view is shown and
        // Glide loads the image into it.
        if(TextUtils.isEmpty(shareInfo.titleImg)) {
            titleView.setVisibility(View.VISIBLE);
            titleImageView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.GONE);
            titleImageView.setVisibility(View.VISIBLE);
            Glide.with(titleImageView).load(shareInfo.titleImg).into(titleImageView);
        }

        channelInfos = new ArrayList<>();

        // A non-empty channel_list keeps its own order and skips ids with no case here, such as 6,
        // COPY or unknown strings; repeated ids add repeated tiles. Example: [3, 6, 1] gives
        // WhatsApp, Facebook, then Copy.
        if(shareInfo.channel_list != null && shareInfo.channel_list.size() > 0) {
            for (String channel : shareInfo.channel_list) {
                switch (channel) {
                    case FACEBOOK_CHANNEL:
                        addChannel(FACEBOOK_CHANNEL);
                        break;
                    case TWITTER_CHANNEL:
                        addChannel(TWITTER_CHANNEL);
                        break;
                    case WHATSAPP_CHANNEL:
                        addChannel(WHATSAPP_CHANNEL);
                        break;
                    case INSTAGRAM_CHANNEL:
                        addChannel(INSTAGRAM_CHANNEL);
                        break;
                    case PINTEREST_CHANNEL:
                        addChannel(PINTEREST_CHANNEL);
                        break;
                    case TELEGRAM_CHANNEL:
                        addChannel(TELEGRAM_CHANNEL);
                        break;
                }
            }
        } else {
            // With no list, six channels appear in this fixed order; Snapchat is never offered.
            addChannel(WHATSAPP_CHANNEL);
            addChannel(FACEBOOK_CHANNEL);
            addChannel(TELEGRAM_CHANNEL);
            addChannel(TWITTER_CHANNEL);
            addChannel(INSTAGRAM_CHANNEL);
            addChannel(PINTEREST_CHANNEL);
        }

        // The copy-link tile is always added last, in both branches.
        addChannel(COPY_CHANNEL);

        adapter = new ShareDialogAdapter(activity, channelInfos);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new ShareDialogAdapter.OnShareClickListener() {
            @Override
            public void onShareClick(ShareInfo info) {
                // The dialog is dismissed before sharing, so the loading dialogs and external apps
                // open without it.
                dismiss();
                shareTo(info.channel);
            }
        });

    }

    /**
     * Builds one tile from the id: its icon from ICON_RES_MAP, its name from channelName and, when
     * the ShareInfo supplies one, an icon URL. channelInfos must already exist, so call this only
     * after initChannelList has created the list. Returns the tile so a caller can adjust it.
     */
    public final ShareInfo addChannel(final String channel) {
        ShareInfo info = new ShareInfo();
        info.channel = channel;
        info.icon_id = ICON_RES_MAP.get(channel);
        info.name = channelName(channel);

        if (shareInfo != null && shareInfo.channelIconMap != null) {
            info.icon_url = shareInfo.channelIconMap.get(channel);
        }
        channelInfos.add(info);
        return info;
    }

    public void closeDialog() {
        dismiss();
    }

    /**
     * With direct_open equal to 1 and a non-empty channel_list, shares straight to the first
     * listed channel and never shows the dialog; for example, direct_open 1 with list [7, 3] opens
     * Telegram. Any other case shows the dialog.
     */
    public void showOrShare() {
        if ("1".equals(shareInfo.direct_open)) {
            if (shareInfo.channel_list != null && shareInfo.channel_list.size() > 0) {
                shareTo(shareInfo.channel_list.get(0));
                return;
            }
        }

        show();
    }

    /**
     * Copies the per-channel text from copyMap. COPY is skipped so the link placed by shareTo
     * stays on the clipboard, and a missing or empty text leaves the clipboard alone.
     */
    public final void copyShareText(String platformName) {
        if (shareInfo != null && shareInfo.copyMap != null && !"COPY".equals(platformName)) {
            String text = shareInfo.copyMap.get(platformName);
            if (!TextUtils.isEmpty(text)) {
                ClipboardUtil.copyText(text);
            }
        }
    }

    public final void traceShareEvent(String platformName, String url) {
        try {
            String platform = "";
            switch (platformName) {
                case FACEBOOK_CHANNEL:
                    platform = "facebook";
                    break;
                case WHATSAPP_CHANNEL:
                    platform = "whatsapp";
                    break;
                case PINTEREST_CHANNEL:
                    platform = "pinterest";
                    break;
                case TWITTER_CHANNEL:
                    platform = "twitter";
                    break;
                case INSTAGRAM_CHANNEL:
                    platform = "instagram";
                    break;
                case TELEGRAM_CHANNEL:
                    platform = "telegram";
                    break;
                case SNAPCHAT_CHANNEL:
                    platform = "snapchat";
                    break;
            }
            if (!TextUtils.isEmpty(platform)) {
                String content = "platform_" + platform + "_url_" + URLEncoder.encode(url, "UTF-8");
                activity.addTraceEvent("event_share", content);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Display names for tile labels; COPY reads the copy_link string from app resources, and any
     * other id yields an empty name.
     */
    public final String channelName(String channel) {
        switch (channel) {
            case "1":
                return "Facebook";
            case "2":
                return "Twitter";
            case "3":
                return "Whatsapp";
            case "4":
                return "Instagram";
            case "5":
                return "Pinterest";
            case "6":
                return "Snapchat";
            case "7":
                return "Telegram";
            case "COPY":
                return App.getAppContext().getResources().getString(R.string.copy_link);
        }
        return "";
    }

    /**
     * The host must call this from its own result handling; without an ActivityResultListener the
     * result is dropped.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityResultListener != null) {
            activityResultListener.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Ids with no case here still reach the steps below. Image channels only start a download, so
     * onShare, copyShareText and the trace run before that share opens. For COPY the url goes to
     * the clipboard and copyShareText then leaves it; for other channels copyMap text may replace
     * the clipboard content.
     */
    public void shareTo(String channel) {
        switch (channel) {
            case COPY_CHANNEL:
                ClipboardUtil.copyText(shareInfo.url);
                break;
            case FACEBOOK_CHANNEL:
                shareToFacebook();
                break;
            case INSTAGRAM_CHANNEL:
                shareToInstagram();
                break;
            case PINTEREST_CHANNEL:
                shareToPinterest();
                break;
            case TELEGRAM_CHANNEL:
                shareToTelegram();
                break;
            case TWITTER_CHANNEL:
                shareToTwitter();
                break;
            case WHATSAPP_CHANNEL:
                shareToWhatsapp();
                break;
        }
        if (shareListener != null) {
            shareListener.onShare();
        }
        copyShareText(channel);
        traceShareEvent(channel, shareInfo.url);
    }

    public final void broadcastShareSuccess(String platformName) {
        broadcastShareResult(platformName, true);
    }

    /**
     * Failures reuse the SHARE_SUCCESS action, so receivers must read SHARE_STATUS to tell success
     * from failure; SHARE_PLATFORM carries the lowercase name such as telegram, not the id.
     */
    public final void broadcastShareResult(String platformName, boolean status) {
        Intent intent = new Intent("SHARE_SUCCESS");
        intent.putExtra("SHARE_PLATFORM", platformName);
        intent.putExtra("SHARE_STATUS", status);
        LocalBroadcaster.getInstance().sendBroadcast(intent);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setActivityResultListener(ActivityResultListener activityResultListener) {
        this.activityResultListener = activityResultListener;
    }

    /**
     * If the Facebook ShareDialog cannot show link content, nothing is shown or broadcast. A
     * success broadcast needs both a ShareListener and a non-null CallbackManager; cancel and
     * error are ignored.
     */
    public final void shareToFacebook() {
        final ShareDialog shareDialog = new ShareDialog(activity);
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(shareInfo.url))
                    .build();
            if (shareListener != null) {
                CallbackManager callbackManager = shareListener.getCallbackManager();
                if (callbackManager != null) {
                    shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                        @Override
                        public void onSuccess(Sharer.Result result) {
                            reportSuccess(ShareChannelDialog.this, "facebook");
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onError(FacebookException error) {

                        }
                    });
                }
            }
            shareDialog.show(linkContent);
        }
    }

    /**
     * Shows a loading dialog and downloads imageUrl to item_detail_share_image.jpg through a task
     * the activity starts. On success it sends the file to the Instagram app by package name.
     */
    public final void shareToInstagram() {

        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();

        HandlerTask<File> task = StartupTasks.createImageDownloadTask(shareInfo.imageUrl, "item_detail_share_image.jpg");

        activity.startTask(task.setCallback(new HandlerTask.Callback<File>() {
            @Override
            public void onSuccess(File file) {
                // Success is broadcast as soon as the intent starts, not when the user finishes
                // posting; a missing app or a failed launch only shows a toast, with no failure
                // broadcast.
                if (DeviceInfo2.isPackageInstalled("com.instagram.android", activity)) {
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        share.setType("image/*");
                        share.setPackage("com.instagram.android");
                        // The file is exposed through FileProvider under the AppTrackingUtils
                        // authority, and the read grant flag lets the receiving app open that
                        // content URI.
                        Uri photoUri = FileProvider.getUriForFile(activity, AppTrackingUtils.FILE_PROVIDER_AUTHORITY, file);
                        share.putExtra(Intent.EXTRA_STREAM, photoUri);
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(share);
                        reportSuccess(ShareChannelDialog.this, "instagram");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toaster.show("Error");
                    }
                } else {
                    Toaster.show("Instagram not found");
                }
            }

            @Override
            public void onResult(ApiResponse2 result) {
                // Shows the task result's message; the loading dialog is closed from onStart.
                Toaster.show(result.message);
            }

            @Override
            public void onStart() {
                loadingDialog.dismiss();
            }
        }));
    }

    /**
     * Same download-then-send path as Instagram, aimed at the Pinterest package, with content and
     * url joined by a space and a newline as the description extra.
     */
    public final void shareToPinterest() {

        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();

        HandlerTask<File> task = StartupTasks.createImageDownloadTask(shareInfo.imageUrl, "item_detail_share_image.jpg");

        activity.startTask(task.setCallback(new HandlerTask.Callback<File>() {
            @Override
            public void onSuccess(File file) {
                if (DeviceInfo2.isPackageInstalled("com.pinterest", activity)) {
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        share.setType("image/*");
                        share.setPackage("com.pinterest");
                        Uri photoUri = FileProvider.getUriForFile(activity, AppTrackingUtils.FILE_PROVIDER_AUTHORITY, file);
                        share.putExtra(Intent.EXTRA_STREAM, photoUri);
                        share.putExtra("com.pinterest.EXTRA_DESCRIPTION", shareInfo.content + " \n" + shareInfo.url);
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(share);
                        reportSuccess(ShareChannelDialog.this, "pinterest");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toaster.show("Error");
                    }
                } else {
                    Toaster.show("Pinterest not found");
                }
            }

            @Override
            public void onResult(ApiResponse2 result) {
                Toaster.show(result.message);
            }

            @Override
            public void onStart() {
                loadingDialog.dismiss();
            }
        }));
    }

    /**
     * Besides setting the layout, looks up the dialog's views in the decor view and wires the
     * cancel text to close the dialog; a layout lacking these ids leaves the fields null.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View contentView = getWindow().getDecorView();
        recyclerView = contentView.findViewById(R.id.rv);
        titleView = contentView.findViewById(R.id.tv_title);
        titleImageView = contentView.findViewById(R.id.iv_top_img);
        rootLayout = contentView.findViewById(R.id.root);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
    }

    /**
     * Opens the t.me share URL with url and content form-encoded, so url a b and content hi give
     * url=a+b&text=hi, and broadcasts success once the intent starts. Any exception, such as no
     * app to handle the view intent, gives a toast and a failure broadcast.
     */
    public final void shareToTelegram() {
        try {
            Uri uri = Uri.parse("https://t.me/share/url?url=" + URLEncoder.encode(shareInfo.url, "UTF-8") + "&text=" + URLEncoder.encode(shareInfo.content, "UTF-8"));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (fragment != null) {
                fragment.startActivity(intent);
            } else {
                activity.startActivity(intent);
            }
            broadcastShareSuccess("telegram");
        } catch (Exception e) {
            Toaster.show("Telegram not found");
            broadcastShareResult("telegram", false);
        }
    }

    /**
     * Like Instagram but with no installed-app check; the Twitter intent builder gets content, url
     * and the image URI, and success is broadcast right after show.
     */
    public final void shareToTwitter() {
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();

        HandlerTask<File> task = StartupTasks.createImageDownloadTask(shareInfo.imageUrl, "item_detail_share_image.jpg");

        activity.startTask(task.setCallback(new HandlerTask.Callback<File>() {
            @Override
            public void onSuccess(File file) {
                try {
                    Uri photoUri = FileProvider.getUriForFile(activity, AppTrackingUtils.FILE_PROVIDER_AUTHORITY, file);
                    TwitterShareIntent.Builder builder = new TwitterShareIntent.Builder(activity);
                    builder.text(shareInfo.content + " \n" + shareInfo.url).image(photoUri).show();
                    reportSuccess(ShareChannelDialog.this, "twitter");
                } catch (Exception e) {
                    e.printStackTrace();
                    Toaster.show("Error");
                }
            }

            @Override
            public void onResult(ApiResponse2 result) {
                Toaster.show(result.message);
            }

            @Override
            public void onStart() {
                loadingDialog.dismiss();
            }
        }));
    }

    /**
     * The message is url, a space and a newline, then content. Only failure is broadcast here; the
     * launch asks for a result with WHATSAPP_REQUEST_CODE, from the fragment when one is set.
     */
    public final void shareToWhatsapp() {
        try {
            Uri uri = Uri.parse("whatsapp://send?text=" + shareInfo.url + " \n" + shareInfo.content);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (fragment != null) {
                fragment.startActivityForResult(intent, WHATSAPP_REQUEST_CODE);
            } else {
                activity.startActivityForResult(intent, WHATSAPP_REQUEST_CODE);
            }
        } catch (Exception e) {
            Logger4.e("share", "share whatsapp", e);
            Toaster.show("Whatsapp not found");
            broadcastShareResult("whatsapp", false);
        }
    }

    /**
     * Receives the results handed in by forwardActivityResult, including WhatsApp's.
     */
    public interface ActivityResultListener {
        void handleActivityResult(int requestCode, int resultCode, Intent data);
    }
}
