/*
 * Checks that SignInStore reads the saved account from the com.google.android.gms.signin
 * preferences: null at first, then the JSON the default id points to, and null again once that
 * JSON is malformed.
 */
package signin.cache

import android.content.Context
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignInStoreTest {
    @Test
    fun readsDefaultAccountJson() {
        val ctx = RuntimeEnvironment.getApplication()
        val store = SignInStore.getInstance(ctx)
        assertNull(store.savedAccount)
        val prefs = ctx.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)
        prefs.edit().putString("defaultGoogleSignInAccount", "7").putString("googleSignInAccount:7",
            """{"email":"a@b","expirationTime":"4102444800","grantedScopes":["email"],"obfuscatedIdentifier":"7"}""").commit()
        // The store was obtained before the write and still sees it, so the account is read again
        // on each access.
        assertEquals("a@b", store.savedAccount.email)
        prefs.edit().putString("googleSignInAccount:7", "{bad").commit()
        assertNull(store.savedAccount)
    }
}
