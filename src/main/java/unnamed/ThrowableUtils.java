/*
 * Builds stack trace text for a throwable and its chain of causes. The deepest cause is printed
 * first, followed by each wrapper marked "Caused by:". getFullStackTrace gathers the chain and
 * stops at a repeated throwable. It uses getStackTraceLines to take each throwable's own "at"
 * lines, and removeCommonFrames to drop the frames a cause shares at its tail with the throwable
 * that wraps it.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 异常工具类
 */
public class ThrowableUtils {

    /**
     * Also used as the StringTokenizer delimiter set, so with "\r\n" either character splits lines
     * and empty tokens are skipped.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public ThrowableUtils() {
        // The constructor always throws, so only the static methods can be used.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * the stack information of throwable with "caused by" .
     * 获取完整的堆栈信息
     *
     * @param throwable the throwable
     * @return the stack information of throwable with "caused by".
     */
    public static String getFullStackTrace(Throwable throwable) {
        List<Throwable> throwableList = new ArrayList<>();
        // contains stops the walk at the first throwable already seen, so a cycle of causes ends
        // instead of looping.
        while (throwable != null && !throwableList.contains(throwable)) {
            throwableList.add(throwable);
            throwable = throwable.getCause();
        }
        int index = throwableList.size();
        List<String> framesCaused = null;
        // Starts with the deepest cause, the last element; throwable must be non-null, or the list
        // stays empty and get(-1) throws IndexOutOfBoundsException.
        List<String> frames = getStackTraceLines(throwableList.get(index - 1));
        final List<String> dejaVu = new ArrayList<>();
        while (--index >= 0) {
            if (index != 0) {
                // Trims the current throwable's frames against its wrapper, the previous element,
                // before they are printed.
                framesCaused = getStackTraceLines(throwableList.get(index - 1));
                removeCommonFrames(frames, framesCaused);
            } else {
                framesCaused = frames;
            }
            // Only the deepest cause goes without a prefix, so the outermost throwable is printed
            // last.
            if (index == throwableList.size() - 1) {
                dejaVu.add(throwableList.get(index).toString());
            } else {
                dejaVu.add(" Caused by: " + throwableList.get(index).toString());
            }
            dejaVu.addAll(frames);
            // The wrapper frames fetched this round are trimmed and printed next round; at index 0
            // the outermost frames are printed untrimmed.
            frames = framesCaused;
        }
        StringBuilder builder = new StringBuilder();
        for (String s : dejaVu) {
            builder.append(s).append(LINE_SEPARATOR);
        }
        return builder.toString();
    }

    /**
     * 获取堆栈行
     *
     * @param throwable the throwable
     * @return the stack info of throwable
     */
    public static List<String> getStackTraceLines(final Throwable throwable) {
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw, true));
        String stackTrace = sw.toString();
        StringTokenizer stringToken = new StringTokenizer(stackTrace, LINE_SEPARATOR);
        List<String> list = new ArrayList<>();
        boolean willAdd = false;
        while (stringToken.hasMoreTokens()) {
            String nextToke = stringToken.nextToken();
            // A line counts as a frame when the text before its first "at" is only whitespace; a
            // header line such as "java.lang.IllegalStateException" fails this test.
            int at = nextToke.indexOf("at");
            if (at != -1 && nextToke.substring(0, at).trim().isEmpty()) {
                willAdd = true;
                list.add(nextToke);
            } else if (willAdd) {
                // Only the first run of frame lines is kept; the next non-frame line, such as a
                // "Caused by" header or "... n more", ends the scan.
                break;
            }
        }
        return list;
    }

    /**
     * 移除存在的堆栈
     *
     * @param causedFrames the frames of caused throwable
     * @param wrapperFrames the frames of wrapper throwable
     */
    public static void removeCommonFrames(
            final List<String> causedFrames, final List<String> wrapperFrames) {
        int causedFrameIndex = causedFrames.size() - 1;
        int wrapperFrameIndex = wrapperFrames.size() - 1;
        // Both lists are compared from their ends in step, and a mismatch does not stop the walk;
        // matches are removed only from causedFrames, so [a, x, m] against [b, m] becomes [a, x].
        while (causedFrameIndex >= 0 && wrapperFrameIndex >= 0) {
            // Remove the frame from the caused trace if it is the same as in the wrapper trace
            final String causedFrame = causedFrames.get(causedFrameIndex);
            final String wrapperFrame = wrapperFrames.get(wrapperFrameIndex);
            if (causedFrame.equals(wrapperFrame)) {
                causedFrames.remove(causedFrameIndex);
            }
            causedFrameIndex--;
            wrapperFrameIndex--;
        }
    }
}
