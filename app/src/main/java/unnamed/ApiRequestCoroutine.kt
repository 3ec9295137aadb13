package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of the stats queries, selected by queryType.
 */
class ApiRequestCoroutine(
    private val repository: ChargeStatsRepository,
    private val regionId: Int,
    private val startTime: String,
    private val endTime: String,
    private val queryType: Int,
) {
    /**
     * Runs the selected query on the database.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Throws ClassCastException unless the provider is an IoDispatcherProvider.
        val dispatcher = (repository.dispatcherProvider as IoDispatcherProvider).dispatcher
        // Each request type uses its own query variant.
        val queryIndex = when (queryType) {
            // queryType is not the query index itself; for example, type 2 runs index 19.
            0 -> 2
            1 -> 0
            2 -> 19
            3 -> 1
            4 -> 4
            5 -> 11
            6 -> 6
            7 -> 20
            8 -> 13
            9 -> 10
            10 -> 18
            11 -> 16
            12 -> 8
            13 -> 9
            14 -> 12
            15 -> 3
            16 -> 17
            17 -> 14
            // Any queryType outside 0 to 18, including negatives, falls back to index 7.
            18 -> 15
            else -> 7
        }
        return StatsQuery(startTime, endTime, regionId, queryIndex)
            .runInTransactionWithFlags(dispatcher, true, false)
    }
}
