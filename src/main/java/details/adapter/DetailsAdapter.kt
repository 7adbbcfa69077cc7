package details.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.d_2
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeDetailBinding
import cute.sweet.wallpapers.CuteWallpapersHD
import cute.sweet.wallpapers.listeners.ItemClickListener
import cute.sweet.wallpapers.model.DpItem
import whatsapp.web.wallpaper.theme.R

/**
 * context must implement ItemClickListener. Binding a row casts it and throws if it does not.
 */
class DetailsAdapter(val context: Context, val items: ArrayList<DpItem>) :
        RecyclerView.d_2<DetailsAdapter.DetailsViewHolder>() {

    override fun f(parent: RecyclerView, viewType: Int): DetailsViewHolder {

        return DetailsViewHolder(
            d_2.a(
                LayoutInflater.from(context),
                R.layout.item_details_row,
                parent,
                null
            ) as ThemeDetailBinding
        )
    }

    override fun a(): Int {
        return items.size
    }

    override fun e(holder: DetailsViewHolder, position: Int) {
        val item = items[position]
        var listener = (context as ItemClickListener)
        holder.binding.item = item
        // This uses the same lock rule as MainActivity.requestUnlock: for example, id 30 that is
        // not pending gives true, while id 31 or a pending id gives false.
        holder.binding.visible = item.id.toInt()%10 ==0 && !CuteWallpapersHD.pendingItems.contains(item.id)
        holder.binding.listener = listener
        holder.binding.f()


    }

    class DetailsViewHolder(val binding: ThemeDetailBinding) :
            RecyclerView.a0_2(binding.s)
}
