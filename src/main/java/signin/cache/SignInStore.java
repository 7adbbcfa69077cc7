/*
 * Lazily created, process-wide store that reads saved Google sign-in data from a private
 * SharedPreferences file. getInstance builds one instance from the application context while
 * holding instanceLock. getSavedAccount reads the default account id, then the JSON stored under
 * that id's prefixed key, and parses it. Each preference read goes through getStoredValue, which
 * holds prefsLock.
 */
package signin.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.util.Preconditions;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public final class SignInStore {

    public static final ReentrantLock instanceLock = new ReentrantLock();

    @GuardedBy("instanceLock")
    public static SignInStore instance;
    public final ReentrantLock prefsLock = new ReentrantLock();
    @GuardedBy("prefsLock")
    public final SharedPreferences prefs;

    /**
     * Gets the SignInStore instance
     *
     * @param context used to retrieve the application context
     * @return an initialized SignInStore instance
     */
    public static SignInStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // Uses the application context, since the instance is kept in a static field and
                // outlives the caller.
                instance = new SignInStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public SignInStore(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin",
                Context.MODE_PRIVATE);
    }

    /**
     * 根据保存的默认账户获取GoogleSignInAccount
     */
    public final GoogleSignInAccount getSavedAccount() {
        String string = getStoredValue("defaultGoogleSignInAccount");
        // An empty or missing default id returns null without a second lookup; otherwise, for an
        // id of abc the key becomes googleSignInAccount:abc.
        if (!TextUtils.isEmpty(string)) {
            string = getStoredValue("googleSignInAccount:" + string);
            if (string != null) {
                try {
                    return GoogleSignInAccount.zaa(string);
                } catch (JSONException e) {
                    // The saved json could not be parsed, so return null.
                }
            }
        }
        return null;
    }

    public final String getStoredValue(String key) {
        prefsLock.lock();
        try {
            // Returns null when the key is absent.
            return prefs.getString(key, null);
        } finally {
            prefsLock.unlock();
        }
    }

}
