/*
 * Checks that HexFormatter writes only an int's low byte as two lowercase hex digits, so 257 gives
 * "01".
 */
package com.aldabex.mobile.common

import org.junit.Assert.assertEquals
import org.junit.Test

class HexFormatterTest {
    @Test
    fun formatsTheLowByteAsTwoHexDigits() {
        assertEquals("0a", HexFormatter(10))
        assertEquals("ff", HexFormatter(255))
        assertEquals("01", HexFormatter(257))
    }
}
