package com.aldabex.mobile.common;

/** The HTTP methods of the fraud SDK's requests (NetworkRequestQueue sends ordinal 1 as POST, the rest as GET). */
public enum HttpMethod {
    GET,
    POST
}
