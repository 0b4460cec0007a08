package unnamed

/** An AppLifecycle of a service module: registerServices, attachBaseContext, onAppCreate, onPostCreate. */
interface ServiceLifecycle : AppLifecycle
