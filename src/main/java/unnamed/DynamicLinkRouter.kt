/*
 * Maps incoming link URIs to app pages by trying an ordered list of BaseUriRule objects, where the
 * first rule that handles the URI wins. Rules come from a remote config value when it is present,
 * non-empty and parses; otherwise a built-in JSON list is used. The built-in list is parsed once,
 * on first use. The constructor calls loadRemoteMappings. tryOpen and resolveTarget both walk
 * getMappings in order.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.os.Environment
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.rmconfig.RemoteConfig
import com.brimeto.hy.bean.DyMappingData
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException

/**
 * 动态路由模版解析引擎
 * 从本地或远程拿到动态的path，path为N个模版组成的数组
 * 依次对action链接的path进行模版匹配
 *
 */
class DynamicLinkRouter {

    /**
     * Stays null until a remote config value parses; a later reload replaces it only on a
     * successful parse and never resets it to null.
     */
    private var remoteMappings: List<BaseUriRule>? = null

    /**
     * The built-in rules are parsed only when getMappings first needs them because no remote rules
     * exist; later calls reuse the same list.
     */
    private val defaultMappingsLazy: kotlin.Lazy<List<BaseUriRule>> = lazy {
        wrapDefaultMappings(this)
    }

    fun getDefaultMappings(): List<BaseUriRule> {
        return defaultMappingsLazy.value
    }

    // 从外部存储去取对应的匹配规则
    @Throws(IOException::class)
    private fun readExternalMappingFile(): String {
        val file = File(Environment.getExternalStorageDirectory(), "dy_mapping.json")
        return file.readText()
    }

    // 远程下发优先级最高，如果远程下发读取失败使用本地资源
    private fun getMappings(): List<BaseUriRule> {
        // Remote rules take precedence; the built-in list is used only while remoteMappings is
        // null.
        return remoteMappings ?: run {
            Logger4.debug("jdoe", "use default config")
            getDefaultMappings()
        }
    }

    /**
     * This init sits after the property declarations because Kotlin runs initializers in
     * declaration order; placed earlier, the explicit null initializer of remoteMappings would
     * overwrite what loadRemoteMappings set.
     */
    init {
        loadRemoteMappings()
    }

