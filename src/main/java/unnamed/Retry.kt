package unnamed

/**
 * 标记方法的重试机制注解。
 *
 * @property maxRetries 最大重试次数，默认为3次。
 * @property retryInterval 重试间隔时间（毫秒），默认为1000毫秒。
 */
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
/**
 * Runtime retention lets these values be read by reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Retry(
    /**
     * 最大重试次数，可以通过注解参数覆盖默认值。
     */
    val maxRetries: Int = 3,

    /**
     * 重试间隔时间（毫秒），可以通过注解参数覆盖默认值。
     */
    val retryInterval: Long = 1000L
)
