package app.effect.store

import app.effect.material.ResourceStore
import com.qb.effect.resource.Material

/** The materials kept for the AR effects. */
class ArResourceStore {
    /**
     * Same test as ResourceStore: the unpacked path exists.
     */
    fun isReady(material: Material) = ResourceStore.isReady(material)
}
