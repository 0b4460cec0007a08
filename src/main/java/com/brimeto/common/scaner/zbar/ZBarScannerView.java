/*
 * Shows the camera preview with the viewfinder on top and reads barcodes from it, one frame at a
 * time. startPreview needs both an open camera and a ready surface, so it runs from startCamera
 * and from surfaceCreated, and whichever comes second starts the preview. Each preview asks for a
 * single frame. onPreviewFrame decodes that frame. A found code goes to the ResultHandler and no
 * further frame is asked for; if nothing is found, the next frame is requested. surfaceDestroyed
 * releases the camera.
 */
package com.brimeto.common.scaner.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

import unnamed.ScanResult;

/**
 * The scanner's camera view: the camera preview with the viewfinder over it. Each preview frame is
 * read for a barcode (zxing decodes it: ZBar's native library is not in this build); a frame with a
 * code goes to the ResultHandler, one without asks for the next frame.
 */
public class ZBarScannerView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * Called once per decoded code. No frame is read after it, so the handler must call
     * getOneMoreFrame to go on scanning.
     */
    public interface ResultHandler {
        void onScanResult(ScanResult result);
    }

    private final ResultHandler resultHandler;
    private final SurfaceView preview;
    /**
     * One reader serves every frame; reset after each decode clears the state that decodeWithState
     * keeps between calls.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    /**
     * Set only by the surface callbacks; startPreview runs the preview only while this is true and
     * a camera is open.
     */
    private boolean surfaceReady;

    public ZBarScannerView(Context context, ViewFinderView viewFinder, ResultHandler resultHandler) {
        super(context);
        this.resultHandler = resultHandler;
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewFinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens the back camera; without a camera (or when another app holds it) nothing is shown. */
    public void startCamera() {
        // A second call while the camera is open does nothing, so the camera is never opened
        // twice.
        if (camera != null) {
            return;
        }
        // Camera.open throws a RuntimeException when the camera can't be had; camera stays null
        // and startPreview returns at once.
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        startPreview();
    }

    public void stopCamera() {
        if (camera == null) {
            return;
        }
        // Clearing the callback before stopping means no frame reaches onPreviewFrame once the
        // camera is released.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /** Reads the next preview frame once. */
    public void getOneMoreFrame() {
        if (camera != null) {
            // A one-shot callback delivers a single frame and then drops itself, so frames are
            // decoded one after another, never in parallel.
            camera.setOneShotPreviewCallback(this);
        }
    }

    private void startPreview() {
        // Example: startCamera runs before the surface exists, so this returns; surfaceCreated
        // later sets surfaceReady and calls it again, and the preview starts.
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
            getOneMoreFrame();
        } catch (IOException e) {
            // If the holder can't take the preview, the camera is released; startCamera has to be
            // called again to retry.
            stopCamera();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // After stopCamera, camera is null, so a frame that still arrives is dropped.
        if (data == null || camera == null) {
            return;
        }
        // The whole frame is read without cropping or mirroring; the first width*height bytes of
        // the default NV21 preview format are the luminance plane.
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            resultHandler.onScanResult(new ScanResult(result.getText(),
                    new ScanResult.Format(result.getBarcodeFormat().name())));
        } catch (NotFoundException e) {
            getOneMoreFrame();
        } finally {
            // Runs on both paths: after a found code and after a miss.
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // Once the surface is gone, the camera is closed. A new surfaceCreated alone does not
        // reopen it, because startPreview returns while camera is null; startCamera must be called
        // again.
        stopCamera();
    }
}
