/*
 * Forwards WebView feature calls to a provider boundary interface, translating between app-side
 * types and the boundary's generic forms. App callbacks and listeners are wrapped in adapter
 * objects and turned into InvocationHandlers through BoundaryReflection before they cross the
 * boundary. Values coming back are wrapped in compat types such as script handles, message
 * channels, a profile and a renderer. The only state is the boundary interface given to the
 * constructor.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.webkit.PrerenderException;

import java.lang.reflect.InvocationHandler;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebViewCompatAdapter {

  public final WebViewProviderBoundaryInterface boundaryInterface;

  public WebViewCompatAdapter(WebViewProviderBoundaryInterface boundaryInterface) {
    this.boundaryInterface = boundaryInterface;
  }

  public void setProfile(String name) {
    boundaryInterface.setProfile(name);
  }

  @SuppressLint("LambdaLast")
  public void setRendererClient(Executor executor,
      RendererClientCompat client) {
    // A null client is passed on as a null handler rather than being wrapped.
    InvocationHandler invoker = null;
    if (client != null) {
      invoker = BoundaryReflection.createInvocationHandler(
          new RendererClientHandler(executor, client));
    }
    boundaryInterface.setWebViewRendererClient(invoker);
  }

  public ScriptHandleCompat addDocumentStartScript(
      String script, String[] allowedOriginRules) {
    return ScriptHandleCompat.wrap(
        boundaryInterface.addDocumentStartJavaScript(script, allowedOriginRules));
  }

  public ScriptHandleCompat addScriptOnEvent(
      String script, int world, String[] allowedOriginRules,
      String event) {
    // The boundary takes allowedOriginRules before world, unlike this method's parameter order.
    return ScriptHandleCompat.wrap(boundaryInterface.addJavaScriptOnEvent(
        script, allowedOriginRules, world, event));
  }

  @WebViewApiMarker
  public void addNavigationListener(Executor executor,
      PlaybackListener listener) {
    // The executor goes to the boundary, not to the adapter, so the provider decides which thread
    // delivers navigation events.
    InvocationHandler invoker = BoundaryReflection.createInvocationHandler(
        new PlaybackListenerAdapter(listener));
    boundaryInterface.addWebViewNavigationListener(executor, invoker);
  }

  public void addWebMessageListener(String jsObjName,
      String[] allowedOriginRules, androidx.webkit.WebViewCompat.WebMessageListener listener) {
    boundaryInterface.addWebMessageListener(
        jsObjName, allowedOriginRules,
        BoundaryReflection.createInvocationHandler(new WebMessageListenerAdapter(listener)));
  }

  public void addWebMessageListener(String jsObjName,
      String[] allowedOriginRules, String virtualOriginRule,
      androidx.webkit.WebViewCompat.WebMessageListener listener) {
    boundaryInterface.addWebMessageListener(
        jsObjName, allowedOriginRules,
        BoundaryReflection.createInvocationHandler(new WebMessageListenerAdapter(listener)),
        virtualOriginRule);
  }

  public MessageChannelCompat[] createWebMessageChannels() {
    InvocationHandler[] boundary = boundaryInterface.createWebMessageChannel();
    // Creates one compat wrapper per boundary handler, in the same order, so the array length is
    // whatever the provider returns.
    MessageChannelCompat[] result = new MessageChannelCompat[boundary.length];
    for (int i = 0; i < boundary.length; i++) {
      result[i] = new MessageChannelAdapter(boundary[i]);
    }
    return result;
  }

  public int getJavaScriptWorld(String key) {
    return boundaryInterface.getJavaScriptWorld(key);
  }

  public androidx.webkit.Profile getProfile() {
    // The raw profile object from the boundary is turned into a typed ProfileBoundaryInterface
    // proxy before it is wrapped.
    ProfileBoundaryInterface pbi = BoundaryReflection.createBoundaryInterface(
        ProfileBoundaryInterface.class,
        boundaryInterface.getProfile()
    );

    return new ProfileAdapter(pbi);
  }

  public WebChromeClient getWebChromeClient() {
    return boundaryInterface.getWebChromeClient();
  }

  public WebViewClient getWebViewClient() {
    return boundaryInterface.getWebViewClient();
  }

  public WebViewRendererCompat getWebViewRenderer() {
    return RendererFactory.create(boundaryInterface.getWebViewRenderer());
  }

  public RendererClientCompat getWebViewRendererClient() {
    InvocationHandler boundary = boundaryInterface.getWebViewRendererClient();
    // When no client is set this returns null. Otherwise unwrapping yields the
    // RendererClientHandler built in setRendererClient, whose original client is returned.
    if (boundary == null) return null;
    return ((RendererClientHandler) BoundaryReflection.unwrapInvocationHandler(boundary))
        .getRendererClient();
  }

  public void insertVisualStateCallback(long requestId,
      androidx.webkit.WebViewCompat.VisualStateCallback visualStateCallback) {
    // The requestId is passed through with the wrapped callback, so the app can tell which
    // insertion a later callback answers.
    boundaryInterface.insertVisualStateCallback(
        requestId, BoundaryReflection.createInvocationHandler(
            new VisualStateCallbackAdapter(visualStateCallback)));
  }

  public boolean isAudioMuted() {
    return boundaryInterface.isAudioMuted();
  }

  public void postMessageToMainFrame(WebMessageCompat message, Uri targetOrigin) {
    boundaryInterface.postMessageToMainFrame(
        BoundaryReflection.createInvocationHandler(new WebMessageAdapter(message)),
        targetOrigin);
  }

  public void prerenderUrl(String url, CancellationSignal cancellationSignal,
      Executor executor, PrerenderCallback callback) {
    // Success drops the Void result, and any failure Throwable becomes the cause of a
    // PrerenderException handed to callback.onError.
    ValueCallback<Void> onSuccess = result -> callback.onSuccess();
    ValueCallback<Throwable> onFailure = error -> callback.onError(
        new PrerenderException("Prerender operation failed", error));
    boundaryInterface.prerenderUrl(url, cancellationSignal, executor, onSuccess, onFailure);
  }

  @androidx.webkit.Profile.d
  public void prerenderUrl(String url, CancellationSignal cancellationSignal,
      Executor executor, androidx.webkit.h options,
      PrerenderCallback callback) {
    // Works like the other prerenderUrl, but the options are also wrapped as a handler and passed
    // to the boundary.
    InvocationHandler handler = BoundaryReflection.createInvocationHandler(
        new PrerenderOptionsAdapter(options));
    ValueCallback<Void> onSuccess = result -> callback.onSuccess();
    ValueCallback<Throwable> onFailure = error -> callback.onError(
        new PrerenderException("Prerender operation failed", error));
    boundaryInterface.prerenderUrl(
        url, cancellationSignal, executor, handler, onSuccess, onFailure);
  }

  @WebViewApiMarker
  public void removeNavigationListener(PlaybackListener listener) {
    // Builds a fresh adapter around the listener instead of reusing the handler created by
    // addNavigationListener.
    InvocationHandler invoker = BoundaryReflection.createInvocationHandler(
        new PlaybackListenerAdapter(listener));
    boundaryInterface.removeWebViewNavigationListener(invoker);
  }

  public void removeWebMessageListener(String jsObjName) {
    boundaryInterface.removeWebMessageListener(jsObjName);
  }

  public void removeWebMessageListener(String jsObjName,
      String virtualOriginRule) {
    // The virtualOriginRule selects which registration of jsObjName to remove, matching the
    // four-argument addWebMessageListener.
    boundaryInterface.removeWebMessageListener(jsObjName, virtualOriginRule);
  }

  @WebViewApiMarker
  public void saveState(Bundle outState, int mode,
      boolean flag) {
    boundaryInterface.saveState(outState, mode, flag);
  }

  public void setAudioMuted(boolean muted) {
    boundaryInterface.setAudioMuted(muted);
  }
}
