package unnamed

/** The app's configuration and event reporter, as the network manager hands them to its call adapters. */
class ApiLoadingDelegate(val app: AppConfig4, val reporter: ApiEventReporter?)
