/*
 * Wraps one MotionEvent and turns it into a JSON record for reporting, subject to a MotionFilter.
 * toJson classifies the gesture by its concrete subclass. It drops the gesture if its type or
 * input source is filtered out, or if no pointer is left. Otherwise it adds any requested device
 * fields, the time since the down event and per-pointer details. On API 29 and up it also adds the
 * classification when the filter lists it. Any exception along the way is caught and yields null,
 * so callers get either a record or null.
 */
package unnamed;

import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;

import kotlin.Result;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MotionGesture {
    public final MotionEvent event;

    public MotionGesture(MotionEvent motionEvent) {
        event = motionEvent;
    }

    /**
     * 转换为JSONObject，支持过滤，返回null代表不满足
     *
     * @param filter 过滤器，过滤掉不需要上报的事件
     */
    public final JSONObject toJson(MotionFilter filter) {
        // Holds a Kotlin Result: the JSON on success or the caught throwable on failure.
        Object outcome;
        try {
            Result.Companion companion = Result.Companion;
            // A gesture built without an event reports nothing.
            if (event == null) {
                return null;
            }
            // The code comes from the first subclass in this order that matches; any other
            // subclass gets -1 and is dropped.
            int gestureType = this instanceof TapGesture ? 0
                : this instanceof ScrollEventData ? 1
                    : this instanceof ScrollGesture ? 2
                        : this instanceof PinchGesture ? 3
                            : this instanceof HoverGesture ? 4 : -1;
            if (gestureType == -1) {
                return null;
            }
            // A null array in the filter puts no limit on that field; a non-null one must pass its
            // check, or the whole gesture is dropped.
            int[] gestureTypes = filter.gestureTypes;
            if (gestureTypes != null && !kotlin.collections.e.z8(gestureTypes, gestureType)) {
                return null;
            }
            int source = event.getSource();
            int[] sources = filter.sources;
            if (sources != null && !kotlin.collections.e.z8(sources, source)) {
                return null;
            }
            JSONArray pointers = new JSONArray();
            int pointerCount = event.getPointerCount();
            // Only pointers whose tool type passes the filter are kept; with three pointers of
            // which one has an allowed tool type, pointerDetails holds one entry.
            for (int i = 0; i < pointerCount; i++) {
                int toolType = event.getToolType(i);
                int[] toolTypes = filter.toolTypes;
                if (toolTypes == null || kotlin.collections.e.z8(toolTypes, toolType)) {
                    JSONObject pointer = new JSONObject();
                    pointer.put("id", event.getPointerId(i));
                    pointer.put("toolType", toolType);
                    pointer.put("pressure", Float.valueOf(event.getPressure(i)));
                    pointer.put("size", Float.valueOf(event.getSize(i)));
                    pointers.put(pointer);
                }
            }
            // If every pointer was filtered out, nothing is reported.
            if (pointers.length() == 0) {
                return null;
            }
            String[] deviceFields = filter.deviceFields;
            JSONObject deviceJson = null;
            // A non-null deviceFields adds a device object even when getDevice returns null, in
            // which case the object stays empty; unknown field names are skipped.
            if (deviceFields != null) {
                JSONObject deviceInfo = new JSONObject();
                InputDevice device = event.getDevice();
                if (device != null) {
                    for (String field : deviceFields) {
                        // The switch tests the string's hash and equals then confirms the name, so
                        // a different string with the same hash adds nothing.
                        switch (field.hashCode()) {
                            case -2113241981:
                                if (field.equals("vendorId")) {
                                    deviceInfo.put("vendorId", device.getVendorId());
                                    break;
                                } else {
                                    break;
                                }
                            case -1051830678:
                                if (field.equals("productId")) {
                                    deviceInfo.put("productId", device.getProductId());
                                    break;
                                } else {
                                    break;
                                }
                            case -113613183:
                                if (field.equals("isVirtual")) {
                                    deviceInfo.put("isVirtual", device.isVirtual());
                                    break;
                                } else {
                                    break;
                                }
                            case 3373707:
                                if (field.equals("name")) {
                                    deviceInfo.put("name", device.getName());
                                    break;
                                } else {
                                    break;
                                }
                            default:
                                continue;
                        }
                    }
                }
                deviceJson = deviceInfo;
            }
            JSONObject result = new JSONObject();
            result.put("gestureType", gestureType);
            result.put("source", source);
            if (deviceJson != null) {
                result.put("device", deviceJson);
            }
            // Milliseconds from the down event to this event, both taken from the uptime clock.
            result.put("latency", event.getEventTime() - event.getDownTime());
            result.put("pointerDetails", pointers);
            // getClassification exists only from API 29. Unlike the other filters, a null
            // classifications array omits the value; it is added only when a non-null array passes
            // the check.
            if (Build.VERSION.SDK_INT >= 29) {
                int classification = event.getClassification();
                int[] classifications = filter.classifications;
                if (classifications != null && kotlin.collections.e.z8(classifications, classification)) {
                    result.put("classification", classification);
                }
            }
            outcome = Result.constructor_impl(result);
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            outcome = Result.constructor_impl(kotlin.g.a(throwable));
        }
        // On failure the Result holds the throwable, so it is replaced by null before the cast.
        boolean failed = Result.isFailure_impl(outcome);
        Object value = outcome;
        if (failed) {
            value = null;
        }
        return (JSONObject) value;
    }

    // The extra argument is ignored.
    public MotionGesture(MotionEvent motionEvent, int marker) {
        this(motionEvent);
    }
}
