/*
 * Builds and carries out a route from a Uri. withUri or withRequest sets the single RouteRequest
 * that every other builder call edits, so one of them must come first. open tries a tel: dial,
 * then looks up a Mapping through the route and feature registries, runs interceptors, and either
 * starts an activity or hands the request to a RouteHandler. Unmatched Uris go to an ACTION_VIEW
 * intent or to the registry launcher, and each outcome that reaches startIntent, a handler or the
 * launcher is reported to RouterRegistry.routerResult.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.brimeto.router.RouteNoFoundException
import com.brimeto.router.model.Mapping
import com.brimeto.router.model.RouteRequest

class RouteNavigator : RouteBuilder {

    /**
     * Set by withUri or withRequest; reading it before either call throws because it is lateinit.
     */
    lateinit var mRouteRequest: RouteRequest

    override fun withFlags(flag: Int): RouteBuilder {
        // Flags are OR-ed in, so repeated calls accumulate, e.g. 0x10 then 0x20 gives 0x30.
        mRouteRequest.flags = flag or mRouteRequest.flags
        return this
    }

    override fun withNoAnimation(): RouteBuilder {
        // Adds FLAG_ACTIVITY_NO_ANIMATION to the flags already on the request.
        mRouteRequest.flags = mRouteRequest.flags or Intent.FLAG_ACTIVITY_NO_ANIMATION
        return this
    }

    override fun withNewTask(): RouteBuilder {
        // Adds FLAG_ACTIVITY_NEW_TASK to the flags already on the request.
        mRouteRequest.flags = mRouteRequest.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        return this
    }

    override fun withRequest(routeRequest: RouteRequest): RouteBuilder {
        this.mRouteRequest = routeRequest
        return this
    }

    override fun withUri(uri: Uri): RouteBuilder {
        // Starts a fresh request, so flags, extras and codes set earlier on this builder are
        // dropped.
        mRouteRequest = RouteRequest()
        mRouteRequest?.uri = applyBaseUri(uri)
        mRouteRequest?.extras = Bundle()
        return this
    }

    override fun withExtras(bundle: Bundle?): RouteBuilder {
        // A null or empty bundle leaves extras unchanged; otherwise its keys are merged in,
        // overwriting keys already present.
        if (bundle == null || bundle.isEmpty) {
            return this
        }
        val extras = mRouteRequest?.extras ?: Bundle()
        extras.putAll(bundle);
        mRouteRequest.extras = extras
        return this;
    }

    override fun withParam(keyValue: Pair<String, String>): RouteBuilder {
        val uri = mRouteRequest.uri
        if (uri != null) {
            var uriStr = uri.toString()
            uriStr = uriStr.replace("{" + keyValue.first + "}", keyValue.second)
            try {
                mRouteRequest.uri = Uri.parse(uriStr)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return this
    }

    override fun withParams(keyValue: Map<String, String>): RouteBuilder {
        val uri = mRouteRequest.uri
        if (uri != null) {
            val uriStr: String = uri.toString()
            // A placeholder Uri is only used to build the encoded query string
            val uriBuilder = Uri.Builder()
            uriBuilder.authority("authority")
            uriBuilder.appendPath("path")
            var it: Map.Entry<String, String>
            val iterator = keyValue.entries.iterator()
            while (iterator.hasNext()) {
                it = iterator.next()
                // Entries with an empty key or value are skipped; the builder percent-encodes the
                // rest.
                if (!TextUtils.isEmpty(it.key) && !TextUtils.isEmpty(it.value)) {
                    uriBuilder.appendQueryParameter(it.key, it.value)
                }
            }
            val query: String? = uriBuilder.build().query
            val uriStringBuilder = StringBuilder(uriStr)
            val newUri: StringBuilder = if (TextUtils.isEmpty(query)) {
                uriStringBuilder
            } else if (uriStr.contains("?")) {
                uriStringBuilder.append("&").append(query)
            } else {
                uriStringBuilder.append("?").append(query)
            }
            mRouteRequest.uri = Uri.parse(newUri.toString())
        }
        return this
    }

    override fun withResultCode(code: Int): RouteBuilder {
        mRouteRequest.requestCode = code
        return this
    }

    override fun toIntent(context: Context): Intent? {
        // Returns null when no mapping matches or the target is not an activity route; findMapping
        // can also throw when the request has autoClose set.
        val mapping = findMapping() ?: return null
        var ctx = context
        // A context stored by a matching interceptor replaces the caller's context.
        val resumeContext = mRouteRequest.getParam("ROUTE_RESUME_CONTEXT") as Context?
        if (resumeContext != null) {
            ctx = resumeContext
        }
        if (mapping.targetType === Mapping.TargetType.ACTIVITY_ROUTE) {
            val intent = Intent(ctx, mapping.target)
            val extras = mRouteRequest?.extras
            intent.data = mRouteRequest?.uri
            if (extras != null) {
                intent.putExtras(extras)
            }
            return intent
        }
        return null
    }

    override fun open(context: Context): Boolean {
        // tel: Uris are dialed before any mapping lookup.
        if (tryDial(context)) {
            return true
        }

        val mapping = findMapping()
        var ctx: Context = mRouteRequest.getParam("ROUTE_RESUME_CONTEXT") as Context? ?: context
        if (mapping != null) {
            if (!mRouteRequest.interceptable) {
                if (tryInterceptors(ctx, mapping, mRouteRequest)) {
                    RouterRegistry.routerResult?.onRouteResult(mRouteRequest, true)
                    return true
                }
            }
            return if (mapping.targetType == Mapping.TargetType.ACTIVITY_ROUTE) {
                // startIntent attaches the request's Uri, extras and flags to this bare intent.
                startIntent(ctx, Intent(ctx, mapping.target))
            } else {
                (mapping.target.asSubclass(RouteHandler::class.java).newInstance()).handle(ctx, mRouteRequest)
                RouterRegistry.routerResult?.onRouteResult(mRouteRequest, true)
                true
            }
        } else {
            val url = "${mRouteRequest?.uri}"
            // Non-http Uris without a mapping are offered to the system as ACTION_VIEW with the
            // Uri as data; http Uris go to the launcher and count as failed when none is
            // registered.
            return if (!url.startsWith("http")) {
                startIntent(ctx, Intent(Intent.ACTION_VIEW))
            } else {
                val result = RouterRegistry.launcher?.intercept(context, mRouteRequest) ?: false
                RouterRegistry.routerResult?.onRouteResult(mRouteRequest, result)
                result
            }
        }
    }

    fun tryInterceptors(context: Context, mapping: Mapping, routeRequest: RouteRequest): Boolean {
        // Global interceptors run first, then the mapping's own classes, each instantiated per
        // call. The first one that returns true stops the search, and its context is saved under
        // ROUTE_RESUME_CONTEXT so open and toIntent can use it later.
        for (interceptor in RouterRegistry.interceptors) {
            val result = interceptor.interceptRoute(context, routeRequest)
            if (result) {
                routeRequest.putParam("ROUTE_RESUME_CONTEXT", context)
                return true
            }
        }
        val annotationInterceptors = mapping.interceptors
        if (annotationInterceptors != null) {
            for (feed in annotationInterceptors) {
                val interceptor = feed.newInstance() as RouteInterceptor
                if (interceptor.interceptRoute(context, mRouteRequest)) {
                    routeRequest.putParam("ROUTE_RESUME_CONTEXT", context)
                    return true
                }
            }
        }
        return false
    }

    fun tryDial(context: Context): Boolean {
        val uri = mRouteRequest.uri
        // Matches opaque Uris such as tel:123; hierarchical forms are not dialed.
        if (uri != null && uri.isOpaque && uri.toString().startsWith("tel:")) {
            try {
                return startIntent(context, Intent(Intent.ACTION_DIAL));
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    fun applyBaseUri(uri: Uri?): Uri? {
        return if (uri != null
                && !uri.isAbsolute
                && TextUtils.isEmpty(uri.scheme)
                && !TextUtils.isEmpty(RouterRegistry.scheme)) {
            Uri.parse(RouterRegistry.scheme + uri.toString())
        } else {
            uri
        }
    }

    fun findMapping(): Mapping? {
        val main = System.currentTimeMillis()
        val currentRequest = mRouteRequest
        val uri = currentRequest?.uri ?: return null
        val path = uri.toString()
        val routeFeatures = FeatureRegistry.items
        // The route group is picked by the key of the whole Uri string, and each feature is tested
        // against each pattern in order. The first match wins, so feature order and mapping order
        // decide ties.
        for (feature in routeFeatures) {
            val routeGroup = RouteRegistry.getRouteGroups()[RouteKeyUtil.keyOf(path)]
            val mappings = routeGroup?.mappings
            if (mappings != null) {
                for ((first, second) in mappings) {
                    if (feature.matches(uri, first)) {
                        Log.e("route", "mapping time" + (System.currentTimeMillis() - main).toString() + "ms")
                        return second
                    }
                }
            }
        }
        // With no match, autoClose turns the miss into a RouteNoFoundException; otherwise it is
        // only logged.
        if (currentRequest?.autoClose == true) {
            throw RouteNoFoundException("跳转失败！！ ->  $uri")
        } else {
            Log.e("IRouter", "跳转失败！！ ->  $uri")
        }
        return null
    }

    fun startIntent(context: Context, intent: Intent): Boolean {
        try {
            val extras = mRouteRequest?.extras
            intent.data = mRouteRequest?.uri
            if (extras != null) {
                intent.putExtras(extras)
            }
            // An Activity starts the target for a result with requestCode and applies the custom
            // transition only when both animation ids are non-negative.
            if (context is Activity) {
                intent.addFlags(mRouteRequest.flags)
                context.startActivityForResult(intent, mRouteRequest.requestCode)
                if (mRouteRequest.enterAnim >= 0 && mRouteRequest.exitAnim >= 0) {
                    context.overridePendingTransition(mRouteRequest.enterAnim, mRouteRequest.exitAnim)
                }
            } else {
                intent.addFlags(mRouteRequest.flags)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent, extras)
            }
            RouterRegistry.routerResult?.onRouteResult(mRouteRequest, true)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when starting failed, e.g. when no activity resolves the intent; the
        // failure is reported and false is returned.
        RouterRegistry.routerResult?.onRouteResult(mRouteRequest, false)
        return false
    }
}
