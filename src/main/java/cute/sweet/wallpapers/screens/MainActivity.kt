/*
 * Shows a two-column wallpaper grid loaded from a network endpoint, and gates some entries behind
 * a reward-video dialog. onCreate inflates the layout, points the adapter at the items list and
 * calls loadItems. loadItems clears the list and fetches the data. It keeps entries with status 1
 * in random order and copies them into both items and DpDetailsScreen.wallpapers. The binding's
 * loading and error flags drive what the screen shows. requestUnlock either asks for the reward
 * video or opens the details screen at the item's index, and onResume rebinds rows so unlock
 * changes show.
 */
package cute.sweet.wallpapers.screens

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdManager
import app.binding.WallpaperListBinding
import base.BaseActivity
import app.screens.callbacks.MainDialogHandler
import cute.sweet.wallpapers.CuteWallpapersHD
import dialogs.DialogHelper
import cute.sweet.wallpapers.listeners.RefreshListener
import model.DpItem
import cute.sweet.wallpapers.network.ApiClient
import details.adapter.ThemeListAdapter
import java.io.Serializable
import java.util.Collections
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import whatsapp.web.wallpaper.theme.R

class MainActivity : BaseActivity()
{
    lateinit var adapter: ThemeListAdapter
    lateinit var binding: WallpaperListBinding

    /**
     * The adapter holds this same instance, so it is only changed in place (clear/addAll), never
     * reassigned.
     */
    var items: ArrayList<DpItem> = arrayListOf()
    /**
     * Set by the first back press; a second press while it is true exits.
     */
    var backPressed = false


    val refreshListener = RefreshListener(this)

    override fun onBackPressed()
    {
        if (backPressed)
        {
            super.onBackPressed()
        }
        else
        {
            backPressed = true
            Toast.makeText(this, "click again to exit", 0).show()
            // Clears the flag after 2000 ms, so the second press must come within that window.
            handler.postDelayed({ backPressed = false }, 2000L)
        }
    }


    override fun onCreate(bundle: Bundle?)
    {
        super.onCreate(bundle)
        this.binding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.activity_main,
            null as ViewGroup?,
            null
        ) as WallpaperListBinding
        this.binding.setLifecycleOwner(this)
        this.setContentView(
            this.binding.root
        )

        setSupportActionBar(this.binding.toolbar)

        this.adapter = ThemeListAdapter(this, this.items)
        this.binding.setModel(this.adapter)
        this.binding.swipeRefresh.setOnRefreshListener(refreshListener)
        this.loadItems()

        // an item with an empty url takes both grid columns
        (this.binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup()
        {
            override fun getSpanSize(i: Int): Int
            {
                // Reads items directly, so it relies on the adapter showing this same list in the
                // same order.
                return if (this@MainActivity.items[i].url.isEmpty()) 2 else 1
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean
    {
        menuInflater.inflate(R.menu.menu_items, menu)
        return super.onCreateOptionsMenu(menu)
    }

    fun showApps(view: View)
    {
        startActivity(Intent(this, DeveloperApps::class.java))
    }

    fun loadItems()
    {
        // Stops the pull-to-refresh spinner; progress is shown through the loading flag instead.
        this.binding.swipeRefresh.setRefreshing(false)
        this.binding.setLoading(true)
        // Empties the grid right away so stale rows are not shown while the request runs.
        this.items.clear()
        this.adapter.notifyDataSetChanged()


        ApiClient.service.getDpItems(getString(R.string.end_point))
            .enqueue(object : Callback<List<DpItem>>
            {
                override fun onFailure(call: Call<List<DpItem>>, t: Throwable)
                {
                    binding.setError(true)
                    binding.setLoading(false)
                }

                override fun onResponse(
                    call: Call<List<DpItem>>,
                    response: Response<List<DpItem>>
                )
                {
                    // A non-200 code or a null body falls through to the error state below.
                    if (response.code() == 200 && response.body() != null)
                    {

                        // Assumes the converter produced an ArrayList; any other list type makes
                        // this cast throw.
                        val resp = response.body()!! as ArrayList<DpItem>
                        val destination = arrayListOf<DpItem>()
                        val iterator = resp.iterator()
                        while (iterator.hasNext())
                        {
                            val value = iterator.next()
                            // Only status 1 entries are shown: 10 fetched with 3 at status 1
                            // leaves 3.
                            if (value.status == 1)
                                destination.add(value)
                        }
                        Collections.shuffle(destination)

                        items.clear()
                        items.addAll(destination)
                        // The details screen gets the same shuffled order, so an index taken from
                        // items matches its list.
                        DpDetailsScreen.wallpapers.clear()
                        DpDetailsScreen.wallpapers.addAll(destination)

                        // A response with no status 1 entries is shown as an error.
                        binding.setError(this@MainActivity.items.size == 0)

                        this@MainActivity.adapter.notifyDataSetChanged()
                        binding.setLoading(false)
                        return
                    }

                    binding.setError(true)
                    binding.setLoading(false)
                }
            })

    }


    /**
     * Ignores anything that is not a DpItem.
     */
    override fun requestUnlock(Item: Serializable?)
    {
        if (Item is DpItem)
        {
            // every tenth wallpaper stays locked until it is unlocked with a reward video
            if (Item.id.toInt() % 10 == 0 && !CuteWallpapersHD.unlockedItems.contains(Item.id))
                DialogHelper.showConfirmDialog(
                    this,
                    "Unlock?",
                    "Would you like to unlock the wallpaper by watching Reward Video?",
                    "Unlock",
                    "No",
                    MainDialogHandler(this, Item)
                )
            else
                startActivity(Intent(this, DpDetailsScreen::class.java).apply {

                    // The index in items, which equals its index in DpDetailsScreen.wallpapers; it
                    // is -1 if the item is absent.
                    putExtra("Sel Index", items.indexOf(Item))
                })
        }
    }


    override fun onResume()
    {
        super.onResume()
        AdManager.attachBanner(
            binding.container
        )
        adapter.notifyDataSetChanged() //refresh list everytime this gets loaded.
    }
}
