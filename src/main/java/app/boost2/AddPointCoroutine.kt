package app.boost2

import kotlinx.coroutines.delay

suspend fun addPoint(viewModel: BoostModel, baseText: String) {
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
