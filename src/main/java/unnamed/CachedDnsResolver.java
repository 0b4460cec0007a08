package unnamed;

import org.minidns.DnsCache;

import java.io.IOException;
import java.util.Set;

import org.minidns.MiniDnsException;
import org.minidns.cache.LruCache;
import org.minidns.dnsname.DnsName;
import org.minidns.iterative.ReliableDnsClient;
import org.minidns.record.Record;

/**
 * DNS 解析类，用于处理 DNS 查询并返回查询结果。
 * <p>
 * 除默认客户端外，还各持有一个仅迭代模式和一个仅递归模式的客户端，每个客户端使用独立的缓存。
 * </p>
 */
public class CachedDnsResolver extends BaseResolver {

    /**
     * The three clients keep separate caches, so an answer cached in one mode is never served by
     * another.
     */
    public final ValidatingDnsClient defaultClient;
    public final ValidatingDnsClient iterativeClient;
    public final ValidatingDnsClient recursiveClient;

    /**
     * 默认的 DNS 解析实例，使用 LruCache 缓存。
     */
    public static final CachedDnsResolver DEFAULT = new CachedDnsResolver();

    /**
     * 使用指定的缓存工厂创建实例。
     *
     * @param cacheClientProvider 缓存工厂，用于为各个 DNS 客户端创建缓存。
     */
    public CachedDnsResolver(CacheFactory cacheClientProvider) {
        // The default client also gets a cache from the factory, so the factory is called three
        // times in total.
        this(new ValidatingDnsClient(cacheClientProvider.newCache()), cacheClientProvider);
    }

    public CachedDnsResolver(ValidatingDnsClient dnsClient, CacheFactory cacheClientProvider) {
        super(dnsClient);
        this.defaultClient = dnsClient;

        this.iterativeClient = new ValidatingDnsClient(cacheClientProvider.newCache());
        iterativeClient.setMode(ReliableDnsClient.Mode.iterativeOnly);

        this.recursiveClient = new ValidatingDnsClient(cacheClientProvider.newCache());
        recursiveClient.setMode(ReliableDnsClient.Mode.recursiveOnly);
    }

    /**
     * 获取默认的 DNS 客户端实例。
     *
     * @return 默认的 {@link ValidatingDnsClient} 对象。
     */
    public ValidatingDnsClient getDefaultClient() {
        return defaultClient;
    }

    /**
     * 使用默认的 LruCache 缓存。
     */
    public CachedDnsResolver() {
        // Each call returns a fresh LruCache, so the three clients never share entries.
        this(new CacheFactory() {
            @Override
            public DnsCache newCache() {
                return new LruCache();
            }
        });
    }

    /**
     * 执行 DNS 查询并返回查询结果。
     *
     * @param query 查询的 DNS 请求。
     * @param <D>   查询结果的类型。
     * @return 查询结果的 {@link ResolveResult} 对象。
     * @throws IOException 查询失败时抛出的异常。
     */
    @Override
    public <D extends org.minidns.record.Data> ResolveResult<D> resolve(org.minidns.dnsmessage.Question query) throws IOException {
        // Uses only the default client and never falls back; queryWithFallback is the path that
        // retries.
        DnssecResponse response = defaultClient.queryDnssec(query);
        return createResult(query, response);
    }

    /**
     * 根据查询字符串和类型查询 DNS 记录。
     *
     * @param name 查询的域名字符串。
     * @param type 查询的记录类型。
     * @param <D>  结果类型。
     * @return 查询结果的 {@link ResolveResult} 对象。
     * @throws IOException 查询失败时抛出的异常。
     */
    public <D extends org.minidns.record.Data> ResolveResult<D> queryByString(String name, Class<D> type) throws IOException {
        DnsName dnsName = DnsName.from(name);
        return queryByName(dnsName, type);
    }

    /**
     * 根据域名和查询类型查询 DNS 记录。
     *
     * @param name  查询的域名。
     * @param clazz 查询的记录类型。
     * @param <D>   结果类型。
     * @return 查询结果的 {@link ResolveResult} 对象。
     * @throws IOException 查询失败时抛出的异常。
     */
    public <D extends org.minidns.record.Data> ResolveResult<D> queryByName(DnsName name, Class<D> clazz) throws IOException {
        // The Data class decides both the record type queried and the result type D.
        Record.TYPE type = Record.TYPE.getType(clazz);
        org.minidns.dnsmessage.Question q = new org.minidns.dnsmessage.Question(name, type);
        return queryWithFallback(q);
    }

    /**
     * 使用回退机制执行 DNS 查询。
     * <p>
     * 先用仅递归模式查询；没有结果或结果未经认证时，改用仅迭代模式查询。
     * </p>
     *
     * @param query 查询的 DNS 请求。
     * @param <D>   查询结果的类型。
     * @return 查询结果的 {@link ResolveResult} 对象。
     * @throws IOException 查询失败时抛出的异常。
     */
    public <D extends org.minidns.record.Data> ResolveResult<D> queryWithFallback(org.minidns.dnsmessage.Question query) throws IOException {
        // Recursive-only mode is tried first. A missing answer, or one without the
        // authenticated-data flag, triggers an iterative-only query, and that result is returned
        // even if it is also unauthenticated.
        DnssecResponse response = recursiveClient.queryDnssec(query);
        if (response == null || !response.authenticData) {
            response = iterativeClient.queryDnssec(query);
        }
        return createResult(query, response);
    }

    /**
     * 创建查询结果对象。
     *
     * @param query    原始查询请求。
     * @param response DNS 响应对象。
     * @param <D>      查询结果类型。
     * @return {@link ResolveResult} 对象。
     * @throws MiniDnsException.NullResultException 结果构造失败时抛出。
     */
    public static <D extends org.minidns.record.Data> ResolveResult<D> createResult(org.minidns.dnsmessage.Question query, DnssecResponse response) throws MiniDnsException.NullResultException {
        // response must be non-null; the reasons it was not verified travel with the result.
        Set<UnverifiedReason> unverifiedReasons = response.getUnverifiedReasons();
        return new ResolveResult<>(query, response, unverifiedReasons);
    }
}
