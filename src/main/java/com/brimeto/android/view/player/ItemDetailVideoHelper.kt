/*
 * Asks the video in a visible list row's header to play, and remembers that row so later checks
 * can skip while it stays on screen. startCheck runs only when the lifecycle is at least RESUMED.
 * If the remembered row has left the visible range, it calls clear() and then tests a single row,
 * picked by scroll direction. clear() releases the player view of the remembered row's header, or
 * of the row at position 0 when none is remembered. The no-argument startCheck first refreshes the
 * tracker's positions.
 */
package com.brimeto.android.view.player

import androidx.lifecycle.LifecycleOwner

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.view.ItemDetailHeaderView
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import unnamed.ScrollPositionTracker

class ItemDetailVideoHelper(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val visibleItemPositionHelper: ScrollPositionTracker//处理 当前可见的 position
) {
    /**
     * Held weakly so this helper does not keep the holder alive; once it is collected, get()
     * returns null and clear() falls back to position 0.
     */
    var lastPlayingHolderRef:WeakReference<RecyclerView.ViewHolder>? = null
    fun clear(){
        var holder: RecyclerView.ViewHolder? = null
        val currentRv = lastPlayingHolderRef?.get()
        if (currentRv!=null){
            holder = currentRv
        }
        lastPlayingHolderRef = null
        if (holder==null){
            holder = recyclerView.findViewHolderForLayoutPosition(0)
        }

        if (holder != null) {
         val rv = holder.itemView.findViewById<View>(ItemDetailResources.id.rv) as? ItemDetailHeaderView
            rv?.mAdapter?.videoHolder?.player?.clearPlayerView()
        }
    }

    fun startCheck(
        easeInferY:Int,firstVisibleItemPosition: Int?,lastVisibleItemPosition: Int?,speed:Float = 0f
    ) {
        if (!(lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))){
            return
        }

        if (firstVisibleItemPosition==null|| firstVisibleItemPosition < 0 || lastVisibleItemPosition==null
            || lastVisibleItemPosition < 0){
            return
        }
        val start = min(firstVisibleItemPosition, lastVisibleItemPosition)
        val end = max(firstVisibleItemPosition, lastVisibleItemPosition)
        // 当前正在播放中的holder
        val currentPlayingHolder = lastPlayingHolderRef?.get()
        // For example, with the playing row at 3 and the visible range 2..5 nothing changes; with
        // it at 7, clear() runs and a new row is searched.
        if (currentPlayingHolder!=null && start<=currentPlayingHolder.layoutPosition && currentPlayingHolder.layoutPosition<=end
        ){
         return //当前已经在播放了
        }else{
            clear()
        }

        // This return comes after clear(), so a fast scroll drops the old row's player view
        // without starting another.
        if (speed>=5000f){//滑动过快时不自动播放
         return
        }
        // Fills start..end inclusive: first 4 and last 2 give start 2 and end 4, so [2,3,4], which
        // becomes [4,3,2] when easeInferY is negative.
        tempList.clear()
        var index = start
        while (index<=end){
         tempList.add(index)
            if (index==end){
                break
            }
            index++
        }
        if (easeInferY<0){
            //反向滑动
            tempList.reverse()
        }
        // The unconditional break means only the first position in order is tried; if its holder
        // is missing, or its header's first item is not fully visible, nothing plays.
        for (bIndex in tempList) {
            val holder = recyclerView.findViewHolderForLayoutPosition(bIndex)
            if (holder != null) {
                val rv = holder.itemView.findViewById<View>(ItemDetailResources.id.rv) as? ItemDetailHeaderView
                if (rv != null && rv.mLayoutManager?.findFirstCompletelyVisibleItemPosition()==0){
                    val videoHolder = rv.mAdapter.videoHolder
                    if (videoHolder != null) {
                        //头部
                        lastPlayingHolderRef = WeakReference(holder)
                        videoHolder.playVideo()//尝试播放
                    }
                }
            }
            //只检查顺序中的第一个 position
            break
        }
    }
    /**
     * Reused by every startCheck call and cleared at the start of each one.
     */
    private  val tempList = arrayListOf<Int>()
    /**
     * Passes easeInferY 0 and the default speed 0, so rows are tried in ascending order and the
     * speed cutoff never applies.
     */
    fun startCheck() {
        visibleItemPositionHelper.updatePositions()
        startCheck(0,visibleItemPositionHelper.firstVisiblePosition, visibleItemPositionHelper.lastVisiblePosition)
    }

}
