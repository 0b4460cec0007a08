/*
 * Supplies readers and writers for a BaseFormat. All four createReader overloads return a new
 * StreamReader, and both createWriter overloads return a new StreamWriter. Each is built from this
 * format alone, and a fresh instance is made on every call.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

@Beta2
public class StreamFormat extends BaseFormat
{
    @Override
    public SinkWriter createWriter(OutputStream output, Charset charset) throws IOException
    {
        // The output and charset arguments are not passed on; the writer gets only this format.
        return new StreamWriter(this);
    }

    @Override
    public SinkWriter createWriter(Writer output) throws IOException
    {
        return new StreamWriter(this);
    }

    @Override
    public SourceReader createReader(InputStream input) throws IOException
    {
        // The input is not handed to the reader; only this format is.
        return new StreamReader(this);
    }

    @Override
    public SourceReader createReader(InputStream input, Charset charset) throws IOException
    {
        return new StreamReader(this);
    }

    @Override
    public SourceReader createReader(Reader reader) throws IOException
    {
        return new StreamReader(this);
    }

    @Override
    public SourceReader createReader(String data) throws IOException
    {
        return new StreamReader(this);
    }
}
