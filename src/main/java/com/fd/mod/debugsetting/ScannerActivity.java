/*
 * A debug screen that scans barcodes with the camera and acts on the decoded text. Camera
 * permission is requested each time the screen starts. When it is granted, the scanner view starts
 * the camera. When it is refused, the screen either closes or, if the system will no longer show
 * the prompt, offers a dialog leading to the app's settings page. Each decoded result is copied to
 * the clipboard and shown in a toast. Web addresses open through the app's web route, app-scheme
 * links open through the route registry, and an empty result triggers another frame grab.
 */
package com.fd.mod.debugsetting;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.view.Toaster;
import com.brimeto.common.scaner.zbar.ViewFinderView;
import com.brimeto.common.scaner.zbar.ZBarScannerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import unnamed.ColorResolver;
import unnamed.ContextColorCompat;
import unnamed.Logger4;
import unnamed.Nullable2;
import unnamed.PermissionRequester2;
import permissions.dispatcher.PermissionUtils;
import unnamed.ResultCallback6;
import unnamed.Route;
import unnamed.RouteRegistry;
import unnamed.ScanResult;

@Route("debug/scanner")
public class ScannerActivity extends BaseActivity implements ZBarScannerView.ResultHandler {

  /**
   * Created in onCreate and added to the container, so it exists before onStart, onResume and
   * onPause use it.
   */
  public ZBarScannerView scannerView;

  /**
   * Main-thread handler for delayed rescans. Its pending callbacks are dropped in onPause, so no
   * rescan runs while the camera is stopped.
   */
  public Handler handler = new Handler();

  private void requestCameraPermission() {
    PermissionRequester2.with(ScannerActivity.this).permission(Manifest.permission.CAMERA)
        .request(new ResultCallback6() {
          @Override public void onResult(boolean success, List<String> successPermission,
              List<String> failPermission) {
            if (success) {
              ScannerActivity.this.startCamera();
            } else {
              // A refusal counts as permanent only when the system would no longer show the
              // prompt. Otherwise the screen simply closes.
              boolean permanentlyDenied = ScannerActivity.this.isStoragePermanentlyDenied(ScannerActivity.this);
              if (permanentlyDenied) {
                ScannerActivity.this.showSettingsDialog();
              } else {
                ScannerActivity.this.finish();
              }
            }
          }
        });
  }

  private void initView() {
    // This activity is passed in as the result handler, so decoded frames arrive in onScanResult.
    scannerView = new ZBarScannerView(this, new ViewFinderView(this), this);
    ((ViewGroup) findViewById(R.id.container)).addView(scannerView);
  }

  public final void startCamera() {
    scannerView.startCamera();
  }

  public final Boolean isStoragePermanentlyDenied(Activity context) {
    // True when camera permission is not granted. This method is called only after a refusal, and
    // there a false rationale result means the prompt will not appear again.
    boolean hasStoragePermission = ContextColorCompat.checkSelfPermission(context,
        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    boolean permanentlyDenied =
        hasStoragePermission && !PermissionUtils.shouldShowRequestPermissionRationale(context, Manifest.permission.CAMERA);
    return permanentlyDenied;
  }

  /**
   * 权限帮助对话框
   */
  public final void showSettingsDialog() {
    // The dialog cannot be cancelled by tapping outside it. Confirm opens this app's details page
    // in the system settings and closes the scanner. Cancel leaves the screen open without a
    // camera.
    new AlertDialog.Builder(this).setCancelable(false).setTitle(ColorResolver.getString(R.string.access_camera_title))
        .setMessage(ColorResolver.getString(R.string.access_camera_msg))
        .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            // If starting the settings page throws, the exception is printed and the scanner stays
            // open.
            try {
              startActivity(intent);
              finish();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }).setNegativeButton(getResources().getString(R.string.Cancel), null).show();
  }

  @Override public void onCreate(@Nullable2 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scanner);
    initView();
  }

  @Override public void onPause() {
    super.onPause();
    // Pending frame requests are dropped before the camera stops, so none runs against a stopped
    // camera.
    handler.removeCallbacksAndMessages(null);
    scannerView.stopCamera();
  }

  @Override public void onStart() {
    super.onStart();
    // Runs on every start, so permission is checked again after the user returns from the settings
    // page.
    requestCameraPermission();
  }

  @Override public void onResume() {
    super.onResume();
    // The camera stopped in onPause starts again here; asking here would repeat the request after
    // every permission prompt.
    if (PermissionRequester2.isGranted(this, Manifest.permission.CAMERA)) {
      startCamera();
    }
  }

  @Override public void onScanResult(ScanResult result) {
    Logger4.log("content:" + result.getContent() + ",format:" + result.getFormat().getName());
    String code = result.getContent();
    if (TextUtils.isEmpty(code)) {
      // An empty result asks for one more frame after 100 ms instead of stopping the scan.
      handler.postDelayed(new Runnable() {
        @Override public void run() {
          scannerView.getOneMoreFrame();
        }
      }, 100);
    } else {
      ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData clipData;
      // The scanned text serves as both the clip label and its content.
      clipData = ClipData.newPlainText(code, code);
      cm.setPrimaryClip(clipData);

      Toaster.show("复制到剪切板:" + code);

      if (code.startsWith("http")) {
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          Uri data = Uri.parse("exampleshop://web/?url=" + URLEncoder.encode(code, "UTF-8"));
          intent.setData(data);
          activity.startActivity(intent);
        } catch (UnsupportedEncodingException e) {
          Logger4.error("scannerActivity", "handleResult", e);
        }
      } else if (code.startsWith("exampleshop://")) {
        // App-scheme links are resolved and opened directly. Any other text is only copied to the
        // clipboard.
        RouteRegistry.resolvePath(code).open(this);
      }
    }
  }
}
