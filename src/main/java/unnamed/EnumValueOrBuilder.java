/*
 * Read-only view of an enum value: its name as a String and as a ByteString, its number, and its
 * options as a list, a count and single elements by index.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

import java.util.List;

public interface EnumValueOrBuilder extends MessageListOrBuilder
{
    ByteString getNameBytes();
    
    String getName();
    
    int getNumber();
    
    List<androidx.datastore.preferences.protobuf.x0> getOptionsList();
    
    androidx.datastore.preferences.protobuf.x0 getOptions(final int index);
    
    int getOptionsCount();
}
