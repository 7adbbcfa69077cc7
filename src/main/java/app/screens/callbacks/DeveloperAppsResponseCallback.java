/*
 * Handles the result of the developer-apps request for the DeveloperApps screen by filling its
 * appItems list and updating its binding flags and adapter. A failed call, a non-200 status or a
 * null body each set the error flag and clear loading. A good body is filtered, appended and then
 * shown by refreshing the adapter.
 */
package app.screens.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import cute.sweet.wallpapers.screens.DeveloperApps;

import java.util.ArrayList;
import java.util.Iterator;

import model.AppItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeveloperAppsResponseCallback implements Callback {
    public final DeveloperApps screen;

    public DeveloperAppsResponseCallback(DeveloperApps screen) {
        this.screen = screen;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        int i = DeveloperApps.defaultIndex;
        DeveloperApps screen = this.screen;
        screen.getBinding().setError(Boolean.TRUE);
        screen.getBinding().setLoading(Boolean.FALSE);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Only status 200 counts as success, so another 2xx code such as 204 also takes the error
        // path.
        if (response.code() != 200 || response.body() == null) {
            int i = DeveloperApps.defaultIndex;
            DeveloperApps screen = this.screen;
            screen.getBinding().setError(Boolean.TRUE);
            screen.getBinding().setLoading(Boolean.FALSE);
            return;
        }
        int i = DeveloperApps.defaultIndex;
        DeveloperApps screen = this.screen;
        Object body = response.body();

        Intrinsics.checkNotNull(body);
        // The body is expected to be an ArrayList of AppItem; any other type fails with
        // ClassCastException here.
        Iterable activeApps = (ArrayList) body;

        screen.getClass();
        ArrayList activeList = new ArrayList();

        // Keep only apps whose status is 1
        Iterator iterator = activeApps.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (((AppItem) element).getStatus() == 1) {
                activeList.add(element);
            }
        }

        // Filtered apps are appended to whatever appItems already holds, so a second successful
        // response adds its apps after the first set rather than replacing it.
        screen.appItems.addAll(activeList);
        // The error state depends on the total after filtering. For example, a 200 response whose
        // items all have status 0 adds nothing, leaves the list empty and still shows the error.
        screen.getBinding().setError(screen.appItems.size() == 0);
        RecyclerView.Adapter adapter = screen.adapter;
        // The screen must have created its adapter before this response arrives. Otherwise the
        // uninitialized-property exception is thrown before loading is cleared.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            adapter.notifyDataSetChanged();
            screen.getBinding().setLoading(Boolean.FALSE);
        }
    }
}
