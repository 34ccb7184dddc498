/*
 * A single shared pool holds four placement wrappers, starts their loads together, and passes each
 * wrapper's ready event on to the registered listeners. A listener hears only loads that finish
 * after it is added.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.StringDecoder

class AHighEcpmPool private constructor(){

    companion object{
        private val instanceLazy = lazy { AHighEcpmPool() }

        fun getInstance() = instanceLazy.value
    }

    private val ads = mutableListOf<AHighEcpmDramaA>()

    private val listeners = mutableListOf<(AHighEcpmDramaA)->Unit>()

    /**
     * One callback is shared by all wrappers and hands the ready wrapper to every listener in the
     * order they were added.
     */
    private val adLoadedCallback:(AHighEcpmDramaA)->Unit ={ ad ->
        listeners.forEach {
            it.invoke(ad)
        }
    }

    init {
        ads.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adLoadedCallback))
        ads.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adLoadedCallback))
        ads.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adLoadedCallback))
        ads.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adLoadedCallback))
    }


    fun loadAll(){
        ads.forEach {
            it.load()
        }
    }

    /**
     * Removal matches by equality, so callers must pass the same lambda instance they added.
     */
    fun removeListener(listener: (AHighEcpmDramaA) -> Unit) {
        listeners.remove(listener)

    }

    fun addListener(listener: (AHighEcpmDramaA) -> Unit) {
        listeners.add(listener)
    }

    fun getValidCaches(): Set<ValidCache> {
        // The sorted set orders the merged entries by ValidCache's natural ordering and drops
        // entries that compare equal.
        val all = sortedSetOf<ValidCache>()
        ads.forEach {
            val validCache = ComponentManager.getInstance().getCacheProvider().getValidCaches(it.placementId, 6)
            if (!validCache.isEmpty()) {
                all.addAll(validCache)
            }
        }
        return all
    }
}
