package com.fd.lib.ctm;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;
import unnamed.PageViewBatcher;

public class CtmExposer_LifecycleAdapter implements GeneratedAdapter {

   public final PageViewBatcher exposer;

   public CtmExposer_LifecycleAdapter(PageViewBatcher exposer) {
      this.exposer = exposer;
   }

   @Override
   public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
       boolean onAny, MethodCallsLogger logger) {
      // With no logger, each callback runs every time. With a logger, a callback runs only when
      // approveCall returns true for that method's name.
      boolean hasLogger = logger != null;
      // Calls flagged onAny do nothing. Only ON_CREATE and ON_PAUSE reach the exposer, and every
      // other event is ignored.
      if (onAny) {
         return;
      }
      if (event == Lifecycle.Event.ON_CREATE) {
         if (!hasLogger || logger.approveCall("onCreate", 1)) {
            exposer.onCreate();
         }
         return;
      }
      if (event == Lifecycle.Event.ON_PAUSE) {
         if (!hasLogger || logger.approveCall("onPause", 1)) {
            exposer.onPause();
         }
      }
   }
}
