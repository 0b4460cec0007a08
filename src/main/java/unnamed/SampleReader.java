/*
 * Declares a reader that takes sample data from a ParsableByteArray, can be reset, and receives
 * its timing, component factory and id generator through handleSample. ExtractorFactory builds
 * readers for a TrackInfo. TrackInfo carries a track's id, type, language, bytes and RawData
 * entries. IdGenerator hands out numeric and string ids.
 */
package unnamed;


import com.google.firebase.components.ComponentFactory;
import androidx.media3.common.util.ParsableByteArray;
import android.util.SparseArray;

import androidx.media3.common.ParserException;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Collections;
import java.util.List;

@Immutable3
public interface SampleReader {
    /**
     * Powers of two, so they can be combined; for example, FLAG_FIRST | FLAG_THIRD is 5.
     */
    public static final int FLAG_FIRST = 1;
    public static final int FLAG_SECOND = 2;
    public static final int FLAG_THIRD = 4;

    /**
     * Source retention keeps this marker out of compiled classes; it only documents int uses.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.TYPE_USE})
    public @interface Flags {
    }

    public interface ExtractorFactory {
        @Nullable2
        SampleReader createExtractor(int i11, TrackInfo trackInfo);

        SparseArray<SampleReader> createExtractors();
    }

    public static final class IdGenerator {
        public static final int UNSET_ID = Integer.MIN_VALUE;
        public int currentId;
        public String currentIdString;
        public final int firstId;
        public final String prefix;
        public final int step;

        public IdGenerator(int i11, int i12) {
            this(Integer.MIN_VALUE, i11, i12);
        }

        public void generateNewId() {
            int i11 = this.currentId;
            // Example: with prefix "3/", first 1 and step 10, the first call gives 1 and "3/1",
            // and the next gives 11 and "3/11".
            this.currentId = i11 == Integer.MIN_VALUE ? this.firstId : i11 + this.step;
            this.currentIdString = this.prefix + this.currentId;
        }

        public final void checkIdGenerated() {
            if (this.currentId == Integer.MIN_VALUE) {
                // Getting an id before generateNewId has run fails through
                // Preconditions4.failIllegalState.
                Preconditions4.failIllegalState("generateNewId() must be called before retrieving ids.");
            }
        }

        public String getIdString() {
            checkIdGenerated();
            return this.currentIdString;
        }

        public int getId() {
            checkIdGenerated();
            return this.currentId;
        }

        public IdGenerator(int i11, int i12, int i13) {
            // Integer.MIN_VALUE means no prefix, giving ids like "1"; any other value adds
            // "value/" in front.
            this.prefix = i11 != Integer.MIN_VALUE ? i11 + "/" : "";
            this.firstId = i12;
            this.step = i13;
            this.currentId = Integer.MIN_VALUE;
            this.currentIdString = "";
        }
    }

    public static final class RawData {
        public final byte[] payload;
        public final int index;
        public final String key;

        public RawData(String str, int i11, byte[] bArr) {
            this.key = str;
            this.index = i11;
            this.payload = bArr;
        }
    }

    public static final class TrackInfo {

        @Documented
        @Retention(RetentionPolicy.SOURCE)
        @Target({ElementType.TYPE_USE})
        public @interface ElementMarker {
        }
        public static final int TYPE_NONE = 0;
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        public static final int TYPE_THREE = 3;

        public final int getCodecFlags() {
            int i11 = this.trackType;
            // Type 2 yields 2048, type 3 yields 512, and every other type yields 0.
            if (i11 != TYPE_TWO) {
                return i11 != 3 ? 0 : 512;
            }
            return 2048;
        }

        @Nullable2
        public final String language;
        public final byte[] data;
        public final List<RawData> entries;
        public final int trackId;
        public final int trackType;

        public TrackInfo(int i11, @Nullable2 String str, int i12, @Nullable2 List<RawData> list, byte[] bArr) {
            this.trackId = i11;
            this.language = str;
            this.trackType = i12;
            // A null list becomes an empty list; otherwise callers get a read-only view of the
            // list passed in.
            this.entries = list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
            this.data = bArr;
        }
    }

    void handleSample(TimestampSource timestampSource, ComponentFactory componentFactory, IdGenerator idGenerator);

    /**
     * Throws ParserException for data it cannot parse.
     */
    void readSample(ParsableByteArray parsableByteArray, int i11) throws ParserException;

    void reset();
}
