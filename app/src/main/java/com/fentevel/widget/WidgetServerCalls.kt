/*
 * Repository extensions the widget worker calls; both run inside safeApiCall, which receives the
 * API client.
 */
package com.fentevel.widget

import com.fentevel.data.api.models.CarData
import unnamed.CarStatusWrapper
import unnamed.ChargeRepository
import unnamed.Failure
import unnamed.Result
import unnamed.ResultWrapper
import unnamed.fetchCarStatus

/** The server's cars; an unsuccessful answer is a Failure with its HTTP code. */
suspend fun ChargeRepository.getCars(): Result<List<CarData>> = safeApiCall { api ->
    val response = api.getCars()
    if (response.isSuccessful) {
        // A successful answer without a body or without a cars list gives an empty list, not a
        // Failure.
        ResultWrapper(response.body()?.data?.cars ?: emptyList())
    } else {
        Failure("Failed to fetch cars: ${response.code()}", response.code())
    }
}

/**
 * The status call is handed to fetchCarStatus for the given car ID.
 */
suspend fun ChargeRepository.getCarStatus(carId: Int): Result<CarStatusWrapper> = safeApiCall { api -> fetchCarStatus(api, carId) }
