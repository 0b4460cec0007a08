/*
 * Runs AddressLifecycle's init, then gets AddressErrorDialogHelper from the BridgeRegistry and
 * asks it to open address 42 from a plain activity. The started intent must name
 * CreateAddressActivity, carry the id as a long and set the edit flag.
 */
package com.fd.mod.address

import android.app.Activity
import com.fd.mod.address.create.CreateAddressActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AddressErrorDialogHelper
import unnamed.BridgeRegistry

/** Once the address module has started, other modules open an address's edit form through its service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressLifecycleTest {

    @Test
    fun registeredServiceOpensTheEditFormOfThatAddress() {
        AddressLifecycle().onInit()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The id goes in as the string 42 and must arrive in the intent as the long 42.
        BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java).openEditAddress(activity, "42", "order")

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CreateAddressActivity::class.java.name, intent.component?.className)
        // The default 0 makes a missing or unparsed id fail the check.
        assertEquals(42L, intent.getLongExtra(CreateAddressActivity.EXTRA_ADDRESS_ID, 0))
        assertTrue(intent.getBooleanExtra(CreateAddressActivity.EXTRA_IS_EDIT, false))
    }
}
