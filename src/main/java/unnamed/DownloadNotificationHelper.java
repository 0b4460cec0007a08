package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.List;

/** Helper for creating download notifications. */
@Immutable3
public final class DownloadNotificationHelper {
	@ResourceId
	public static final int DEFAULT_PROGRESS = 0;

/**
 * One builder is reused for every notification, so each build must set every field it uses or
 * values from the previous notification carry over.
 */
public final Notifications.NotificationBuilder builder;

public DownloadNotificationHelper(Context context, String channelId) {
// The application context is held, so the helper does not keep the passed context alive.
this.builder = new Notifications.NotificationBuilder(context.getApplicationContext(), channelId);
}

	/**
	* Returns a completed download notification for the given parameters.
	*
	* @param context A Context.
	* @param smallIcon A small icon for the notification.
	* @param contentIntent An optional content intent to start when the notification is clicked.
	* @param message An optional message to display on the notification.
	* @return The completed download notification.
	*/
	public Notification buildDownloadCompletedNotification(
	Context context,
	@ResourceTypeAnnotation int smallIcon,
			@Nullable2 PendingIntent contentIntent,
			@Nullable2 String message) {
		return buildNotificationWithResource(
		context, smallIcon, contentIntent, message, ExoResources.StringResources.exo_download_completed);
		}

	/**
	* Returns a download failed notification for the given parameters.
	*
	* @param context A Context.
	* @param smallIcon A small icon for the notification.
	* @param contentIntent An optional content intent to start when the notification is clicked.
	* @param message An optional message to display on the notification.
	* @return The download failed notification.
	*/
	public Notification buildDownloadFailedNotification(
	Context context,
	@ResourceTypeAnnotation int smallIcon,
			@Nullable2 PendingIntent contentIntent,
			@Nullable2 String message) {
		return buildNotificationWithResource(
		context, smallIcon, contentIntent, message, ExoResources.StringResources.exo_download_failed);
		}

/**
 * Completed and failed notifications have no progress bar (max 0), can be dismissed, and show
 * their timestamp.
 */
public final Notification buildNotificationWithResource(
Context context,
@ResourceTypeAnnotation int smallIcon,
@Nullable2 PendingIntent contentIntent,
@Nullable2 String message,
@ResourceId int messageResource) {
return buildNotificationInternal(
context,
smallIcon,
contentIntent,
message,
messageResource,
/* maxProgress= */ 0,
/* currentProgress= */ 0,
/* indeterminateProgress= */ false,
/* ongoing= */ false,
/* showWhen= */ true);
}

public final Notification buildNotificationInternal(
Context context,
@ResourceTypeAnnotation int smallIcon,
@Nullable2 PendingIntent contentIntent,
@Nullable2 String message,
@ResourceId int messageResource,
int maxProgress,
int currentProgress,
boolean indeterminateProgress,
boolean ongoing,
boolean showWhen) {
// Every builder field is set on each call, including clearing style and title, because the builder
// is shared between calls.
builder.setSmallIcon(smallIcon);
builder.setContentTitle(
messageResource == 0 ? null : context.getResources().getString(messageResource));
builder.setContentIntent(contentIntent);
// A null message clears any big-text style left by an earlier notification.
builder.setStyle(message != null ? new Notifications.BigTextStyle().bigText(message) : null);
builder.setProgress(maxProgress, currentProgress, indeterminateProgress);
builder.setOngoing(ongoing);
builder.setShowWhen(showWhen);
// Foreground service behaviour is set only on API 31 and above; older builds skip it.
if (Build.VERSION.SDK_INT >= 31) {
Api31.applyForegroundBehavior(builder);
}
return builder.build();
}

