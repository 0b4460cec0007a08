/*
 * JSON format built on the platform's android.util JsonReader and JsonWriter, usable only from
 * Honeycomb on. Every parser and generator factory method ends in the Reader or Writer overload,
 * which wraps the stream in the platform class; byte-stream variants first wrap the stream in an
 * InputStreamReader or OutputStreamWriter. One shared instance is created lazily through the
 * nested holder class.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonWriter;

import com.google.api.client.extensions.android.json.AndroidJsonGenerator;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.Charset;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@Beta2
public class AndroidJsonFactory extends BaseFormat {

    @SuppressWarnings("deprecation")
    public AndroidJsonFactory() {
        // Checks the device SDK level against Honeycomb before any platform JSON class is touched.
        SdkLevelCheck.requireMinimum(Build.VERSION_CODES.HONEYCOMB);
    }

    /** Returns the shared instance. */
    public static AndroidJsonFactory getInstance() {
        // Reading the holder's field triggers its class initialization, so the instance is built
        // on first call and only once, by JVM class-init rules.
        return InstanceHolder.INSTANCE;
    }

    @Override
    public SinkWriter createJsonGenerator(OutputStream out, Charset charset) {
        return createJsonGenerator(new OutputStreamWriter(out, charset));
    }

    @Override
    public SinkWriter createJsonGenerator(Writer out) {
        return new AndroidJsonGenerator(this, new JsonWriter(out));
    }

    @Override
    public SourceReader createJsonParser(InputStream in) {
        return createJsonParser(new InputStreamReader(in, CharsetConstants.DEFAULT));
    }

    @Override
    public SourceReader createJsonParser(InputStream in, Charset charset) {
        // A null charset goes to the default-charset overload, because InputStreamReader throws on
        // a null Charset.
        if (charset == null) {
            return createJsonParser(in);
        }
        return createJsonParser(new InputStreamReader(in, charset));
    }

    @Override
    public SourceReader createJsonParser(Reader reader) {
        return new JsonReaderParser(this, new JsonReader(reader));
    }

    @Override
    public SourceReader createJsonParser(String value) {
        return createJsonParser(new StringReader(value));
    }

    /** Initialization-on-demand holder class. */
    @Beta2
    public static class InstanceHolder {

        public static final AndroidJsonFactory INSTANCE = new AndroidJsonFactory();
    }
}
