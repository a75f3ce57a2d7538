/*
 * Contract for updating any number of ItemEntity objects in one call.
 */
package unnamed

import com.jingling.mvvm.room.entity.ItemEntity

interface EntityBatchUpdater{
    fun update(vararg entities: ItemEntity)
}
