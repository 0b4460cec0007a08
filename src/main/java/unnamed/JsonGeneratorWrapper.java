/*
 * Adapts a Jackson JsonGenerator to the SinkWriter interface. Each override passes its call
 * straight to the generator, so the generator's rules apply unchanged: the order of structure
 * calls, when to flush, and the errors it raises. getCodec hands back the GeneratorContext that
 * created the wrapper rather than the generator's own codec.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class JsonGeneratorWrapper extends SinkWriter {
  /**
   * The owning context, returned by getCodec; the wrapper never calls into it otherwise.
   */
  public final GeneratorContext parent;
  public final JsonGenerator jsonGenerator;

  public JsonGeneratorWrapper(GeneratorContext parent, JsonGenerator jsonGenerator) {
    this.parent = parent;
    this.jsonGenerator = jsonGenerator;
  }

  @Override
  public void useDefaultPrettyPrinter() throws IOException {
    this.jsonGenerator.useDefaultPrettyPrinter();
  }

  @Override
  public void close() throws IOException {
    this.jsonGenerator.close();
  }

  @Override
  public void writeBoolean(boolean value) throws IOException {
    this.jsonGenerator.writeBoolean(value);
  }

  @Override
  public void flush() throws IOException {
    this.jsonGenerator.flush();
  }

  @Override
  public void writeEndArray() throws IOException {
    this.jsonGenerator.writeEndArray();
  }

  @Override
  public void writeEndObject() throws IOException {
    this.jsonGenerator.writeEndObject();
  }

  @Override
  public void writeFieldName(String value) throws IOException {
    this.jsonGenerator.writeFieldName(value);
  }

  @Override
  public void writeNull() throws IOException {
    this.jsonGenerator.writeNull();
  }

  @Override
  public void writeDouble(double value) throws IOException {
    this.jsonGenerator.writeNumber(value);
  }

  @Override
  public void writeFloat(float value) throws IOException {
    this.jsonGenerator.writeNumber(value);
  }

  @Override
  public void writeInt(int value) throws IOException {
    this.jsonGenerator.writeNumber(value);
  }

  @Override
  public void writeLong(long value) throws IOException {
    this.jsonGenerator.writeNumber(value);
  }

  @Override
  public void writeNumberFromString(String value) throws IOException {
    this.jsonGenerator.writeNumber(value);
  }

  @Override
  public void writeBigDecimal(BigDecimal value) throws IOException {
    this.jsonGenerator.writeNumber(value);
  }

  @Override
  public void writeBigInteger(BigInteger value) throws IOException {
    this.jsonGenerator.writeNumber(value);
  }

  @Override
  public void writeStartArray() throws IOException {
    this.jsonGenerator.writeStartArray();
  }

  @Override
  public void writeStartObject() throws IOException {
    this.jsonGenerator.writeStartObject();
  }

  @Override
  public void writeString(String value) throws IOException {
    this.jsonGenerator.writeString(value);
  }

  @Override
  public GeneratorContext getCodec() {
    return this.parent;
  }
}
