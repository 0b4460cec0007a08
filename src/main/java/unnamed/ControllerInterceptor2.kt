package unnamed

// Interceptor that returns the controller unchanged.
@ExperimentalApi7
object ControllerInterceptor2 : ControllerInterceptor {

    /**
     * Returns the same instance, with no wrapping and no copy.
     */
    override fun intercept(controller: Controller): Controller {
        return controller
    }

}
