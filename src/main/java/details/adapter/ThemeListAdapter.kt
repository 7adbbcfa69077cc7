/*
 * Binds each DpItem of a list it shares with its owner into an item_details_row view through data
 * binding, handing every row the owning context as its click listener. Because the list is shared,
 * the owner must call notifyDataSetChanged after changing it.
 */
package details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeDetailBinding
import cute.sweet.wallpapers.CuteWallpapersHD
import listener.WallpaperItemListener
import model.DpItem
import whatsapp.web.wallpaper.theme.R

/**
 * context must implement WallpaperItemListener. Binding a row casts it and throws if it does not.
 */
class ThemeListAdapter(val context: Context, val items: ArrayList<DpItem>) :
        RecyclerView.Adapter<ThemeListAdapter.DetailsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {

        return DetailsViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_details_row,
                parent,
                null
            ) as ThemeDetailBinding
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        val item = items[position]
        var listener = (context as WallpaperItemListener)
        holder.binding.setItem(item)
        // Uses the same lock rule as MainActivity.requestUnlock: id 20 shows the lock until
        // unlocked, while id 21 never does.
        holder.binding.setVisible(item.id.toInt()%10 ==0 && !CuteWallpapersHD.unlockedItems.contains(item.id))
        holder.binding.setListener(listener)
        // Applies the bindings now, so a recycled row does not briefly show its previous item.
        holder.binding.executePendingBindings()


    }

    class DetailsViewHolder(val binding: ThemeDetailBinding) :
            RecyclerView.ViewHolder(binding.root)
}
