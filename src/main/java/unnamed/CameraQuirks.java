/*
 * Builds the list of quirks that apply to one camera. createQuirks gets the shared quirks object
 * from the QuirkProvider singleton. For each known quirk type, it passes the type's class and the
 * boolean from that type's own static method into a call on that object. A new instance of the
 * quirk is appended only when that call returns true. The filled list is wrapped in a
 * CameraInfoSource, logged under TAG through Logger8, and returned; each call starts from a new,
 * empty list.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureNoResponseQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk;
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.FlashTooSlowQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFlashNotFireQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk;
import androidx.camera.camera2.internal.compat.quirk.IncorrectCaptureStateQuirk;
import androidx.camera.camera2.internal.compat.quirk.JpegCaptureDownsizingQuirk;
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk;
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraOutputConfigNullPointerQuirk;
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraSurfaceCleanupQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.internal.compat.quirk.TemporalNoiseQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk;

import java.util.ArrayList;
import java.util.List;

public class CameraQuirks {
    /**
     * Log tag passed to Logger8 when the collected quirks are reported. It is public, so other
     * classes can log under the same tag.
     */
    public static final String TAG = "CameraQuirks";

    /**
     * Collects the quirks that are enabled for a camera.
     *
     * @param cameraId      the camera id; not used while collecting.
     * @param cameraInfo    the camera info the device specific quirks are checked against.
     * @return the collected quirks.
     */
    public static CameraInfoSource createQuirks(String cameraId,
            CameraInfoProvider cameraInfo) {

        // Fetched once and reused by every check below, so all quirks for this camera are judged
        // against the same object.
        androidx.camera.core.impl.y quirks = QuirkProvider.getInstance().getQuirks();

        // Entries keep the order of the blocks below, so a new quirk's position in the result
        // depends on where its block is placed. If no check passes, the list stays empty and an
        // empty CameraInfoSource is still returned.
        List<CameraQuirk> itemQuirks = new ArrayList<>();

        // Every block follows this pattern. The quirk's static method is an argument, so Java
        // evaluates it before the call on quirks, on every invocation, whatever that call then
        // returns. This quirk, CamcorderProfileResolutionQuirk and
        // TorchFlashRequiredFor3aUpdateQuirk are the only three that also receive cameraInfo in
        // their constructor.
        if (quirks.d(AeFpsRangeLegacyQuirk.class,
                AeFpsRangeLegacyQuirk.h(cameraInfo))) {
            itemQuirks.add(new AeFpsRangeLegacyQuirk(cameraInfo));
        }

        // Like most quirks here, this one is created with no arguments; cameraInfo reaches only
        // its static method.
        if (quirks.d(AspectRatioLegacyApi21Quirk.class,
                AspectRatioLegacyApi21Quirk.h(cameraInfo))) {
            itemQuirks.add(new AspectRatioLegacyApi21Quirk());
        }

        if (quirks.d(JpegHalCorruptImageQuirk.class,
                JpegHalCorruptImageQuirk.g(cameraInfo))) {
            itemQuirks.add(new JpegHalCorruptImageQuirk());
        }

        if (quirks.d(JpegCaptureDownsizingQuirk.class,
                JpegCaptureDownsizingQuirk.g(cameraInfo))) {
            itemQuirks.add(new JpegCaptureDownsizingQuirk());
        }

        // The instance keeps a reference to the same cameraInfo that its static method was given.
        if (quirks.d(CamcorderProfileResolutionQuirk.class,
                CamcorderProfileResolutionQuirk.h(cameraInfo))) {
            itemQuirks.add(new CamcorderProfileResolutionQuirk(cameraInfo));
        }

        if (quirks.d(CaptureNoResponseQuirk.class, CaptureNoResponseQuirk.g(cameraInfo))) {
            itemQuirks.add(new CaptureNoResponseQuirk());
        }

        if (quirks.d(LegacyCameraOutputConfigNullPointerQuirk.class,
                LegacyCameraOutputConfigNullPointerQuirk.g(cameraInfo))) {
            itemQuirks.add(new LegacyCameraOutputConfigNullPointerQuirk());
        }

        if (quirks.d(LegacyCameraSurfaceCleanupQuirk.class,
                LegacyCameraSurfaceCleanupQuirk.h(cameraInfo))) {
            itemQuirks.add(new LegacyCameraSurfaceCleanupQuirk());
        }

        if (quirks.d(ImageCaptureWashedOutImageQuirk.class,
                ImageCaptureWashedOutImageQuirk.g(cameraInfo))) {
            itemQuirks.add(new ImageCaptureWashedOutImageQuirk());
        }

        if (quirks.d(CameraNoResponseWhenEnablingFlashQuirk.class,
                CameraNoResponseWhenEnablingFlashQuirk.g(cameraInfo))) {
            itemQuirks.add(new CameraNoResponseWhenEnablingFlashQuirk());
        }

        // The static method called differs from class to class (g, h, l, m, n or i), so a new
        // block must call the one its own quirk class declares.
        if (quirks.d(YuvImageOnePixelShiftQuirk.class,
                YuvImageOnePixelShiftQuirk.m(cameraInfo))) {
            itemQuirks.add(new YuvImageOnePixelShiftQuirk());
        }

        if (quirks.d(FlashTooSlowQuirk.class, FlashTooSlowQuirk.h(cameraInfo))) {
            itemQuirks.add(new FlashTooSlowQuirk());
        }

        if (quirks.d(AfRegionFlipHorizontallyQuirk.class,
                AfRegionFlipHorizontallyQuirk.g(cameraInfo))) {
            itemQuirks.add(new AfRegionFlipHorizontallyQuirk());
        }

        if (quirks.d(ConfigureSurfaceToSecondarySessionFailQuirk.class,
                ConfigureSurfaceToSecondarySessionFailQuirk.g(cameraInfo))) {
            itemQuirks.add(new ConfigureSurfaceToSecondarySessionFailQuirk());
        }

        if (quirks.d(PreviewOrientationIncorrectQuirk.class,
                PreviewOrientationIncorrectQuirk.g(cameraInfo))) {
            itemQuirks.add(new PreviewOrientationIncorrectQuirk());
        }

        if (quirks.d(CaptureSessionStuckQuirk.class, CaptureSessionStuckQuirk.g(cameraInfo))) {
            itemQuirks.add(new CaptureSessionStuckQuirk());
        }

        if (quirks.d(ImageCaptureFlashNotFireQuirk.class,
                ImageCaptureFlashNotFireQuirk.g(cameraInfo))) {
            itemQuirks.add(new ImageCaptureFlashNotFireQuirk());
        }

        if (quirks.d(ImageCaptureWithFlashUnderexposureQuirk.class,
                ImageCaptureWithFlashUnderexposureQuirk.g(cameraInfo))) {
            itemQuirks.add(new ImageCaptureWithFlashUnderexposureQuirk());
        }

        if (quirks.d(ImageCaptureFailWithAutoFlashQuirk.class,
                ImageCaptureFailWithAutoFlashQuirk.g(cameraInfo))) {
            itemQuirks.add(new ImageCaptureFailWithAutoFlashQuirk());
        }

        if (quirks.d(IncorrectCaptureStateQuirk.class, IncorrectCaptureStateQuirk.g(cameraInfo))) {
            itemQuirks.add(new IncorrectCaptureStateQuirk());
        }

        // cameraInfo goes both to the static method and to the constructor, as with the first
        // block.
        if (quirks.d(TorchFlashRequiredFor3aUpdateQuirk.class,
                TorchFlashRequiredFor3aUpdateQuirk.l(cameraInfo))) {
            itemQuirks.add(new TorchFlashRequiredFor3aUpdateQuirk(cameraInfo));
        }

        // The static method takes no argument, so cameraInfo cannot reach it. The same holds for
        // the PreviewDelayWhenVideoCaptureIsBound, ImageCaptureFailedWhenVideoCaptureIsBound,
        // ImageCaptureFailedForVideoSnapshot and
        // AbnormalStreamWhenImageAnalysisBindWithTemplateRecord blocks, five in all.
        if (quirks.d(PreviewStretchWhenVideoCaptureIsBoundQuirk.class,
                PreviewStretchWhenVideoCaptureIsBoundQuirk.m())) {
            itemQuirks.add(new PreviewStretchWhenVideoCaptureIsBoundQuirk());
        }

        if (quirks.d(PreviewDelayWhenVideoCaptureIsBoundQuirk.class,
                PreviewDelayWhenVideoCaptureIsBoundQuirk.g())) {
            itemQuirks.add(new PreviewDelayWhenVideoCaptureIsBoundQuirk());
        }

        if (quirks.d(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.class,
                ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.n())) {
            itemQuirks.add(new ImageCaptureFailedWhenVideoCaptureIsBoundQuirk());
        }

        // This block goes back to passing cameraInfo to the static method, like most blocks above
        // it.
        if (quirks.d(TemporalNoiseQuirk.class, TemporalNoiseQuirk.h(cameraInfo))) {
            itemQuirks.add(new TemporalNoiseQuirk());
        }

        if (quirks.d(ImageCaptureFailedForVideoSnapshotQuirk.class,
                ImageCaptureFailedForVideoSnapshotQuirk.i())) {
            itemQuirks.add(new ImageCaptureFailedForVideoSnapshotQuirk());
        }

        if (quirks.d(CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk.class,
                CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk.g(
                        cameraInfo))) {
            itemQuirks.add(new CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk());
        }

        if (quirks.d(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.class,
                AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.h())) {
            itemQuirks.add(new AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk());
        }

        // The list is wrapped only after every block has run, so the wrapper sees the complete set
        // in block order.
        CameraInfoSource cq = new CameraInfoSource(itemQuirks);

        // The message is concatenated before debug is called, so describe runs on every call,
        // whatever Logger8 then does with the string.
        Logger8.debug(TAG,
                "camera2 CameraQuirks = " + CameraInfoSource.describe(cq));

        return cq;
    }
}
