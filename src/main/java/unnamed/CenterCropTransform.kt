package unnamed

/** Glide's centre-crop transformation (AlbumViewHolder's covers). */
typealias CenterCropTransform = com.bumptech.glide.load.resource.bitmap.CenterCrop
