package unnamed;

import android.content.Context;

import com.brimeto.common.camera.CameraFragment;

public class CameraOpenAction extends BaseAction {

    public CameraOpenAction(Context context) {
        super(context);
    }

    @Override
    public void openCamera() {
        // Shows CameraFragment with the context and callback inherited from BaseAction.
        CameraFragment.attach(context, callback);
    }
}
