package unnamed;

/**
 * Makes the camera actions of a page: the capture (photo or video, CameraCaptureActivity), the plain camera page,
 * and the live photo. image() and the other short forms are the capture, as the pages call it.
 */
public interface CameraActionFactory<A extends BaseAction> {

    A createCapture();

    A createDefault();

    A createLivePhoto();

    default A image() {
        return createCapture();
    }

    default A captureImage() {
        return createCapture();
    }

    default A imageCapture() {
        return createCapture();
    }

    default A camera() {
        return createCapture();
    }

    default A build() {
        return createCapture();
    }

    default A createAction() {
        return createCapture();
    }
}
