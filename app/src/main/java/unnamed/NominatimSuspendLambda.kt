/*
 * Wraps a single reverse-geocoding request for one latitude and longitude as a one-argument
 * suspend block. invoke builds a fresh copy through create and runs it, and invokeSuspend calls
 * NominatimApi.reverseGeocode with the repository's api. Kinds 0 and 1 run the same request; kind
 * only decides which copy create builds.
 */
package unnamed

import com.fentevel.data.api.NominatimApi

class NominatimSuspendLambda(
    @JvmField val repository: GeocodingRepository,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    completion: CoroutineContinuation?,
    @JvmField val kind: Int,
) : BaseSuspendLambda(1, completion), UnaryFunction {
    @JvmField
    var label: Int = 0

    /**
     * Any kind other than 0 is rebuilt as kind 1.
     */
    override fun create(completion: CoroutineContinuation?): CoroutineContinuation {
        when (kind) {
            0 -> {
                val longitude = this.longitude
                return NominatimSuspendLambda(repository, latitude, longitude, completion, 0)
            }
            else -> {
                val longitude = this.longitude
                return NominatimSuspendLambda(repository, latitude, longitude, completion, 1)
            }
        }
    }

    override fun invoke(arg: Any?): Any? {
        val kind = this.kind
        val unit = UnitResult.INSTANCE
        val completion = arg as CoroutineContinuation?
        return when (kind) {
            0 -> (create(completion) as NominatimSuspendLambda).invokeSuspend(unit)
            else -> (create(completion) as NominatimSuspendLambda).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val repository = this.repository
        var outcome = result
        // Both branches use the repository and coordinates captured at construction, so a copy
        // from create repeats the same request.
        when (kind) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        // This code never sets a label other than 0 or 1, so reaching this branch
                        // raises.
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val api = repository.api
                    // label is set before the call so that a resume lands in state 1, which
                    // returns the delivered result after throwOnFailure. A call that does not
                    // suspend returns its result directly.
                    label = 1
                    outcome = NominatimApi.reverseGeocode(api, latitude, longitude, this)
                }
                return outcome
            }
            else -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val api = repository.api
                    label = 1
                    outcome = NominatimApi.reverseGeocode(api, latitude, longitude, this)
                }
                return outcome
            }
        }
    }
}
