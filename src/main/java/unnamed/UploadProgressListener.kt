package unnamed

/** The upload progress callback that MediaUploadRequest carries, under the name its callers import. */
typealias UploadProgressListener = ProgressListener3
