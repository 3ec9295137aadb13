package unnamed

import com.fentevel.data.api.models.CarStatus
import com.fentevel.data.api.models.ChargeDetail
import com.fentevel.data.api.models.Units

/** The outcome of a server call: its value, or a failure with a message and the HTTP code when there was one. */
sealed class Result<out T>

data class ResultWrapper<out T>(val value: T) : Result<T>()

data class Failure(val message: String, val code: Int? = null) : Result<Nothing>()

data class CarStatusWrapper(val status: CarStatus, val units: Units)

/** What the current-charge call found. */
sealed interface EmptyData

data class ChargeWrapper(val charge: ChargeDetail) : EmptyData

data object NoCurrentCharge : EmptyData
