/*
 * Moves the view model's progress flow by one step per invoke, reading the current Integer and
 * writing the new value back.
 */
package compose.creation;

import kotlinx.coroutines.flow.MutableStateFlow;

import viewmodels.UploadViewModel;

// 计数递减或递增
public final class CounterStep implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final UploadViewModel viewModel;

    public CounterStep(UploadViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 subtracts one and every other kind adds one, with no range applied; for example,
        // progress 3 becomes 2 or 4.
        switch (this.kind) {
            case 0:
                {
                    MutableStateFlow value = this.viewModel.getProgress();
                    value.setValue(((Number) value.getValue()).intValue() - 1);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    MutableStateFlow value2 = this.viewModel.getProgress();
                    value2.setValue(((Number) value2.getValue()).intValue() + 1);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
