/*
 * Sends events for one fixed transport context, name, encoding and serializer through a shared
 * EventSender. Each send bundles the event with those fixed values into a request.
 */
package unnamed;

/** {@link EventTransport} sends events under a fixed context, name, encoding and transformer. */
public final class EventTransport<T> implements ObjectStore<T> {

  public final TransportContext context;
  public final String transportName;
  public final CachePolicy encoding;
  public final Serializer<T, byte[]> transformer;
  public final EventSender sender;

  public EventTransport(
      TransportContext context,
      String transportName,
      CachePolicy encoding,
      Serializer<T, byte[]> transformer,
      EventSender sender) {
    this.context = context;
    this.transportName = transportName;
    this.encoding = encoding;
    this.transformer = transformer;
    this.sender = sender;
  }

  /** Equivalent to {@link #send(Event)}, but with a listener attached to it. */
  @Override
  public void send(Event<T> event, SendListener listener) {
    // A new request is built per call, so the only thing that differs between sends is the event
    // and its listener.
    sender.send(
        SendRequest.builder()
            .setTransportContext(context)
            .setEvent(event)
            .setTransportName(transportName)
            .setTransformer(transformer)
            .setEncoding(encoding)
            .build(),
        listener);
  }

  @Override
  public void send(Event<T> event) {
    // Passes a listener that does nothing, so the outcome of a send made this way is dropped.
    send(event, ignored -> {});
  }

  public TransportContext getContext() {
    return context;
  }
}
