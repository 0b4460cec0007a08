/*
 * Holds one media item's metadata as plain fields, each with a getter and a setter, and lets the
 * item cross between screens as a Parcel. writeToParcel and the Parcel constructor must handle the
 * twelve fields in exactly the same order and with the same types. CREATOR is what Android uses to
 * rebuild the object from that stream.
 */
package com.brimeto.common.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo or video picked from the album or taken with the camera: its path, type and size, and
 * for a live photo the video beside the still image.
 */
public class AlbumFile implements Parcelable {

    /** mediaType of a photo. */
    public static final int TYPE_IMAGE = 0;
    /** mediaType of a video. */
    public static final int TYPE_VIDEO = 1;

    private String path;
    private String bucketName;
    private String mimeType;
    private long addDate;
    /**
     * Compared with TYPE_IMAGE and TYPE_VIDEO; a new AlbumFile starts at 0, which is TYPE_IMAGE.
     */
    private int mediaType;
    private long size;
    private long duration;
    private int width;
    private int height;
    private boolean livePhoto;
    private String videoPath;
    private String originalUri;

    /**
     * Every field starts as null, 0 or false until the setters fill it.
     */
    public AlbumFile() {
    }

    /**
     * Reads in the same order the fields were written; any mismatch shifts every later field.
     */
    protected AlbumFile(Parcel in) {
        path = in.readString();
        bucketName = in.readString();
        mimeType = in.readString();
        addDate = in.readLong();
        mediaType = in.readInt();
        size = in.readLong();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        // A byte carries the boolean: any non-zero value reads as true.
        livePhoto = in.readByte() != 0;
        videoPath = in.readString();
        originalUri = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; Parcel.writeString records a null and readString gives it back.
        dest.writeString(path);
        dest.writeString(bucketName);
        dest.writeString(mimeType);
        dest.writeLong(addDate);
        dest.writeInt(mediaType);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        // Written as 1 or 0 because the reader expects a single byte here.
        dest.writeByte((byte) (livePhoto ? 1 : 0));
        dest.writeString(videoPath);
        dest.writeString(originalUri);
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    /**
     * It must be public, static and named CREATOR for Android to unparcel the class.
     */
    public static final Creator<AlbumFile> CREATOR = new Creator<AlbumFile>() {
        @Override
        public AlbumFile createFromParcel(Parcel in) {
            return new AlbumFile(in);
        }

        @Override
        public AlbumFile[] newArray(int size) {
            // Used when an array of AlbumFile is unparcelled; its slots start as null.
            return new AlbumFile[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getAddDate() {
        return addDate;
    }

    public void setAddDate(long addDate) {
        this.addDate = addDate;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isLivePhoto() {
        return livePhoto;
    }

    public void setLivePhoto(boolean livePhoto) {
        this.livePhoto = livePhoto;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getOriginalUri() {
        return originalUri;
    }

    public void setOriginalUri(String originalUri) {
        this.originalUri = originalUri;
    }
}
