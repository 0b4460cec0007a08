/*
 * A Writer that sends text to the Android debug log under a fixed tag, one entry per line.
 * Characters collect in a buffer until a newline arrives, and flush or close logs any partial
 * line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final String tag;
    public StringBuilder buffer = new StringBuilder(128);

    public LogWriter(String tag) {
        this.tag = tag;
    }

    public final void flushBuffer() {
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        // each completed line is logged separately
        for (int i = 0; i < len; i++) {
            char ch = cbuf[off + i];
            // The newline itself is never logged. An empty line logs nothing, because flushBuffer
            // skips an empty buffer.
            if (ch == '\n') {
                flushBuffer();
            } else {
                buffer.append(ch);
            }
        }
    }

}
