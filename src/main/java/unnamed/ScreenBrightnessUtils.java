/*
 * Reads and writes screen brightness at two levels: one window's attribute, stored on a 0 to 1
 * scale, and the system setting with its auto mode, on 0 to 255. System values go through the app
 * context from Utils.getApp(). A window with no brightness of its own reports the system value.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class ScreenBrightnessUtils {
	
	/**
	 * Throws, so the class is used only through its static methods.
	 */
	public ScreenBrightnessUtils() {
		throw new UnsupportedOperationException("u can't instantiate me...");
	}
	
	/**
	 * get system brightness
	 */
	public static int getSystemBrightness() {
		int systemBrightness = 0;
		try {
			// 系统中屏幕亮度的值 0---255
			systemBrightness =
					Settings.System.getInt(Utils.getApp().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			// A missing setting yields 0.
			e.printStackTrace();
		}
		return systemBrightness;
	}
	
	/**
	 * get screen brightness
	 */
	public static int getBrightness(@NonNull Window window) {
		// 取出当前窗口的亮度值
		float screenBrightness = window.getAttributes().screenBrightness;
		// 窗口未设置亮度时值为负，此时返回系统亮度
		return screenBrightness < 0 ? getSystemBrightness() : (int) (screenBrightness * 255);
	}
	
	
	/**
	 * 设置当前窗口的屏幕亮度值，0--255
	 */
	public static void setBrightness(@NonNull Window window, @IntRange(from = 0, to = 255) int brightness) {
		WindowManager.LayoutParams lp = window.getAttributes();
		// 调节亮度范围0-1
		
		lp.screenBrightness = brightness / 255f;
		// The changed attributes must be set back on the window to take effect; example: 128
		// stores about 0.502.
		window.setAttributes(lp);
	}
	
	 /**
	 * 返回真为自动调节，否则为手动调节
	 */
	public static boolean isAutoBrightness() {
		boolean automicBrightness = false;
		try {
			// 0 表示手动，1表示自动
			automicBrightness =
					Settings.System.getInt(Utils.getApp().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE)
							== Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		} catch (Settings.SettingNotFoundException e) {
			// A missing mode setting counts as manual.
			e.printStackTrace();
		}
		return automicBrightness;
	}
	
	/**
	 * 设置系统屏幕的亮度值，0--255
	 */
	public static boolean setSystemBrightness(@IntRange(from = 0, to = 255) int brightness) {
		ContentResolver contentResolver = Utils.getApp().getContentResolver();
		boolean result = Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
		// Observers of the brightness setting are notified even when putInt reported failure; the
		// putInt result is what gets returned.
		contentResolver.notifyChange(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), null);
		return result;
	}
	
	/**
	 * 设置成自动调节模式
	 */
	public static boolean setAutoBrightness(boolean auto) {
		// Returns whether the mode value was written.
		return Settings.System.putInt(Utils.getApp().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				auto ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}
}
