/*
 * Shows a screen asking the user to grant camera access in system settings. The no button finishes
 * the host activity. The yes button opens the app settings through CameraUtils with
 * CAMERA_REQUEST_CODE. When a result with that code comes back, a CameraProcessActivity host is
 * asked to request the camera permission again. The binding is created in onCreateView, which must
 * run before onViewCreated wires the buttons.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fd.mod.camera.activity.CameraProcessActivity
import com.fd.mod.camera.util.CameraUtils

class CameraPermissionFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCameraPermissionBinding

    companion object {
        const val TAG = "CameraPermissionFragment"
        const val CAMERA_REQUEST_CODE = 101
    }

    private fun setupClickListeners() {
        binding.noButton.setOnClickListener {
            requireActivity().finish()
        }
        binding.yesButton.setOnClickListener {
            CameraUtils.openAppSettings(this@CameraPermissionFragment, CAMERA_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored, so any return with this request code triggers a new
        // permission request, whatever the user did in settings.
        if (requestCode == CAMERA_REQUEST_CODE) {
            val activity = requireActivity()
            // Any other host activity gets no follow-up.
            if (activity is CameraProcessActivity) {
                activity.requestCameraPermission()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCameraPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because binding exists only after onCreateView.
        setupClickListeners()
    }

}
