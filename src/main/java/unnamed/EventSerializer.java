package unnamed;

/** One of AldabexApiClient's body formatters: events as JSON. */
public class EventSerializer {
}
