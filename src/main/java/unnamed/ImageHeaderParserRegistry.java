/*
 * Collects image header parsers in insertion order. Adding and fetching synchronize on the
 * registry, but getParsers returns the live list, not a copy.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {

  public final List<ImageHeaderParser> parsers = new ArrayList<>();

  public synchronized void addParser(@NonNull ImageHeaderParser parser) {
    parsers.add(parser);
  }

  @NonNull
  public synchronized List<ImageHeaderParser> getParsers() {
    return parsers;
  }
}
