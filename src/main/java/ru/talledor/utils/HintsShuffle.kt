/*
 * Loads hint strings from a resource array, shuffles them, and turns each one into a HintData by
 * splitting it at '|'. It shows the hints in a ViewPager2 that has one wrap-around copy at each
 * end. A scroll listener on the pager's inner RecyclerView jumps off either copy to the matching
 * real page. A coroutine ticker advances one page at a time, and its Job is kept in a companion
 * object, so all instances share it. The page-change callback cancels and restarts the ticker each
 * time scrolling goes idle, auto-advances included, so every move waits the five-second initial
 * delay again.
 */
package ru.talledor.utils

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.talledor.R
import ru.talledor.ui.adapter.HintAdapter
import ru.talledor.ui.adapter.HintData
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

@ExperimentalTime
class HintsShuffle(pager: ViewPager2, resources: Resources, lifecycleScope: CoroutineScope) {


    init {
        val stringArray = resources.getStringArray(R.array.hint_list)
        val list = stringArray.toMutableList()
        list.shuffle()
        val hintDataList: MutableList<HintData> = list.map {
            val split = it.split('|')
            // Each entry needs at least one '|', or split[1] throws; any text after a second '|'
            // is dropped.
            HintData(split[0], split[1])
        }.toMutableList()
        // Copies of the last and first hints at the edges make the pager loop endlessly
        hintDataList.add(0, hintDataList.last())
        // Index 1 is now the original first hint, so shuffled [A,B,C] becomes [C,A,B,C,A] with
        // itemCount 5.
        hintDataList.add(hintDataList[1])


        pager.adapter = HintAdapter(hintDataList)
        pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (job != null) {
                        job?.cancel()
                        startScrolling(pager, lifecycleScope)
                    }
                }
            }
        })
        // Opens on the first real hint and skips the leading copy without animation.
        pager.setCurrentItem(1, false)


        // Treats the pager's first child as its RecyclerView; the cast throws if it is anything
        // else.
        val recyclerView = pager.getChildAt(0) as RecyclerView
        val layoutManager =
            recyclerView.layoutManager as LinearLayoutManager

        // Read once, because the adapter's list is not changed after construction.
        val itemCount = pager.adapter?.itemCount ?: 0

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // With five items, seeing index 4 (the copy of A) while moving right jumps to 1,
                // and seeing index 0 (the copy of C) while moving left jumps to 3.
                if (firstVisibleItem == itemCount - 1 && dx > 0) {
                    // last item
                    recyclerView.scrollToPosition(1)
                } else if (lastVisibleItem == 0 && dx < 0) {
                    // first item
                    recyclerView.scrollToPosition(itemCount - 2)
                }
            }
        })
        startScrolling(pager, lifecycleScope)
    }

    /**
     * The flow is cold: it emits once after initialDelay, then once every period, until the
     * collecting coroutine is cancelled.
     */
    fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> = flow {
        delay(initialDelay)
        emit(Unit)
        while (true) {
            delay(period)
            emit(Unit)
        }
    }

    private fun startScrolling(pager: ViewPager2, scope: CoroutineScope) {
        // The Job is stored so that the idle callback can cancel it before starting a new one.
        job = tickerFlow(1.toDuration(DurationUnit.SECONDS), 5.toDuration(DurationUnit.SECONDS))
            .onEach { pager.setCurrentItem(pager.currentItem + 1, true) }
            .launchIn(scope)
    }


    companion object {
        var job: Job? = null
    }
}
