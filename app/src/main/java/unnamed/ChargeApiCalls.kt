/*
 * Wraps TeslamateApi calls for one car into Result values. Each function awaits one request and
 * turns a non-success HTTP status into a Failure that carries the status code. Otherwise it
 * unwraps the body's data into a ResultWrapper, or returns a Failure when the expected part is
 * absent. The two current-charge functions pass every response code to the ChargeRepository before
 * checking success, so failed codes are stored as well.
 */
package unnamed

import com.fentevel.data.api.TeslamateApi
import com.fentevel.data.api.models.BatteryHealth
import com.fentevel.data.api.models.CarData
import com.fentevel.data.api.models.Units

/**
 * Fetch battery health.
 */
internal suspend fun fetchBatteryHealth(api: TeslamateApi, carId: Int): Result<BatteryHealth> {
    val response = api.getBatteryHealth(carId)
    if (!response.isSuccessful) {
        return Failure("Failed to fetch battery health: ${response.code()}", response.code())
    }
    val batteryHealth = response.body()?.data?.batteryHealth
    return if (batteryHealth != null) {
        ResultWrapper(batteryHealth)
    } else {
        Failure("No battery health returned")
    }
}

/**
 * Fetch car information.
 */
internal suspend fun fetchCar(api: TeslamateApi, carId: Int): Result<CarData> {
    val response = api.getCar(carId)
    if (!response.isSuccessful) {
        return Failure("Failed to fetch car: ${response.code()}", response.code())
    }
    val cars = response.body()?.data?.cars
    // The cars list goes to z10.H0 only when it is non-null; a null result from it also ends in
    // Failure.
    val car = if (cars != null) z10.H0(cars) as CarData? else null
    return if (car != null) {
        ResultWrapper(car)
    } else {
        Failure("No car returned")
    }
}

/**
 * Fetch car status together with its units.
 */
internal suspend fun fetchCarStatus(api: TeslamateApi, carId: Int): Result<CarStatusWrapper> {
    val response = api.getCarStatus(carId)
    if (!response.isSuccessful) {
        return Failure("Failed to fetch status: ${response.code()}", response.code())
    }
    val statusWrapper =
        response.body()?.data
            ?.run { status?.let { CarStatusWrapper(it, units ?: Units()) } }
    return if (statusWrapper != null) {
        ResultWrapper(statusWrapper)
    } else {
        Failure("No status returned")
    }
}

/**
 * Fetch the current in-progress charge detail and record the response code.
 * Returns ChargeWrapper(charge) when a charge is returned, NoCurrentCharge when the body carries an
 * error or the response is HTTP 204, and Failure otherwise.
 */
internal suspend fun fetchCurrentCharge(
    api: TeslamateApi,
    carId: Int,
    store: ChargeRepository,
): Result<EmptyData> {
    val response = api.getCurrentCharge(carId)
    store.recordResponseCode(carId, response.code())
    if (!response.isSuccessful) {
        return Failure("Failed to fetch current charge: ${response.code()}", response.code())
    }
    val body = response.body()
    val charge = body?.data?.charge
    return when {
        charge != null -> ResultWrapper(ChargeWrapper(charge))
        // A success whose body has neither a charge nor an error is a Failure, unless the code is
        // 204. For example, a 204 with an empty body, or a 200 whose body holds an error, both
        // give NoCurrentCharge.
        body?.error == null && response.code() != 204 -> Failure("No current charge data returned")
        else -> ResultWrapper(NoCurrentCharge)
    }
}

/**
 * Fetch updates for the car.
 */
internal suspend fun fetchUpdates(api: TeslamateApi, carId: Int): Result<List<*>> {
    val response = api.getUpdates(carId, 1, 50000)
    if (!response.isSuccessful) {
        return Failure("Failed to fetch updates: ${response.code()}", response.code())
    }
    // A success with a missing body or list yields an empty list rather than a Failure.
    return ResultWrapper(response.body()?.data?.updates ?: emptyList())
}

/** Checks whether current charge data is available and records the response code. */
internal suspend fun fetchChargeAvailability(
    api: TeslamateApi,
    carId: Int,
    store: ChargeRepository,
): Result<Boolean> {
    val response = api.getCurrentCharge(carId)
    store.recordResponseCode(carId, response.code())
    // Any success code counts as available, even a 204 with no charge, and the body is never read.
    return if (response.isSuccessful) ResultWrapper(true) else Failure("Not available", response.code())
}
