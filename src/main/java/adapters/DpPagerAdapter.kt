/*
 * Supplies one card_item page per DpItem, binding the item, the lock frame's visibility and the
 * context as the click listener. Pages are created and bound on demand from the shared list, which
 * is read live.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeItemBinding
import cute.sweet.wallpapers.CuteWallpapersHD
import listener.WallpaperItemListener
import model.DpItem
import whatsapp.web.wallpaper.theme.R

/**
 * Pages of card_item; the lock frame shows on a locked item. context must implement
 * WallpaperItemListener.
 */
class DpPagerAdapter(val context: Context, val items: ArrayList<DpItem>) :
        RecyclerView.Adapter<DpPagerAdapter.PageHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        return PageHolder(
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_item, parent, null)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        holder.binding.setItem(item)
        // Example: id "30" gives 30 % 10 == 0, so the frame shows until "30" is in unlockedItems.
        // Id "31" never shows it. An id that is not a number makes toInt throw.
        holder.binding.setFrameVisible(item.id.toInt() % 10 == 0 && !CuteWallpapersHD.unlockedItems.contains(item.id))
        holder.binding.setListener(context as WallpaperItemListener)
        holder.binding.executePendingBindings()
    }

    class PageHolder(val binding: ThemeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
