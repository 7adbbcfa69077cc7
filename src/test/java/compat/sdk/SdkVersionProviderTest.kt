/*
 * Under Robolectric, SdkVersionProvider reads SDK level 35, and createDelegate then returns a
 * PlatformDelegate.
 */
package compat.sdk

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platformdelegate.PlatformDelegate

@RunWith(RobolectricTestRunner::class)
class SdkVersionProviderTest {
    @Test
    fun platformDelegateFromSdk24() {
        assertEquals(35, SdkVersionProvider.SdkVersion.sdkInt)
        assertTrue(SdkVersionProvider().createDelegate() is PlatformDelegate)
    }
}