	/**
	* Returns the progress notification for the given downloads.
	*
	* @param context A Context.
	* @param smallIcon A small icon for the notification.
	* @param contentIntent An optional content intent to start when the notification is clicked.
	* @param message An optional message to display on the notification.
	* @param downloads The current downloads.
	* @param notMetRequirements The requirements indicating why downloads have stopped, if applicable.
	* @return The progress notification.
	*/
	public Notification buildProgressNotification(
					Context context,
	@ResourceTypeAnnotation int smallIcon,
			@Nullable2 PendingIntent contentIntent,
			@Nullable2 String message,
					List<DownloadTask> downloads,
	int notMetRequirements) {
float totalPercentage = 0;
boolean indeterminate = false;
int maxProgress = 0;
int currentProgress = 0;

boolean showProgress = true;
boolean downloadingIsPresent = false;
boolean notMetRequirementsIsPresent = false;
boolean removingIsPresent = false;
boolean haveDownloadedBytes = false;
boolean allPercentagesUnknown = true;
int downloadingCount = 0;
@ResourceId int titleResourceId;
		// Only states 2 and 7 add to progress; state 0 and state 5 only choose the title.
		for (int i = 0; i < downloads.size(); i++) {
		DownloadTask download = downloads.get(i);
			switch (download.state) {
				case 2:
				case 7:
				float downloadPercentage = download.getPercentDownloaded();
					// -1 marks an unknown percentage: it is left out of the sum but the download
					// still counts in downloadingCount, so 50% plus one unknown averages to 25.
					if (downloadPercentage != -1f) {
					totalPercentage += downloadPercentage;
					allPercentagesUnknown = false;
					}
					haveDownloadedBytes |= download.getBytesDownloaded() > 0;
					downloadingCount++;
					downloadingIsPresent = true;
					break;
				case 0:
					notMetRequirementsIsPresent = true;
					break;
				case 5:
				removingIsPresent = true;
					break;
			}
		}
		// Title priority: downloading, then paused (only when notMetRequirements is non-zero),
		// then removing, else no title.
		if (downloadingIsPresent) {
		titleResourceId = ExoResources.StringResources.exo_download_downloading;
		} else if (notMetRequirementsIsPresent && notMetRequirements != 0) {
		showProgress = false;
		// Bit 2 is checked before bit 1, so when both are set the wifi message wins.
		if ((notMetRequirements & 2) != 0) {
					titleResourceId =
		ExoResources.StringResources.exo_download_paused_for_wifi;
		} else if ((notMetRequirements & 1) != 0) {
					titleResourceId =
		ExoResources.StringResources.exo_download_paused_for_network;
		} else {
					titleResourceId = ExoResources.StringResources.exo_download_paused;
		}
		} else if (removingIsPresent) {
	titleResourceId = ExoResources.StringResources.exo_download_removing;
		} else {
			titleResourceId = 0;
		}
		// In the paused case maxProgress stays 0, so no bar is shown.
		if (showProgress) {
		if (downloadingIsPresent) {
		// Integer truncation of the mean: 40% and 81% give 60.
		currentProgress = (int) (totalPercentage / downloadingCount);
					// Indeterminate only when no download reported a percentage but some bytes
					// have arrived.
					indeterminate = allPercentagesUnknown && haveDownloadedBytes;
		} else {
					// With no active download, for example only removals or empty input, the bar
					// is indeterminate.
					indeterminate = true;
		}
		maxProgress = 100;
		}
		// Progress notifications are ongoing and hide the timestamp.
		return buildNotificationInternal(
		context,
		smallIcon,
		contentIntent,
		message,
		titleResourceId,
		maxProgress,
		currentProgress,
		indeterminate,
		/* ongoing= */ true,
		/* showWhen= */ false);
		}

@RequiresApi(31)
public static final class Api31 {
/**
 * The raw constant 1 triggers a lint constant check, which is suppressed here.
 */
@SuppressLint("WrongConstant")
public static void applyForegroundBehavior(Notifications.NotificationBuilder builder) {
builder.setForegroundServiceBehavior(1);
}
}
}
