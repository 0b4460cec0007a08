/*
 * Builds HTML pages that post a payment or 3-D form by themselves, plus small helpers that read
 * and extend URL query strings. Each builder picks one of the companion templates and fills its
 * {{name}} placeholders with HTML-encoded values. It returns the page as a string, and the page's
 * script submits the form by POST 500 ms after load. The values come from a parameter map, from a
 * JSON string in the pay response, from a URL's query, or from a PayInfo turned into JSON and
 * filled by fillTemplate. The class holds no state, so its calls need no particular order.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.trade.model.pay.IpaylinksPayResp
import com.fd.mod.trade.model.pay.PayInfo
import com.fd.mod.trade.model.pay.RedirectParam
import java.util.regex.Matcher
import java.util.regex.Pattern

class PaymentFormHtml {


    companion object {

        /**
         * 3-D form page with a connector field; buildFormFromUrl fills its five placeholders with
         * plain String.replace, which replaces every occurrence of each one.
         */
        const val THREE_D_FORM_TEMPLATE = """
            <!doctype html>
            <html>
                <head>
                    <meta http-equiv="Content-Type" content="text/html; charset=utf-8" />
                    <meta charset="utf-8">
                    <title>pay</title>
                    <meta https-equiv="X-UA-Compatible" content="IE=edge,chrome=1">
                    <meta name="apple-mobile-web-app-title" content="Storefront" />
                    <meta name="format-detection" content="telephone=no" />
                    <meta name="viewport" content="width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no,minimal-ui" media="(device-height: 568px)">
                    <meta name="apple-mobile-web-app-capable" content="yes" />
                    <meta name="apple-mobile-web-app-status-bar-style" content="grey" />
                </head>
                <body>
                    <form id="postForm" name="downloadForm" action="{{acsUrl}}" method="POST">
                        <input type="hidden" name="PaReq" value="{{paReq}}"/>
                        <input type="hidden" name="TermUrl" value="{{termUrl}}"/>
                        <input type="hidden" name="MD" value="{{md}}"/>
                        <input type="hidden" name="connector" value="{{connector}}" />
                        <input type="submit" value="Continue" />
                    </form>
                    <script type="text/javascript">
                        setTimeout(function(){
                            document.getElementById('postForm').submit();
                        }, 500);
                    </script>
                </body>
            </html>    
            """

        /**
         * Same page as THREE_D_FORM_TEMPLATE but without the connector input; buildFormFromPayResp
         * fills it.
         */
        const val THREE_D_FORM_NO_CONNECTOR_TEMPLATE = """
            <!doctype html>
            <html>
                <head>
                    <meta http-equiv="Content-Type" content="text/html; charset=utf-8" />
                    <meta charset="utf-8">
                    <title>pay</title>
                    <meta https-equiv="X-UA-Compatible" content="IE=edge,chrome=1">
                    <meta name="apple-mobile-web-app-title" content="Storefront" />
                    <meta name="format-detection" content="telephone=no" />
                    <meta name="viewport" content="width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no,minimal-ui" media="(device-height: 568px)">
                    <meta name="apple-mobile-web-app-capable" content="yes" />
                    <meta name="apple-mobile-web-app-status-bar-style" content="grey" />
                </head>
                <body>
                    <form id="postForm" name="downloadForm" action="{{acsUrl}}" method="POST">
                        <input type="hidden" name="PaReq" value="{{paReq}}"/>
                        <input type="hidden" name="TermUrl" value="{{termUrl}}"/>
                        <input type="hidden" name="MD" value="{{md}}"/>
                        <input type="submit" value="Continue" />
                    </form>
                    <script type="text/javascript">
                        setTimeout(function(){
                            document.getElementById('postForm').submit();
                        }, 500);
                    </script>
                </body>
            </html>
        """

        /**
         * Payment page filled by fillTemplate, which looks up each {{name}} by the text between
         * the braces; the pages and cssUrl inputs carry fixed values and take nothing from the
         * JSON.
         */
        const val PAYMENT_FORM_TEMPLATE = """
            <!doctype html>
                <html>
                    <head>
                        <meta http-equiv="Content-Type" content="text/html; charset=utf-8" />
                        <meta charset="utf-8">
                        <title>pay</title>
                        <meta https-equiv="X-UA-Compatible" content="IE=edge,chrome=1">
                        <meta name="apple-mobile-web-app-title" content="Storefront" />
                        <meta name="format-detection" content="telephone=no" />
                        <meta name="viewport" content="width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no,minimal-ui" media="(device-height: 568px)">
                        <meta name="apple-mobile-web-app-capable" content="yes" />
                        <meta name="apple-mobile-web-app-status-bar-style" content="grey" />
                    </head>
                    <body>
                        <form id="postForm" action="{{payUrl}}" method="POST">
                            <input  type="hidden"   name="account" value="{{account}}" />
                            <input  type="hidden"   name="terminal" value="{{terminal}}" />
                            <input  type="hidden"   name="order_number" value="{{order_number}}" />
                            <input  type="hidden"   name="order_currency" value="{{order_currency}}" />
                            <input  type="hidden"   name="order_amount" value="{{order_amount}}" /> 
                            <input  type="hidden"   name="order_notes" value="{{order_notes}}" /> 
                            <input  type="hidden"   name="signValue" value="{{signValue}}" />
                            <input  type="hidden"   name="backUrl" value="{{backUrl}}" />
                            <input  type="hidden"   name="noticeUrl" value="{{noticeUrl}}" />
                            <input  type="hidden"   name="methods" value="{{methods}}" />
                            <input  type="hidden"   name="pages" value="1" />
                            <input  type="hidden"   name="billing_firstName" value="{{billing_firstName}}" />
                            <input  type="hidden"   name="billing_lastName" value="{{billing_lastName}}" />
                            <input  type="hidden"   name="billing_email" value="{{billing_email}}" />
                            <input  type="hidden"   name="billing_phone" value="{{billing_phone}}" />
                            <input  type="hidden"   name="billing_country" value="{{billing_country}}" />
                            <input  type="hidden"   name="billing_city" value="{{billing_city}}" />
                            <input  type="hidden"   name="billing_address" value="{{billing_address}}" />
                            <input  type="hidden"   name="billing_zip" value="{{billing_zip}}" />
                            <input  type="hidden"   name="productName" value="{{productName}}" />
                            <input  type="hidden"   name="language" value="{{language}}" />
                            <input  type="hidden"   name="cssUrl" value="https://static.example/files/e/2d/e2d84a6c.css" />
                            <input  type="submit"   value="Continue" />
                        </form>
                        <script type="text/javascript">
                            setTimeout(function(){
                                document.getElementById('postForm').submit();
                            }, 500);
                        </script>
                    </body>
                </html>"""

        /**
         * Form page whose hidden inputs are inserted whole at {{input}}, as built by
         * buildRedirectHtml.
         */
        const val GENERIC_FORM_TEMPLATE = """
            <!doctype html>
            <html>
                <head>
                    <meta http-equiv="Content-Type" content="text/html; charset=utf-8" />
                    <meta charset="utf-8">
                    <title>pay</title>
                    <meta https-equiv="X-UA-Compatible" content="IE=edge,chrome=1">
                    <meta name="apple-mobile-web-app-title" content="Bazaar" />
                    <meta name="format-detection" content="telephone=no" />
                    <meta name="viewport" content="width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no,minimal-ui" media="(device-height: 568px)">
                    <meta name="apple-mobile-web-app-capable" content="yes" />
                    <meta name="apple-mobile-web-app-status-bar-style" content="grey" />
                </head>
                <body>
                    <form id="postForm" name="downloadForm" action="{{acsUrl}}" method="POST">
                        {{input}}
                        <input type="submit" value="Continue" />
                    </form>
                    <script type="text/javascript">
                        setTimeout(function(){
                            document.getElementById('postForm').submit();
                        }, 500);
                    </script>
                </body>
            </html>
        """

        /**
         * Posts any set of fields to redirectUrl: each map entry becomes one hidden input, in the
         * map's iteration order, and a null or empty map yields a form with only the submit
         * button.
         */
        fun buildRedirectHtml(redirectUrl: String, param: Map<String, String>?): String {
            val input = StringBuilder()
            if (param != null) {
                for ((first, second) in param) {
                    // Name and value are both HTML-encoded, so quotes or angle brackets in them
                    // stay inside the attribute; for example a value of a"b is written as
                    // a&quot;b.
                    input.append("<input type=\"hidden\" name=\"{{key}}\" value=\"{{param}}\"/>\n"
                            .replace("{{key}}", TextUtils.htmlEncode(first))
                            .replace("{{param}}", TextUtils.htmlEncode(second)))
                }
            }

            // The URL is encoded here too, but the input block goes in as it is, because its parts
            // were already encoded above.
            return GENERIC_FORM_TEMPLATE.replace("{{acsUrl}}", TextUtils.htmlEncode(redirectUrl))
                    .replace("{{input}}", input.toString())
        }

        /**
         * Builds the 3-D page from a pay response whose redirectParam holds JSON with PaReq,
         * TermUrl and MD; the form's action is the response's own termUrl.
         */
        fun buildFormFromPayResp(ipaylinksParam: IpaylinksPayResp): String {
            var rParam: RedirectParam? = null
            // A parse failure is printed and leaves rParam null, so the page is still built with
            // empty PaReq, TermUrl and MD fields instead of throwing.
            try {
                rParam = GsonHolder.getGson().fromJson(
                    ipaylinksParam.redirectParam,
                    RedirectParam::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Each missing value becomes an empty string before encoding, so no placeholder is
            // left in the returned page.
            return THREE_D_FORM_NO_CONNECTOR_TEMPLATE
                    .replace("{{acsUrl}}", TextUtils.htmlEncode(ipaylinksParam.termUrl ?: ""))
                    .replace("{{paReq}}", TextUtils.htmlEncode(rParam?.PaReq ?: ""))
                    .replace("{{termUrl}}", TextUtils.htmlEncode(rParam?.TermUrl ?: ""))
                    .replace("{{md}}", TextUtils.htmlEncode(rParam?.MD ?: ""))
        }

        fun buildFormFromUrl(url: String): String {
            val pUrl = Uri.parse(url)
            val acsUrl = TextUtils.htmlEncode(pUrl.getQueryParameter("acsUrl") ?: "")
            val paReq = TextUtils.htmlEncode(pUrl.getQueryParameter("paReq") ?: "")
            val termUrl = TextUtils.htmlEncode(pUrl.getQueryParameter("termUrl") ?: "")
            val md = TextUtils.htmlEncode(pUrl.getQueryParameter("md") ?: "")
            val connector = TextUtils.htmlEncode(pUrl.getQueryParameter("connector") ?: "")
            return THREE_D_FORM_TEMPLATE
                    .replace("{{acsUrl}}", acsUrl)
                    .replace("{{paReq}}", paReq)
                    .replace("{{termUrl}}", termUrl)
                    .replace("{{md}}", md)
                    .replace("{{connector}}", connector)
        }

        fun appendQueryParams(redirectUrl: String, param: Map<String, String>?): String {
            val query = Uri.parse(redirectUrl).query
            val sb = StringBuilder()
            if (param != null) {
                for ((first, second) in param) {
                    sb.append(first)
                            .append("=")
                            .append(second)
                            .append("&")
                }
            }
            // Drops the & left after the last pair; a null or empty map leaves sb empty, and the
            // URL comes back unchanged.
            if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
            if (sb.isEmpty()) return redirectUrl
            if (!TextUtils.isEmpty(query)) return "$redirectUrl&$sb"
            return "$redirectUrl?$sb"
        }

        /**
         * 将支付表单模板和参数填充为完整的HTML页面
         */
        fun fillTemplate(form: String, json: JSONObject): String {
            // Matches one or more word characters between double braces, so {{order_number}}
            // matches but a name with a hyphen or a space does not.
            val pattern = Pattern.compile("\\{\\{\\w+\\}\\}")
            val res = StringBuffer()
            val matcher = pattern.matcher(form)

            while (matcher.find()) {
                val placeholder = matcher.group()
                // Strips two characters from each end to get the key, so {{account}} gives
                // account; fastjson's getString returns null for an absent key, which becomes an
                // empty string, and any value found is HTML-encoded.
                val replace: String = TextUtils.htmlEncode(json.getString(placeholder.subSequence(2, placeholder.length - 2).toString()) ?: "")
                // quoteReplacement keeps $ and backslashes in a value literal; without it
                // appendReplacement would read them as group references and could throw.
                matcher.appendReplacement(res, Matcher.quoteReplacement(replace))
            }
            // Copies the text after the last placeholder, which appendReplacement alone never
            // writes.
            matcher.appendTail(res)
            return res.toString()
        }

        fun buildPayInfoForm(payInfo: PayInfo): String {
            // Serializes PayInfo with fastjson and parses it back to get a JSONObject keyed by its
            // property names; a template field is filled only where a key matches a placeholder
            // name.
            val jsonObject = JSON.parseObject(JSON.toJSONString(payInfo))
            return fillTemplate(PAYMENT_FORM_TEMPLATE, jsonObject)
        }

        /**
         * Splits the raw, still percent-encoded query into a map. A part with no = is skipped,
         * only the text between the first and second = becomes the value, and a repeated key keeps
         * its last value; for example a=1&b&a=3 gives {a=3}. A URL with no query gives an empty
         * map.
         */
        fun parseQueryParams(url: String): Map<String, String> {
            val uri = Uri.parse(url)
            val query = uri.encodedQuery
            val set = HashMap<String, String>()
            if (query != null) {
                val split = query.split("&")
                for (str in split) {
                    val list = str.split("=")
                    if (list.size > 1) set[list[0]] = list[1]
                }
            }
            return set
        }


    }
}
