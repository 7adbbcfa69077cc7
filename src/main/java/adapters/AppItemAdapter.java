/*
 * Supplies a RecyclerView with one row per AppItem in the list it was given, inflating
 * app_row_item through data binding. Each AppViewHolder keeps the binding it was created with. On
 * bind, the row gets its item and the context as the click listener, and the row is updated at
 * once.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.WallpaperItemBinding;

import java.util.ArrayList;

import listener.WallpaperItemListener;

import model.AppItem;

import whatsapp.web.wallpaper.theme.R;

/**
 * Rows of app_row_item. context must implement WallpaperItemListener.
 */
public final class AppItemAdapter extends RecyclerView.Adapter<AppItemAdapter.AppViewHolder> {
    public final ArrayList<AppItem> items;
    public final Context context;

    public AppItemAdapter(ArrayList<AppItem> items, Context context) {
        // The list is kept by reference, not copied. Anyone who changes it must notify the
        // adapter; getItemCount reads its size live.
        this.items = items;
        this.context = context;
    }

    @Override
    public final AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.app_row_item, parent, null));
    }

    @Override
    public final void onBindViewHolder(AppViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        // The cast runs on every bind. A context without the interface fails at the first bound
        // row, not at construction.
        holder.binding.setListener((WallpaperItemListener) context);
        // Applying now rather than on the next frame keeps a recycled row from briefly showing its
        // previous item.
        holder.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final WallpaperItemBinding binding;

        public AppViewHolder(WallpaperItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
