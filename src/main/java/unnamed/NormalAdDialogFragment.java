/*
 * Full-screen ad dialog. onCreate reads the AdInfo and follow-up URL from the arguments, and
 * onViewCreated wires the skip and image clicks before calling loadAdImage. loadAdImage picks a
 * cached image file for the screen shape and loads it with Glide. The countdown starts only after
 * the image is ready, and its finish triggers a skip click, so skip, ad click and timeout all end
 * in dismissal plus an optional jump to goToUrl. The timer is shared state: onStop pauses it,
 * onResume restarts it through the paused flag, and detach or a click stops it. Gaining window
 * focus marks app startup finished once.
 */
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fd.lib.BaseApplication;
import com.brimeto.android.model.AdInfo;
import com.brimeto.android.util.WindowUtils;
import com.brimeto.android.view.CustomCountDownTimer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NormalAdDialogFragment extends DialogFragment implements ActivityAware {
    public static final String TAG = "NormalAdFragment";
    public static final String KEY_AD_INFO = "KEY_AD_INFO";
    public static final String KEY_GO_TO_URL = "KEY_GO_TO_URL";

    public static NormalAdDialogFragment newInstance(AdInfo adInfo, String goToUrl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_AD_INFO, adInfo);
        bundle.putString(KEY_GO_TO_URL, goToUrl);
        NormalAdDialogFragment fragment = new NormalAdDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public AdInfo adInfo;
    public CustomCountDownTimer countDownTimer;
    public ImageView adImageView;
    public TextView skipTextView;
    public View bottomLogoView;

    public String goToUrl;

    @Override
    public void onActivityCreated(@Nullable2 Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // -1 is MATCH_PARENT for width and height, so the window fills the screen. With
        // setCancelable(false), back presses and outside touches do not close it, leaving skip, ad
        // click and countdown as the exits.
        getDialog().getWindow().setLayout(-1, -1);
        getDialog().setCancelable(false);
        WindowUtils.applyFullScreen(getDialog().getWindow());
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // Without arguments, adInfo and goToUrl stay null and the full-screen style is not
        // applied.
        if (bundle == null) return;

        adInfo = bundle.getParcelable(KEY_AD_INFO);
        goToUrl = bundle.getString(KEY_GO_TO_URL);
        setStyle(0, com.brimeto.android.R.style.dialog_fullScreen);

    }

    @NonNull
    @Override
    @DeprecatedAnnotation2
    public Dialog onCreateDialog(@Nullable2 Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                // This runs on every focus gain, but the isStartUpFinished check limits the
                // tracker timestamp, delegate call and ACTION_START_FINISH broadcast to once per
                // BaseApplication.
                if (hasFocus) {
                    Log.e("monitor", "onWindowFocus：NormalAdFragment, onStartUpFinished");

                    FragmentActivity activity = getActivity();
                    Application app = activity.getApplication();

                    if (app instanceof BaseApplication) {
                        BaseApplication baseApplication = (BaseApplication) app;
                        if (!baseApplication.isStartUpFinished()) {
                            baseApplication.setStartUpFinished(true);
                            SpeedMonitor.getInstance().getTracker().setStartUpFinishedTime(Clock2.now());
                            baseApplication.getAppDelegate().onStartUpFinished(app);

                            Intent finishIntent = new Intent("ACTION_START_FINISH");
                            LocalBroadcaster.getInstance().sendBroadcast(finishIntent);
                        }
                    }
                }
            }
        };
    }

    @Nullable2
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.brimeto.android.R.layout.fragment_ad_normal, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable2 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adImageView = view.findViewById(com.brimeto.android.R.id.ad_image);
        skipTextView = view.findViewById(com.brimeto.android.R.id.tv_skip);
        bottomLogoView = view.findViewById(com.brimeto.android.R.id.bottom_logo);
        skipTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipClick();
            }
        });
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdClick();
            }
        });
        // This is called after the views are found and the listeners set, because loadAdImage and
        // the countdown it starts use bottomLogoView and skipTextView.
        loadAdImage();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // countDownTimer is created only once the image has loaded, so it may still be null here.
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    public void onSkipClick() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
        skipAd();
    }

    public void onAdClick() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
        openAdUrl(adInfo.url);
    }

    public final void dismissDialog() {
        // dismissAllowingStateLoss lets the dialog close even when called from a timer or image
        // callback after the host has saved its state.
        dismissAllowingStateLoss();
    }

    public final void dismissWithoutImage() {
        dismissAllowingStateLoss();
    }

    public final void startCountDown(final AdInfo adInfo) {
        skipTextView.setVisibility(View.VISIBLE);
        // countdown is in seconds, so 5 gives 5000 ms and 0 falls back to 3000 ms. Ticks are
        // requested every 1000 ms.
        int totalTime = adInfo.countdown * 1000;
        if (totalTime == 0) {
            totalTime = 3 * 1000;
        }
        countDownTimer = new CustomCountDownTimer(totalTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer may tick after the host activity is gone; getResources would then
                // fail, so the tick is dropped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // One second is added before the integer division so the label does not reach 0
                // early. With 2400 ms left, 3400 / 1000 shows 3; with 400 ms left it shows 1.
                skipTextView.setText(getResources().getString(com.brimeto.android.R.string.skip) + " " + Math.round(millisUntilFinished + 1000) / 1000);
            }

            @Override
            public void onFinish() {
                // Going through the skip view's click listener makes timeout follow the manual
                // skip path: stop the timer, record action 1, dismiss, then open goToUrl.
                skipTextView.callOnClick();
            }
        };
        countDownTimer.start();
    }

    public void skipAd() {
        // The dialog is dismissed before goToUrl is opened; openAdUrl records 2 instead and
        // dismisses last.
        SpeedMonitor.getInstance().getTracker().setAdAction(1);
        dismissDialog();
        trackAndOpenUrl();
    }

    public void openAdUrl(String url) {
        SpeedMonitor.getInstance().getTracker().setAdAction(2);
        // goToUrl is opened before the ad's own URL.
        trackAndOpenUrl();
        Router.open(getActivity(), url);
        dismissDialog();
    }

    private void trackAndOpenUrl() {
        // An empty or null goToUrl skips both the referer and the navigation.
        if (!TextUtils.isEmpty(goToUrl)) {
            AnalyticsTracker.getInstance().setReferer(goToUrl, "PUSH");
            Router.open(getActivity(), goToUrl);
        }
    }

    public final void loadAdImage() {
        // Style 1 shows the bottom logo and 2 hides it; any other style leaves the layout's
        // visibility as it is.
        switch (adInfo.style) {
            case 1:
                bottomLogoView.setVisibility(View.VISIBLE);
                break;
            case 2:
                bottomLogoView.setVisibility(View.GONE);
                break;
            default:
        }

        float screenRatio = DeviceInfo2.getScreenHeight() * 1.0f / DeviceInfo2.getScreenWidth();
        File file;
        // Screens with a height-to-width ratio below 1.778 get img_short. 1920 / 1080 = 1.7777
        // uses img_short, while 2400 / 1080 = 2.22 uses img.
        if (screenRatio < 1.778) {
            file = SplashCache.getInstance().getCachedFile(adInfo.img_short);
        } else {
            file = SplashCache.getInstance().getCachedFile(adInfo.img);
        }
        // A null file means no cached image, so the dialog closes without tracking or showing
        // anything.
        if (file != null) {

            // The ctm link is reported only when a cached image exists, with this fragment's page
            // URL and the current time.
            if (!TextUtils.isEmpty(adInfo.ctm)) {
                List<String> ctmUrls = new ArrayList<>();
                ctmUrls.add(adInfo.ctm);
                BridgeRegistry.getInstance(AnalyticsService2.class).trackCtms(ctmUrls, getPageUrl(), "", getCtime());
            }

            // Glide's disk and memory caches are bypassed, so the file is decoded afresh on each
            // load.
            Glide.with(this)
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable2 GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false keeps Glide's default failure handling. The
                            // countdown is not started on this path; the dialog closes instead.
                            dismissWithoutImage();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            // Starting here ties the countdown to the image being ready; until
                            // then there is no skip label or timer.
                            startCountDown(adInfo);
                            return false;
                        }
                    })
                    .into(adImageView);
        } else {
            dismissWithoutImage();
        }
    }

    @Nullable2
    @Override
    public String getPageUrl() {
        return AppProvider.getEnvironment().getScheme() + "://start";
    }

    @Override
    public boolean logPageEventSelf() {
        return false;
    }

    @NonNull
    @Override
    public String getPageName() {
        return "";
    }

    @Nullable2
    @Override
    public Map<String, String> getExtData() {
        return null;
    }

    @Nullable2
    @Override
    public String getPageApar() {
        return "";
    }

    @Override
    public long getCtime() {
        return System.currentTimeMillis();
    }

    @NonNull
    @Override
    public String getCustomerTrace() {
        return "";
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This is posted on every dismissal path, including dismissWithoutImage.
        SplashEvents.AD_DISMISSED.post(true);
    }

    public boolean paused;

    @Override
    public void onResume() {
        super.onResume();
        // The paused flag pairs each pause in onStop with one restart here, so a resume without an
        // earlier stop, such as the first one, does not restart the timer.
        if (countDownTimer != null && paused) {
            countDownTimer.restart();
            paused = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null && !paused) {
            countDownTimer.pause();
            paused = true;
        }
    }
}
