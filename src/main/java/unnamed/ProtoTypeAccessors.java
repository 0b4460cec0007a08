package unnamed;


import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.Field;
import com.google.protobuf.Syntax;

import java.util.List;

/**
 * Read-only accessors for a protobuf type description: its name, fields, oneof names and options
 * by list, index or count, source context presence and value, syntax as enum or raw int, and
 * edition, with ByteString forms of the strings.
 */
public interface ProtoTypeAccessors extends MessageOrBuilder {

  String getName();

  ByteString
  getNameBytes();

  List<Field> getFieldsList();

  Field getFields(int index);

  int getFieldsCount();

  List<String> getOneofsList();

  String getOneofs(int index);

  ByteString
  getOneofsBytes(int index);

  int getOneofsCount();

  List<com.google.protobuf.x0> getOptionsList();

  com.google.protobuf.x0 getOptions(int index);

  int getOptionsCount();

  boolean hasSourceContext();

  com.google.protobuf.d1 getSourceContext();

  int getSyntaxValue();

  Syntax getSyntax();

  String getEdition();

  ByteString
  getEditionBytes();
}
