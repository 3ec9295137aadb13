/*
 * Keeps one observable UI state that starts out loading and is changed only through atomic
 * updates. updateDrives has the repository split a trip list into drives and charges, sorts each
 * by start date, and stores them with the raw list and a selected trip. showTrips is the internal
 * way into that update, and resetState clears just the dialog fields.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.fentevel.data.api.TeslamateApi as DriveApi
import com.fentevel.domain.model.Trip
import unnamed.TripListUiState as CarUiState

/**
 * Holds the drive list and its drives and charges, sorted, in the UI state.
 */
class CarViewModel(
    private val repository: TripMerger,
    private val session: DispatcherProvider,
    private val driveApi: DriveApi,
) : ViewModel() {
    private val _uiState = MutableStateFlow(
        CarUiState(isLoading = true),
    )
    val uiState: StateFlow<CarUiState> = _uiState.asStateFlow()

    // The state untyped as DispatchLambda (cases 10 and 12) reads it, and CarTask's ways in
    @JvmField val tripState: gf3 = gf3.of(_uiState)
    internal val tripMerger: TripMerger get() = repository
    internal suspend fun showTrips(list: List<Trip>?) = updateDrives(list)

    private var lastDriveId = -1
    private var loading = false

    fun resetState() {
        _uiState.update { it.copy(showDialog = false, dialogMessage = null) }
    }

    private suspend fun updateDrives(list: List<Trip>?) {
        // lastDriveId is passed on as it stands, starting at -1.
        val TripSet = repository.splitDrivesAndCharges(lastDriveId, list)
        val drives = TripSet.drives.sortedBy { it.startDate }
        val charges = TripSet.charges.sortedBy { it.startDate }
        // The query is read inside the update lambda, so the current state's query is used. A
        // query of only spaces trims to empty and becomes null, so selectTrip gets no search text.
        _uiState.update { state ->
            val search = state.query.trim()
                .ifEmpty { null }
            state.copy(
                drives = list,
                sortedDrives = drives,
                sortedCharges = charges,
                selectedTrip = selectTrip(drives, charges, search),
            )
        }
    }
}