    private fun loadBuiltinMappings(): List<DyMappingData> {
        // Each entry has a target path template, a regex and optional params or removeQuery; list
        // order matters because rules are tried first to last. ${'$'} inserts a literal dollar
        // sign in the raw string, both for regex end anchors and for the placeholders inside path
        // values.
        val json =
            """
[
  {
    "path": "note_post_entry",
    "regex": "^/post-entry${'$'}",
    "desc": "笔记发布弹窗",
    "params": [
    ]
  },
  {
    "path": "yep_s",
    "regex": "^/yeps${'$'}",
    "params": [
      {
        "type": "key",
        "key": "keyword",
        "value": "q"
      }
    ],
    "desc": "yep搜索页"
  },
  {
    "path": "discover_detail/${'$'}.group.1",
    "regex": "^/p/([0-9]+)${'$'}",
    "params": null
  },
  {
    "path": "user",
    "regex": "^/@(\\w+)${'$'}",
    "params": [
      {
        "type": "regex",
        "key": "userKey",
        "group": 1
      }
    ]
  },
  {
    "path": "note_cate",
    "regex": "^/explore/category/([0-9]+)${'$'}",
    "params": [
      {
        "type": "regex",
        "key": "feedCatId",
        "group": 1
      }
    ],
    "desc": "note category页"
  },
  {
    "path": "checkout",
    "regex": "^/?checkout/?${'$'}",
    "desc": "checkout页"
  },
  {
    "path": "order_list",
    "regex": "^/orders${'$'}",
    "desc": "订单列表"
  },
  {
    "path": "index",
    "regex": "^/download(/)?${'$'}",
    "desc": "下载"
  },
  {
    "path": "user",
    "regex": "^/explore/user/([A-Za-z0-9]+)${'$'}",
    "params": [
      {
        "type": "regex",
        "key": "userId",
        "group": 1
      }
    ]
  },
  {
    "path": "discover_detail/${'$'}.group.1",
    "regex": "^/explore/feed/([0-9]+)${'$'}",
    "params": null
  },
  {
    "path": "detail/${'$'}.group.1",
    "regex": "^/detail/([0-9]+)${'$'}",
    "params": null,
    "removeQuery": [
      "id"
    ]
  },
  {
    "path": "detail/${'$'}.key.id",
    "regex": "^/detail/?(index\\.html)?${'$'}",
    "params": null
  },
  {
    "path": "detail/${'$'}.key.id",
    "regex": "^/([A-Z]{2})/detail/?(index\\.html)?${'$'}",
    "params": null
  },
  {
    "path": "detail/${'$'}.group.2",
    "regex": "^/([A-Z]{2})/detail/([0-9]+)${'$'}",
    "params": null,
    "removeQuery": [
      "id"
    ]
  },
  {
    "path": "search",
    "regex": "^/(s|search)+/([A-Za-z]*)",
    "desc": "搜索图墙页 - 关键词搜索2",
    "params": [
      {
        "type": "regex",
        "key": "keyword",
        "group": 2
      }
    ]
  },
  {
    "path": "search",
    "regex": "^/(s|search)${'$'}",
    "desc": "搜索图墙页 - 关键词搜索1,无关键词"
  },
  {
    "path": "search",
    "regex": "^/((category/)|(.*-c))+([0-9]+)${'$'}",
    "desc": "搜索前台类目",
    "params": [
      {
        "type": "regex",
        "key": "fcid",
        "group": 4
      }
    ]
  },
  {
    "path": "search",
    "regex": "/category(/index\\.html)?${'$'}",
    "desc": "搜索前台类目",
    "params": [
      {
        "type": "key",
        "key": "fcid",
        "value": "catId"
      },
      {
        "type": "key",
        "key": "fcid",
        "value": "id"
      }
    ]
  },
  {
    "path": "search",
    "regex": "^/((category/)|(.*-bc))+([0-9]+)${'$'}",
    "desc": "搜索后台类目",
    "params": [
      {
        "type": "regex",
        "key": "cids",
        "group": 4
      },
      {
        "type": "static",
        "key": "deepLinkType",
        "value": "act"
      },
      {
        "type": "static",
        "key": "f",
        "value": "pc_backend"
      }
    ]
  },
  {
    "path": "shop/${'$'}.group.3",
    "regex": "^/shop(/detail)?(/|-)([0-9]+)${'$'}",
    "desc": "店铺详情页"
  },
  {
    "path": "shop/${'$'}.key.id",
    "regex": "^/shop/detail\\.html${'$'}",
    "desc": "店铺详情页"
  },
  {
    "path": "shop_following",
    "regex": "^/shop-follow/index\\.html${'$'}",
    "desc": "关注店铺"
  },
  {
    "path": "cart",
    "regex": "^/cart(/index\\.html)?${'$'}",
    "desc": "购物车"
  },
  {
    "path": "customservice/chat",
    "regex": "^/act/contactus${'$'}",
    "desc": "客服咨询",
    "params": [
      {
        "type": "static",
        "key": "from",
        "value": "CustomService"
      }
    ]
  },
  {
    "path": "customservice/entry",
    "regex": "^/helps/contact-us${'$'}",
    "desc": "客服入口页"
  },
  {
    "path": "order_list",
    "regex": "^/order/list\\.html${'$'}",
    "desc": "订单列表"
  },
  {
    "path": "coupon",
    "regex": "^/coupon/home\\.html${'$'}",
    "desc": "优惠券列表页"
  },
  {
    "path": "cart/activity_makeOrder",
    "regex": "^/promotion/group\\.html${'$'}",
    "desc": "组合促销凑单页",
    "params": [
      {
        "type": "key",
        "key": "activityId",
        "value": "aid"
      }
    ]
  },
  {
    "path": "account",
    "regex": "^/saccount${'$'}",
    "desc": "account页"
  },
  {
    "path": "comment/product",
    "regex": "^/reviews/index\\.html${'$'}",
    "desc": "所有评价页",
    "params": [
      {
        "type": "key",
        "key": "detailId",
        "value": "id"
      },
      {
        "type": "key",
        "key": "tagName",
        "value": "tag"
      }
    ]
  },
  {
    "path": "detail/${'$'}.group.1",
    "regex": "^/megadeal/detail/([0-9]+)${'$'}",
    "desc": "megadeal商详"
  },
  {
    "path": "detail/${'$'}.group.1",
    "regex": "^/megadeal/detail/([0-9]+)${'$'}",
    "desc": "megadeal类目"
  },
  {
    "path": "search",
    "regex": "^/megadeal/(s|search)/([A-Za-z]*)${'$'}",
    "desc": "megadeal搜索",
    "params": [
      {
        "type": "static",
        "key": "code",
        "value": "keyword_search"
      },
      {
        "type": "static",
        "key": "searchEntrance",
        "value": "5"
      },
      {
        "type": "regex",
        "key": "keyword",
        "group": 2
      }
    ]
  },
  {
    "path": "balance",
    "regex": "^/balance/home.html${'$'}",
    "desc": "余额页面"
  }
]
            """.trimIndent()

        // The TypeToken subclass keeps the generic List<DyMappingData> type at runtime so Gson
        // builds DyMappingData elements.
        return GsonHolder.getGson().fromJson(
            json,
            object : TypeToken<List<DyMappingData>>() {}.type
        )
    }

    /**
     * buildCount lives in the companion, so it counts calls across all instances. A null or empty
     * config value leaves the current rules unchanged, and any parse exception is logged, also
     * leaving them as they were.
     */
    fun loadRemoteMappings() {
        try {
            buildCount++
            Logger4.debug("jdoe", "currentBuildCount:$buildCount")
            RemoteConfig.getConfigValue("adr.dy.native.mapping")?.let { json ->
                val parsed = json.takeIf { it.isNotEmpty() }?.let { text ->
                    GsonHolder.getGson().fromJson<List<DyMappingData>>(
                        text,
                        object : TypeToken<List<DyMappingData>>() {}.type
                    )
                }
                parsed?.let {
                    remoteMappings = MappingParser.parseMappings(it)
                }

            }
        } catch (e: Exception) {
            Logger4.error("DynamicQuery", "build", e)
        }
    }

    /**
     * Returns true at the first rule whose tryOpen succeeds and skips the rest; returns false when
     * no rule handles the URI or the list is empty.
     */
    fun tryOpen(ac: Activity, uri: Uri): Boolean {
        getMappings().forEach { mapping ->
            if (mapping.tryOpen(ac, uri)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the first non-null target from the rules in order, or null when none resolves the
     * URL.
     */
    fun resolveTarget(url: Uri): String? {
        getMappings().forEach { rule ->
            val resolved = rule.resolveTarget(url)
            if (resolved != null) {
                return resolved
            }
        }
        return null
    }

    companion object {
        private var buildCount = 0

        /**
         * Kept in the companion so it can call the private loadBuiltinMappings on the given
         * instance from the lazy initializer.
         */
        fun wrapDefaultMappings(instance: DynamicLinkRouter): List<BaseUriRule> {
            return MappingParser.parseMappings(instance.loadBuiltinMappings())
        }
    }
}
