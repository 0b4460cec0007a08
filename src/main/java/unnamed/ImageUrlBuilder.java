/*
 * Builds a resized image URL from a source URL. The host is replaced with a fixed authority, and
 * only the scheme and path are kept, so any query or fragment is dropped. An existing underscore
 * size suffix after the file name is stripped. Then a suffix built from width, height, quality,
 * frame rate, profile and extension is appended. Setters return this so calls can be chained, and
 * unset fields stay at 0 or null.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUrlBuilder {
    /**
     * Group 1 runs up to a file extension and group 2 is an underscore suffix with its own
     * extension, so ".../a.jpg_100x100.webp" gives group 1 ".../a.jpg".
     */
    public static final String FILE_NAME_PATTERN = "(^.+\\.\\w+)(_.+\\.\\w+)";

    public Pattern pattern = Pattern.compile(FILE_NAME_PATTERN);
    public String sourceUrl;
    public int width;
    public int height;
    public int quality;
    public String extension;
    public String profile;
    public int frameRate;
    public String mode;

    public static ImageUrlBuilder of(String sourceUrl) {
        return new ImageUrlBuilder(sourceUrl);
    }

    public ImageUrlBuilder(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String build() {
        //change domain
        Uri uri = Uri.parse(sourceUrl);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(uri.getScheme()).authority("static-images.example").path(uri.getPath());
        // The rebuilt string has no query or fragment, so those never reach the pattern or the
        // result.
        String sourceUrl = builder.build().toString();
        Matcher matcher = pattern.matcher(sourceUrl);
        String imageUrl;
        // matches needs the whole URL to fit the pattern. On no match the URL is kept as is, so
        // ".../a.jpg" with width 200 and extension "webp" gives ".../a.jpg_200.webp".
        if (matcher.matches()) {
            final String filename = matcher.group(1).trim();
            imageUrl = filename;
        } else {
            imageUrl = sourceUrl;
        }
        StringBuilder sb = new StringBuilder(imageUrl);
        // Width is always appended. Height is appended only when it is above 0, so an unset height
        // leaves it out. Width 200, height 300, quality 90 and extension "webp" give
        // "_200x300q90.webp".
        sb.append("_").append(width);
        if (height > 0) {
            sb.append("x").append(height);
        }
        // Quality, frame rate and profile follow in this fixed order, each only when set (a
        // positive int or a non-empty profile); frame rate 30 and profile "hd" add "f30phd".
        if (quality > 0) {
            sb.append("q").append(quality);
        }
        if (frameRate > 0) {
            sb.append("f").append(frameRate);
        }
        if (!TextUtils.isEmpty(profile)) {
            sb.append("p").append(profile);
        }

        sb.append(".").append(extension);
        return sb.toString();
    }

    public ImageUrlBuilder crop() {
        this.mode = "c";
        return this;
    }


    public ImageUrlBuilder setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public ImageUrlBuilder setExtension(final String extension) {
        this.extension = extension;
        return this;
    }

    public ImageUrlBuilder setHeight(final int height) {
        this.height = height;
        return this;
    }

    public ImageUrlBuilder setProfile(final String profile) {
        this.profile = profile;
        return this;
    }

    public ImageUrlBuilder setQuality(final int quality) {
        this.quality = quality;
        return this;
    }

    public ImageUrlBuilder setWidth(final int width) {
        this.width = width;
        return this;
    }
}
