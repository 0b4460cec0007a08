/*
 * Records response timing, status code, content length and content type into a
 * NetworkMetricsBuilder, builds it, and then hands the response to a wrapped handler whose value
 * is returned.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/** Response handler implementation that instruments {@link ResponseHandler} logic. */
public class MetricsResponseHandler<T> implements ResponseHandler<T> {

  public final ResponseHandler<? extends T> delegate;
  public final Timer timer;
  public final NetworkMetricsBuilder metrics;

  public MetricsResponseHandler(
      ResponseHandler<? extends T> delegate, Timer timer, NetworkMetricsBuilder metrics) {
    this.delegate = delegate;
    this.timer = timer;
    this.metrics = metrics;
  }

  @Override
  public T handleResponse(HttpResponse response) throws IOException {
    this.metrics.setResponseCompletedTime(timer.e());
    this.metrics.setHttpResponseCode(response.getStatusLine().getStatusCode());
    final Long responseLength = ResponseUtils.getContentLength(response);
    // Length and type are set only when the response yields them; a null leaves that builder field
    // untouched.
    if (responseLength != null) {
      this.metrics.setResponsePayloadBytes(responseLength);
    }
    final String contentType = ResponseUtils.getContentType(response);
    if (contentType != null) {
      this.metrics.setResponseContentType(contentType);
    }

    // Metrics are built before the delegate runs, so nothing the delegate does or throws is
    // reflected in them.
    this.metrics.build();

    return this.delegate.handleResponse(response);
  }
}
