package unnamed;


import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.util.ParsableByteArray;
import java.io.IOException;

/** Utilities for sniffing ISO base media files. */
public final class Mp4Utils {
    /**
     * Checks whether the input starts with an 'ftyp' atom whose major brand is 'heic'. If
     * {@code ensureHasFtypAtom} is set, the following top-level atoms are scanned as well and
     * the check only passes once an 'mpvd' atom is found.
     */
    public static boolean isFastStartMp4(ExtractorInput input, boolean ensureHasFtypAtom)
            throws IOException {
        // Sixteen bytes are enough for an 8-byte header plus an optional 64-bit size.
        ParsableByteArray scratch = new ParsableByteArray(16);
        boolean isFirstAtom = true;
        while (true) {
            scratch.reset(8);
            if (!input.peekFully(scratch.getData(), 0, 8, true)) {
                return false; // Reached end of input.
            }

            long atomSize = scratch.readUnsignedInt();
            int atomType = scratch.readInt();
            int headerSize = 8;
            if (atomSize == 1L) {
                // A size of 1 means a 64-bit size follows the type.
                if (!input.peekFully(scratch.getData(), 8, 8, true)) {
                    return false;
                }
                atomSize = scratch.readUnsignedLongToLong();
                headerSize = 16;
            }

            // A size of 0 is also below the header size, so an atom that runs to the end of the
            // input fails the check.
            if (atomSize < headerSize) {
                return false;
            }
            int atomDataSize = (int) (atomSize - headerSize);
            if (isFirstAtom) {
                // An ftyp atom needs at least 8 data bytes to hold the major brand and the minor
                // version.
                if (atomType == 1718909296 /* 'ftyp' */ && atomDataSize >= 8) {
                    scratch.reset(4);
                    input.peekFully(scratch.getData(), 0, 4);
                    if (scratch.readInt() != 1751476579 /* 'heic' */) {
                        return false;
                    }
                    // Without ensureHasFtypAtom, a matching brand in the first atom is enough to
                    // pass.
                    if (!ensureHasFtypAtom) {
                        return true;
                    }
                    // The 4 brand bytes have already been peeked. For example, 16 data bytes means
                    // advancing by 12.
                    atomDataSize -= 4;
                    input.advancePeekPosition(atomDataSize);
                    isFirstAtom = false;
                    continue;
                }
                return false;
            }
            if (atomType == 1836086884 /* 'mpvd' */) {
                return true;
            }
            // An atom with only a header needs no skip, because the next header follows directly.
            if (atomDataSize != 0) {
                input.advancePeekPosition(atomDataSize);
            }
        }
    }
}
