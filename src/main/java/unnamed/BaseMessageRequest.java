/*
 * Request base class: writing it first writes the parameters inherited from ApiParams, then calls
 * a body hook that is empty here and that subclasses override.
 */
package unnamed;

import java.io.IOException;

public class BaseMessageRequest extends ApiParams
{
 public BaseMessageRequest()
 {
 }

 public BaseMessageRequest(String app_id)
 {
  super(app_id);
 }

 public BaseMessageRequest(String app_id, String user_ip)
 {
  super(app_id, user_ip);
 }

 @Override
 public final void writeParams(Message2<?> message) throws IOException
 {
  super.writeParams(message);
  // The message must be an Envelope or this cast throws ClassCastException. Because writeParams is
  // final, inherited parameters are always written before the body.
  writeBody((Envelope<?>) message);
 }

 public void writeBody(Envelope<?> message) throws IOException
 {
 }
}
