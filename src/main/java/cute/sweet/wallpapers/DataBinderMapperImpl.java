/*
 * Maps a layout resource id and its root view to the generated data binding class for that layout.
 * A static table turns each of eight layout ids into a private code from 1 to 8. getDataBinder
 * looks up the code, checks that the view's tag names the expected layout variant, and builds the
 * matching binding, or returns null for layouts it does not know. collectDependencies adds the
 * base adapters mapper alongside this one.
 */
package cute.sweet.wallpapers;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import whatsapp.web.wallpaper.theme.R;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
     * reads 0 as an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYDEVELOPERAPPS = 1;

    private static final int LAYOUT_ACTIVITYMAIN = 2;

    private static final int LAYOUT_APPROWITEM = 3;

    private static final int LAYOUT_CARDITEM = 4;

    private static final int LAYOUT_DIALOGLAYOUT = 5;

    private static final int LAYOUT_DPDETAILSSCREEN = 6;

    private static final int LAYOUT_ITEMDETAILSROW = 7;

    private static final int LAYOUT_PRIVACYSCREEN = 8;

    /**
     * Sized for its eight entries and filled once in the static block below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer_apps, LAYOUT_ACTIVITYDEVELOPERAPPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_row_item, LAYOUT_APPROWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item, LAYOUT_CARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout, LAYOUT_DIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dp_details_screen, LAYOUT_DPDETAILSSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_row, LAYOUT_ITEMDETAILSROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_screen, LAYOUT_PRIVACYSCREEN);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // For example, R.layout.card_item maps to 4 and selects the card_item case, while an id
        // not in the table gives 0 and skips straight to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every known layout needs a tag on its root view; a missing tag throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYDEVELOPERAPPS: {
                    // The tag must equal the layout name with the _0 suffix exactly; any other tag
                    // throws IllegalArgumentException naming the value received.
                    if("layout/activity_developer_apps_0".equals(tag)) {
                        return new app.binding.ThemeListBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_developer_apps is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new app.binding.WallpaperListBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_APPROWITEM: {
                    if("layout/app_row_item_0".equals(tag)) {
                        return new app.binding.WallpaperItemBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for app_row_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CARDITEM: {
                    if("layout/card_item_0".equals(tag)) {
                        return new app.binding.ThemeItemBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for card_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLAYOUT: {
                    if("layout/dialog_layout_0".equals(tag)) {
                        return new app.binding.DialogBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DPDETAILSSCREEN: {
                    if("layout/dp_details_screen_0".equals(tag)) {
                        return new app.binding.ViewPagerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for dp_details_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDETAILSROW: {
                    if("layout/item_details_row_0".equals(tag)) {
                        // The last two layouts use binding classes from a different package than
                        // the first six.
                        return new binding.ItemDetailsRowBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_details_row is invalid. Received: " + tag);
                }
                case  LAYOUT_PRIVACYSCREEN: {
                    if("layout/privacy_screen_0".equals(tag)) {
                        return new binding.PrivacyScreenBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for privacy_screen is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that are missing from the table.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
