/*
 * Holds string keys for gateway type, SSL enabling, SSL rate and backup-domain settings as
 * compile-time constants, so callers share one spelling.
 */
package unnamed

object SslConfigKeys {

    const val GW_TYPE_KEY = "GW_TYPE"

    const val SSL_ENABLE_KEY = "ssl_enable"

    const val HTTP_SSL_RATE_KEY = "http_ssl_rate"

    const val LOW_VERSION_SUPPORT_SSL_KEY = "LOW_VERSION_SUPPORT_SSL"

    const val BACKUP_DOMAIN_ENABLE_KEY = "backup_domain_enable"

    const val CONFIG_API_BACKUP_DOMAIN_KEY = "config_api_backup_domain"
}
