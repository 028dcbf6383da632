package app.boost

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The block BoostingActivity launches: the boosting label with its animated dots.
class AddPointCoroutine(private val viewModel: BoostViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addPoint(viewModel, viewModel.boostingLabel)
}

suspend fun addPoint(viewModel: BoostViewModel, baseText: String) {
    var dotCount: Int = 0

    // Never returns by itself; only cancelling the calling coroutine ends it.
    while (true) {
        dotCount++

        // Logic thêm dấu chấm
        val dotString = when (dotCount % 4) {
            0 -> ""
            1 -> "."
            2 -> ".."
            else -> "..."
        }

        // Cập nhật text lên UI
        viewModel.statusText.set(baseText + dotString)

        delay(500L)
    }
}
