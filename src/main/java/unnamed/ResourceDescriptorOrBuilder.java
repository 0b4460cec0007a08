/*
 * Read accessors for a resource descriptor message: type, description and name, each as a String
 * and as raw ByteString, plus an indexed, counted list of LabelDescriptor entries.
 */
package unnamed;

import com.google.api.LabelDescriptor;
import com.google.protobuf.ByteString;

import java.util.List;

public interface ResourceDescriptorOrBuilder extends
    ProtoMessageOrBuilder {

  
  String getType();

  ByteString
      getTypeBytes();

  String getDescription();

  ByteString
      getDescriptionBytes();

  String getName();

  ByteString
      getNameBytes();

  List<LabelDescriptor>
      getLabelList();

  LabelDescriptor getLabel(int index);

  int getLabelCount();
}
