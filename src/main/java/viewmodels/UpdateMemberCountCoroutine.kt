/*
 * Adds the member to the items map under its task id, marked selected and numbered after the
 * current count, and then clears the active item.
 */
package viewmodels

internal class UpdateMemberCountCoroutine(
   private val viewModel: TopicViewModel,
   private val member: models.TopicImageItem
) {
   suspend operator fun invoke() {
        val existing = viewModel.itemsFlow.value
        // With two items already present, selectedIndex becomes 3. Re-adding an existing id
        // replaces that entry but still uses size plus one.
        val updatedCount = viewModel.itemsFlow.value.size + 1
        val item = member.copy(
            isSelected = true,
            selectedIndex = updatedCount
        )
        viewModel.itemsFlow.emit(existing + (member.task.id to item))
        viewModel.activeItemState.value = null
    }
}
