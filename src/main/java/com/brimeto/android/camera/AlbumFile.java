package com.brimeto.android.camera;

/** An album file under the name that the review pages use: the camera's AlbumFile. */
public class AlbumFile extends com.brimeto.common.camera.AlbumFile {
}
