/*
 * Builds four tabs over one horizontal list. The first three tabs show the child nodes of the
 * config groups and the fourth shows the filter list. Each entry is an icon, a title and a click
 * action. Chosen beauty nodes collect in a set that becomes the engine's composer node list. The
 * seek bar's 0..100 drives the intensity of either the current node or the current filter, and at
 * most one of the two is current. Filter materials are fetched in a coroutine scope that is
 * cancelled in onDestroy, and a sticker path and a filter key may arrive as extras.
 */
package com.qb.effect.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.effect.download.FetchMaterialJob.fetch
import app.effect.result.ResourceErrorType
import app.effect.download.EffectsPaths
import app.ui.listener.MaterialListener
import beauty.config.BeautyEffectConfig
import beauty.config.FilterRepository
import com.google.android.material.tabs.TabLayout
import com.qb.camera.databinding.ViewHolderButtonBinding
import com.qb.effect.base.BaseEffectActivity
import com.qb.effect.resource.Material
import com.yimo.qbxja.R
import effect.EffectNode
import effect.FilterItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The beauty camera: the beauty, reshape, palette and filter boards over the camera preview. A
 * chosen item and its intensity go to the effect engine; a filter's material is downloaded on first
 * use.
 */
class BeautyAndStickerActivity : BaseEffectActivity() {
    private val config = BeautyEffectConfig(1)
    private val filters = FilterRepository().getFilters().children
    /**
     * Group ids for tabs 0..2; tab 3 falls past the end of this array, so showTab shows filters
     * for it.
     */
    private val groups = intArrayOf(0x10000, 0x20000, 0x70000)
    /**
     * The nodes currently on; being a set, choosing the same node twice keeps a single entry.
     */
    private val selected = mutableSetOf<EffectNode>()
    private val scope = MainScope()
    private var currentNode: EffectNode? = null
    var currentFilter: FilterItem? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val board = effectBinding
        for (title in intArrayOf(R.string.tab_face_beautification, R.string.tab_face_beauty_reshape, R.string.tab_palette, R.string.tab_filter)) {
            board.tlBoardHead.addTab(board.tlBoardHead.newTab().setText(title))
        }
        board.rvItemViewPage.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        board.tlBoardHead.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selecting a tab replaces the list's adapter with that tab's entries.
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Called directly because addTab already selected the first tab before the listener was
        // attached.
        showTab(0)
        board.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags count, so progress set from code does not feed back; for
                // example, a drag to 45 gives setIntensity(0.45).
                if (fromUser) setIntensity(progress / 100f)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        barBinding.imgOpen.setOnClickListener {
            // Toggles the effect board that BaseEffectActivity assigned to extraBar.
            showExtraBar = !showExtraBar
            extraBar.visibility = if (showExtraBar) View.VISIBLE else View.GONE
        }
        board.ivCloseBoard.setOnClickListener { onBarTouched() }
        // A blank sticker path is skipped.
        intent.getStringExtra(EXTRA_STICKER)?.takeIf { it.isNotEmpty() }?.let {
            effectManager.stickerPath = it
            effectManager.renderManager.setSticker(it)
        }
        // The filter extra is matched against each item's resource; with no match, no filter is
        // chosen.
        intent.getStringExtra(EXTRA_FILTER)?.let { key -> filters.firstOrNull { it.resource == key }?.let { chooseFilter(it) } }
    }

    override fun onDestroy() {
        // Cancelling the scope stops filter fetches still running in it when the screen goes away.
        scope.cancel()
        super.onDestroy()
    }

    /** The engine is ready: the default beauty goes on. */
    override fun onEffectInitialized() {
        // The config's default effects join the selection; the node list is sent before the
        // per-node intensities, the same order chooseEffect uses.
        selected.addAll(config.collectEffects())
        sendNodes()
        selected.forEach { updateNode(it) }
    }

    private fun showTab(position: Int) {
        val items: List<Pair<Pair<Int, Int>, () -> Unit>> = if (position < groups.size) {
            // Each entry pairs (icon, title) with a click action, and the lambda captures position
            // so it applies the node to the group of its own tab.
            config.createGroup(groups[position]).children.map { node -> (node.icon to node.title) to { chooseEffect(groups[position], node) } }
        } else {
            filters.map { item ->
                (if (item.resource == null) R.drawable.clear_no_border to R.string.filter_normal else item.icon to item.title) to { chooseFilter(item) }
            }
        }
        effectBinding.rvItemViewPage.adapter = ButtonAdapter(items)
    }

    /** Puts the item on (or, for "close", its whole group off) and sends the nodes and its intensity. */
    fun chooseEffect(group: Int, node: EffectNode) {
        // An id of -1 marks the close entry: every child of the group leaves the selection and the
        // remaining nodes are sent, with no intensity update.
        if (node.id == -1) {
            selected.removeAll(config.createGroup(group).children.toSet())
            currentNode = null
            sendNodes()
            return
        }
        selected.add(node)
        currentNode = node
        currentFilter = null
        // The slider follows the node's first intensity, for example 0.6 becomes 60; this is not a
        // user change, so setIntensity is not called.
        effectBinding.seekBar.progress = (node.intensities[0] * 100).toInt()
        sendNodes()
        updateNode(node)
    }

    /** The filter's material is fetched when missing, then the filter goes to the engine. */
    fun chooseFilter(item: FilterItem) {
        // Choosing a filter clears the current node, just as chooseEffect clears the filter.
        currentNode = null
        currentFilter = item
        val resource = item.resource
        if (resource == null) {
            // The no-filter entry clears the filter at once with an empty path and zero intensity,
            // and nothing is downloaded.
            effectManager.setFilter("", 0f)
            return
        }
        // The URL is the material client's base URL followed by material/<resource>.zip.
        val material = Material(resource, "${EffectsPaths.materialClient.retrofit.baseUrl()}material/$resource.zip")
        scope.launch {
            fetch(material, object : MaterialListener {
                override fun onProgress(material: Material) {}
                override fun onSuccess(material: Material, path: String) {
                    // A late download for a filter that is no longer chosen is dropped, so quick
                    // taps end on the last choice.
                    if (currentFilter !== item) return
                    effectManager.setFilter(path, item.intensity)
                    effectBinding.seekBar.progress = (item.intensity * 100).toInt()
                }
                override fun onFailed(material: Material, e: Exception, type: ResourceErrorType) {
                    // Falls back to the error type's name when the exception has no message.
                    messageView.showMessage(e.message ?: type.name)
                }
            })
        }
    }

    fun setIntensity(value: Float) {
        val filter = currentFilter
        // The value is kept on the item, so onSuccess applies it next time; the engine is updated
        // only when it already holds a filter path.
        if (filter != null && filter.resource != null) {
            filter.intensity = value
            effectManager.filterPath?.let { effectManager.setFilter(it, value) }
        }
        currentNode?.let {
            // The node's intensities are replaced by this single value, then resent through
            // updateNode.
            it.intensities = floatArrayOf(value)
            updateNode(it)
        }
    }

    /**
     * Only the first list returned by buildSelectionLists goes to the engine.
     */
    private fun sendNodes() = effectManager.setComposeNodes(config.buildSelectionLists(selected)[0])

    private fun updateNode(node: EffectNode) {
        // A node without a param sends nothing; otherwise each key is paired with the intensity at
        // the same index.
        val param = node.param ?: return
        param.keys.forEachIndexed { i, key -> effectManager.updateComposerNode(param.key, key, node.intensities[i]) }
    }

    private class ButtonAdapter(val items: List<Pair<Pair<Int, Int>, () -> Unit>>) : RecyclerView.Adapter<ButtonAdapter.Holder>() {
        class Holder(val binding: ViewHolderButtonBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ViewHolderButtonBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        /**
         * The click listener is set again on every bind, so a recycled holder runs the current
         * item's action.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (res, action) = items[position]
            holder.binding.ivIcon.setImageResource(res.first)
            holder.binding.tvTitle.setText(res.second)
            holder.binding.root.setOnClickListener { action() }
        }
    }

    companion object {
        private const val EXTRA_STICKER = "sticker_path"
        private const val EXTRA_FILTER = "filter"

        @JvmStatic
        fun start(context: Context, stickerPath: String, filter: String) {
            context.startActivity(
                Intent(context, BeautyAndStickerActivity::class.java)
                    .putExtra(EXTRA_STICKER, stickerPath).putExtra(EXTRA_FILTER, filter)
            )
        }
    }
}
