/*
 * Static helpers for an SDK: closing resources, copying and reading streams, looking up resources
 * by name, and logging. Resource lookups take the package from the application icon's owner and
 * look up the named bool or string there, falling back to a default when the context, the
 * resources or the id is missing. Trace logging is gated by a flag that is read from resources on
 * the first check and then cached in a static field for the rest of the process.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Scanner;

public class TwitterUtils {
    public static final String TRACE_ENABLED_KEY = "com.twitter.sdk.android.TRACE_ENABLED";
    public static final boolean DEBUG_DEFAULT = false;

    /**
     * Null until the first isTraceEnabled call; after that the cached value is used for any
     * context.
     */
    public static Boolean traceEnabled;

    public static void closeWithLog(Closeable resource, String message) {
        // A null resource is skipped, and an IOException on close is logged under the "Twitter"
        // tag.
        if(resource != null) {
            try {
                resource.close();
            } catch (IOException e) {
                TwitterSdk.getLogger().logException("Twitter", message, e);
            }

        }
    }

    public static void closeSilently(Closeable resource) {
        if(resource != null) {
            try {
                resource.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                ;
            }

        }
    }

    public static void copyStream(InputStream is, OutputStream os, byte[] buf) throws IOException {
        while(true) {
            // Copies in chunks the size of buf until read returns -1; neither stream is closed
            // here.
            int bytesRead = is.read(buf);
            if(bytesRead == -1) {
                return;
            }

            os.write(buf, 0, bytesRead);
        }
    }

    public static boolean getBooleanResource(Context context, String key, boolean defaultValue) {
        if(context != null) {
            Resources resources = context.getResources();
            if(resources != null) {
                // A bool resource wins; otherwise a string resource is parsed, where only "true"
                // in any case gives true. An id of 0 means no such resource.
                int resourceId = getResourceId(context, key, "bool");
                if(resourceId > 0) {
                    return resources.getBoolean(resourceId);
                }

                resourceId = getResourceId(context, key, "string");
                if(resourceId > 0) {
                    // Example: a string resource of "TRUE" gives true, while "yes" or "1" give
                    // false.
                    return Boolean.parseBoolean(context.getString(resourceId));
                }
            }
        }

        return defaultValue;
    }

    public static String getResourcePackage(Context context) {
        // The icon id is used only to find the package that owns the app's resources; an id of 0
        // falls back to the context's package name.
        int stringRes = context.getApplicationContext().getApplicationInfo().icon;
        return stringRes > 0?context.getResources().getResourcePackageName(stringRes):context.getPackageName();
    }

    public static int getResourceId(Context context, String key, String type) {
        // getIdentifier returns 0 when no resource has this name and type, which the callers treat
        // as absent.
        return context.getResources().getIdentifier(key, type, getResourcePackage(context));
    }

    public static String getStringResource(Context context, String key, String defaultValue) {
        String value = defaultValue;
        if(context != null) {
            Resources resources = context.getResources();
            if(resources != null) {
                int resourceID = getResourceId(context, key, "string");
                // An id of 0 keeps the default value.
                if(resourceID > 0) {
                    value = resources.getString(resourceID);
                }
            }
        }

        return value;
    }

    public static boolean isTraceEnabled(Context context) {
        if(traceEnabled == null) {
            // Resolved on the first call only; a later resource change or a different context does
            // not change the cached value.
            traceEnabled = Boolean.valueOf(getBooleanResource(context, "com.twitter.sdk.android.TRACE_ENABLED", false));
        }

        return traceEnabled.booleanValue();
    }

    public static void logWithLevel(Context context, int level, String tag, String message) {
        if(isTraceEnabled(context)) {
            // Entries go under the "Twitter" tag; the tag argument is not used.
            TwitterSdk.getLogger().logAtLevel(level, "Twitter", message);
        }

    }

    public static void logDebug(Context context, String msg) {
        if(isTraceEnabled(context)) {
            TwitterSdk.getLogger().logDebug("Twitter", msg);
        }

    }

    public static void logError(Context context, String msg, Throwable throwable) {
        if(isTraceEnabled(context)) {
            TwitterSdk.getLogger().logError("Twitter", msg);
        }

    }

    public static void logInfo(String tag, String msg) {
        // Not gated by tracing; when the SDK reports itself disabled, the message goes to
        // StateChecks.failIllegalState instead.
        if(!TwitterSdk.isDisabled()) {
            TwitterSdk.getLogger().logInfo(tag, msg);
        } else {
            StateChecks.failIllegalState(msg);
        }

    }

    public static String readStream(InputStream inputStream) throws IOException {
        // The "\A" delimiter matches only at the start of input, so next returns the whole stream
        // as one token; an empty stream gives "". Bytes are decoded with the platform default
        // charset.
        Scanner scanner = (new Scanner(inputStream)).useDelimiter("\\A");
        return scanner.hasNext()?scanner.next():"";
    }
}
