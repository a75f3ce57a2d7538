/*
 * The same vararg update contract, applied to RecordEntity objects.
 */
package unnamed

import com.jingling.mvvm.room.entity.RecordEntity

interface EntityUpdater{
    fun update(vararg entities: RecordEntity)
}
