package unnamed

/**
 * 頁面路由註冊註解，標記於類別上。
 *
 * @param value 路由路徑字串
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RouteMapping(
    val value: String
)
