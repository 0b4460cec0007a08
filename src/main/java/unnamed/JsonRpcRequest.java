/*
 * Holds one JSON-RPC request as GenericData, whose @Key fields map to and from JSON by field name.
 * The version is fixed at 2.0, and id, method and params are filled in by their setters or by set.
 */
package unnamed;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * Represents a Json-Rpc request.
 */
@Beta
public class JsonRpcRequest extends GenericData {

  @Key private final String jsonrpc = "2.0";
  @Key private Object id;
  @Key private String method;
  @Key private Object params;

  public Object getRequestId() {
    return id;
  }

  public String getMethod() {
    return method;
  }

  public Object getParams() {
    return params;
  }

  public String getJsonRpcVersion() {
    return jsonrpc;
  }

  @Override
  public JsonRpcRequest set(String fieldName, Object value) {
    // Narrows the return type so chained calls keep the request type.
    return (JsonRpcRequest) super.set(fieldName, value);
  }

  @Override
  public JsonRpcRequest clone() {
    return (JsonRpcRequest) super.clone();
  }

  public void setRequestId(Object id) {
    this.id = id;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public void setParams(Object params) {
    this.params = params;
  }
}
