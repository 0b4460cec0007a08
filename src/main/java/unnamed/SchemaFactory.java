package unnamed;

/** Factory for message schemas. */
@CheckReturnValue
public interface SchemaFactory {

  /**
   * Creates the schema for the given message type.
   *
   * @param messageType type of the message to be operated by the generated schema.
   */
  <T> androidx.datastore.preferences.protobuf.Schema<T> createSchema(Class<T> messageType);
}
