/*
 * Immutable-annotated picture record read from a length-prefixed binary block. parse reads the
 * fields in a fixed order and builds the instance. c passes the image bytes and picture type to
 * builder.L. equals, hashCode and toString work on the stored fields.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Picture metadata.
 */
@Immutable3
public final class PictureFrame implements androidx.media3.common.i.a {

    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int colorCount;
    public final byte[] pictureData;

    public PictureFrame(
            int pictureType,
            String mimeType,
            String description,
            int width,
            int height,
            int colorDepth,
            int colorCount,
            byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    public static PictureFrame parse(ByteArrayReader data) {
        // The field order is fixed: type, mime length and ASCII mime, description length and text,
        // width, height, color depth, color count, then data length and data. Reading out of order
        // shifts every later field.
        int pictureType = data.readInt();
        String mimeType =
                MimeTypeUtils.normalizeMimeType(data.readString(data.readInt(), StandardCharsets.US_ASCII));
        // The description is read without an explicit charset, unlike the mime type.
        String description = data.readString(data.readInt());
        int width = data.readInt();
        int height = data.readInt();
        int colorDepth = data.readInt();
        int colorCount = data.readInt();
        int pictureDataLength = data.readInt();
        // A negative length read here makes the array allocation throw NegativeArraySizeException.
        byte[] pictureData = new byte[pictureDataLength];
        data.readBytes(pictureData, 0, pictureDataLength);
        return new PictureFrame(
                pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }

    @Override
    public void c(androidx.media3.common.h.b builder) {
        builder.L(pictureData, pictureType);
    }

    @Override
    public boolean equals(@Nullable2 Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PictureFrame other = (PictureFrame) obj;
        // mimeType and description must be non-null, or equals and hashCode throw
        // NullPointerException. Picture bytes are compared by content.
        return pictureType == other.pictureType
                && mimeType.equals(other.mimeType)
                && description.equals(other.description)
                && width == other.width
                && height == other.height
                && colorDepth == other.colorDepth
                && colorCount == other.colorCount
                && Arrays.equals(pictureData, other.pictureData);
    }

    @Override
    public int hashCode() {
        // Combines every field that equals compares, using the usual 31 multiplier, so equal
        // frames get equal hashes.
        int result = 17;
        result = 31 * result + pictureType;
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + colorDepth;
        result = 31 * result + colorCount;
        result = 31 * result + Arrays.hashCode(pictureData);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the mime type and the description, leaving out the dimensions and the data.
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }

}
