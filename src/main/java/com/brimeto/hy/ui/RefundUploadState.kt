/*
 * Holds either an upload result or a failure; the shown flag is declared in the body, so it stays
 * out of equals and copy and only marks an instance already handled.
 */
package com.brimeto.hy.ui

import com.fd.mod.refund.model.RefundCameraResult
import unnamed.RequestResult

sealed interface RefundUploadState {
    data class Data(val data: RefundCameraResult): RefundUploadState {
        internal var shown = false
    }

    data class Error(val result: RequestResult, val error: Any? = null): RefundUploadState {
        internal var shown = false
    }
}
