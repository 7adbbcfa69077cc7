// Stand-in for Play services' GoogleSignInAccount (sign-in is not available here): the saved account from its JSON.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
    public final JSONObject json;

    private GoogleSignInAccount(JSONObject json) {
        this.json = json;
    }

    // parses the saved JSON; throws JSONException when it is bad
    public static GoogleSignInAccount m(String json) throws JSONException {
        return new GoogleSignInAccount(new JSONObject(json));
    }
}
