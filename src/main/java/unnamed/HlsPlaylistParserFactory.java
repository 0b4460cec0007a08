/*
 * Hands out a new HlsPlaylistParser on every call and keeps no state of its own.
 */
package unnamed;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

/** A default {@link PlaylistParserFactory} for HLS. */
@Immutable3
public final class HlsPlaylistParserFactory implements PlaylistParserFactory {

  @Override
  public ParsingLoadable.Parser<SectionData> createPlaylistParser() {
    return new HlsPlaylistParser();
  }

  @Override
  public ParsingLoadable.Parser<SectionData> createPlaylistParser(
      HlsMultivariantPlaylist playlistTracker,
      @Nullable2 HlsMediaPlaylist previousPlaylist) {
    // Passes the multivariant playlist and the possibly null previous media playlist straight to
    // the parser.
    return new HlsPlaylistParser(playlistTracker, previousPlaylist);
  }
}
