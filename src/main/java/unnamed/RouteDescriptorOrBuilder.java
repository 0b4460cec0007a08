/*
 * Read accessors of a protobuf route message: the deprecated names list and the targets list, each
 * with count, indexed and byte forms, plus a single name, whose presence hasName reports, and a
 * single target.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface RouteDescriptorOrBuilder extends
    MessageOrBuilder {

  @Deprecated List<String>
  getNamesList();
  @Deprecated int getNamesCount();
  @Deprecated String getNames(int index);
  @Deprecated
  ByteString
      getNamesBytes(int index);

  List<String>
      getTargetsList();
  int getTargetsCount();
  String getTargets(int index);
  ByteString
      getTargetsBytes(int index);

  boolean hasName();
  String getName();
  ByteString
      getNameBytes();

  String getTarget();
  ByteString
      getTargetBytes();
}
