/*
 * Dialog shown inside CameraFragment's child fragment manager after camera permissions are
 * refused, offering a retry. The no button closes it. The yes button either re-runs
 * CameraFragment.requestCameraPermissions or sends the user to the app settings and re-requests on
 * return. It stays open until CameraFragment's grant path dismisses it or the user cancels.
 */
package com.brimeto.common.camera

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.lib.common.CommonResources
import com.fd.mod.camera.util.CameraUtils
import unnamed.FragmentCameraPermissionBinding
import unnamed.FixedWidthHelper
import unnamed.PermissionRequester2
import unnamed.ScreenUtils2
import unnamed.clipToRoundRect

/**
 * 权限申请弹窗
 */
class CameraPermissionDialog : DialogFragment() {
    companion object {
        const val REQUEST_PERMISSION = 101

        const val DIALOG_TAG = "com.brimeto.common.camera.CameraPermissionDialog"

        fun showIfAbsent(fm: FragmentManager) {
            try {
                val dialog = fm.findFragmentByTag(DIALOG_TAG)
                // The tag lookup keeps a second dialog from stacking when permissions are refused
                // repeatedly.
                if (dialog is CameraPermissionDialog) {
                    return
                }
                CameraPermissionDialog().run {
                    show(fm, DIALOG_TAG)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun dismissIfShowing(fm: FragmentManager) {
            try {
                (fm.findFragmentByTag(DIALOG_TAG) as? CameraPermissionDialog)?.run {
                    // Allowing state loss lets the dismiss run even after the host has saved its
                    // state.
                    dismissAllowingStateLoss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private lateinit var binding: FragmentCameraPermissionBinding

    private fun onCancelClick(view: View) {
        this.dismissAllowingStateLoss()
    }

    private fun onGrantClick(view: View) {
        // If CAMERA is already granted, the refusal came from another permission in the requested
        // list, so the request is simply repeated; otherwise the app settings screen is opened.
        if (PermissionRequester2.isGranted(requireActivity(), Manifest.permission.CAMERA)) {
            (parentFragment as? CameraFragment)?.requestCameraPermissions()
        } else {
            CameraUtils.openAppSettings(this, REQUEST_PERMISSION)
        }
    }

    private fun setupViews() {
        binding.root.clipToRoundRect(8f)
        binding.noButton.setOnClickListener(::onCancelClick)
        binding.yesButton.setOnClickListener(::onGrantClick)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.run {
            // The window is 80% of the screen width, for example 864 px on a 1080 px screen,
            // before FixedWidthHelper receives the params.
            val width = (ScreenUtils2.screenWidth() * 0.8f).toInt()
            val layoutParams = attributes
            layoutParams.width = width
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            FixedWidthHelper.applyWidth(context, layoutParams)
            attributes = layoutParams
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PERMISSION -> {
                (parentFragment as? CameraFragment)?.requestCameraPermissions()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, CommonResources.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned here and first used by setupViews in onViewCreated, which relies on
        // this order.
        binding = FragmentCameraPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
