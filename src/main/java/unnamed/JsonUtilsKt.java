/*
 * Kotlin extension helpers that put a value into a JSONObject and swallow anything thrown.
 * putWithFallback first calls a supplier and puts its result, or a fallback value when the
 * supplier throws. The Result objects built along the way are discarded.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public abstract class JsonUtilsKt {

    public static final void putSafely(JSONObject json, String key, Object data) {
        // These null checks run before the try, so a null argument still throws.
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            Result.Companion companion = Result.Companion;
            // JSONObject.put can throw, for example for a NaN Double; the failure is caught and
            // dropped, and the value is not stored.
            Result.constructor_impl(json.put(key, data));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
    }

    public static final void putWithFallback(JSONObject json, String key, Function0<? extends Object> maybeData, Object fallbackData) {
        Object dataResult;
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(maybeData, "maybeData");
        Intrinsics.checkNotNullParameter(fallbackData, "fallbackData");
        try {
            Result.Companion companion = Result.Companion;
            try {
                // A supplier that throws yields a failure Result instead of propagating.
                dataResult = Result.constructor_impl(maybeData.invoke());
            } catch (Throwable th) {
                Result.Companion companion3 = Result.Companion;
                dataResult = Result.constructor_impl(ResultKt.createFailure(th));
            }
            // On failure the fallback is put instead; for example, a supplier that throws leaves
            // key mapped to fallbackData.
            boolean failed = Result.isFailure_impl(dataResult);
            Object next = dataResult;
            if (failed) {
                next = fallbackData;
            }
            Result.constructor_impl(json.put(key, next));
        } catch (Throwable th2) {
            Result.Companion companion4 = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th2));
        }
    }
}
