/*
 * Decodes server-shaped JSON into the API model classes and compares each result with a hand-built
 * instance, so a wrong JSON key name shows up as a default or null in a data-class mismatch. Each
 * test feeds a literal through the shared read helper and compares whole objects by equality. It
 * then checks the convenience properties that read through nested blocks. The last tests check
 * what absent keys default to, and that mistyped values or missing or null required ids throw
 * JsonDataException instead of giving a half-filled model.
 */
package com.fentevel.data.api.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Server-shaped JSON read through Moshi built as the app builds it: generated adapters first, reflection last. */
class ApiModelsTest {
    /**
     * Moshi asks its factories in order, so adding the reflective Kotlin factory last lets other
     * adapters win. carListReadsEveryMappedField checks that CarData still gets its generated
     * adapter, which would fail if reflection took over.
     */
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    /**
     * Reified T supplies the class at runtime, which is enough because every type read here is a
     * non-generic class. The !! turns a top-level JSON null into a NullPointerException, while
     * type errors come from fromJson itself as JsonDataException.
     */
    private inline fun <reified T> read(json: String): T = moshi.adapter(T::class.java).fromJson(json)!!

    @Test
    fun carListReadsEveryMappedField() {
        // The adapter's toString names a generated adapter here; a reflective adapter prints a
        // different name and would fail this check.
        assertTrue(moshi.adapter(CarData::class.java).toString().startsWith("GeneratedJsonAdapter(CarData)"))
        // The extra unknown key holds an array and decoding still succeeds, so unmapped keys are
        // skipped rather than rejected.
        val car = read<CarsResponse>(
            """{"data":{"cars":[{"car_id":1,"name":"Elektra","car_details":{"model":"Y","trim_badging":"74",
            "vin":"XP7","efficiency":0.148},"car_exterior":{"exterior_color":"UltraRed","spoiler_type":"None",
            "wheel_type":"Crossflow19"},"car_settings":{"free_supercharging":true},
            "teslamate_stats":{"total_charges":12,"total_drives":34},"unknown":[1]}]}}""",
        ).data!!.cars!!.single()
        // Whole-object equality covers every constructor argument, so each mapped key in the JSON
        // must reach its field; a misspelled key would leave a default in its place.
        assertEquals(
            CarData(1, "Elektra", CarDetails("Y", "74", "XP7", 0.148), CarExterior("UltraRed", "None", "Crossflow19"),
                CarSettings(true), TeslamateStats(12, 34)),
            car,
        )
    }

    @Test
    fun carStatusReadsUnitsTpmsAndNestedDetails() {
        // Every nested status block is filled so that each nested class is decoded at least once.
        val data = read<CarStatusResponse>(
            """{"data":{"units":{"unit_of_length":"mi","unit_of_pressure":"psi","unit_of_temperature":"F"},
            "status":{"state":"charging","state_since":"2026-06-01T10:00:00Z",
            "car_status":{"healthy":true,"locked":true,"sentry_mode":false,"windows_open":false,"doors_open":false,
              "trunk_open":false,"frunk_open":false,"is_user_present":false,"center_display_state":"0"},
            "car_geodata":{"geofence":"Home","latitude":41.98,"longitude":2.82},
            "car_versions":{"version":"2026.8.1","update_available":true,"update_version":"2026.12.3"},
            "driving_details":{"shift_state":"P","power":0,"speed":0,"heading":90,"elevation":75},
            "climate_details":{"is_climate_on":true,"inside_temp":21.5,"outside_temp":12.0,"is_preconditioning":false},
            "battery_details":{"battery_level":61,"usable_battery_level":60,"est_battery_range":250.5,
              "rated_battery_range":300.25,"ideal_battery_range":310.0},
            "charging_details":{"plugged_in":true,"charging_state":"Charging","charge_energy_added":12.5,
              "charge_limit_soc":80,"charge_port_door_open":true,"charger_actual_current":16,"charger_phases":3,
              "charger_power":11,"charger_voltage":230,"charge_current_request":16,"charge_current_request_max":32,
              "time_to_full_charge":1.25},
            "tpms_details":{"tpms_pressure_fl":2.9,"tpms_pressure_fr":2.8,"tpms_pressure_rl":2.7,"tpms_pressure_rr":2.6,
              "tpms_soft_warning_fl":false,"tpms_soft_warning_fr":true,"tpms_soft_warning_rl":false,"tpms_soft_warning_rr":false}}}}""",
        ).data!!
        assertEquals(Units("mi", "psi", "F"), data.units)
        // isImperial holds for this mi, psi and F set; no other combination is checked.
        assertTrue(data.units!!.isImperial)
        val status = data.status!!
        // The positional arguments follow the constructor order, which here matches the JSON key
        // order from healthy to center_display_state.
        assertEquals(CarStatusDetails(true, true, false, false, false, false, false, false, "0"), status.carStatus)
        assertEquals(CarGeodata("Home", 41.98, 2.82), status.carGeodata)
        assertEquals(CarVersions("2026.8.1", true, "2026.12.3"), status.carVersions)
        assertEquals(DrivingDetails("P", 0, 0, 90, 75), status.drivingDetails)
        assertEquals(ClimateDetails(true, 21.5, 12.0, false), status.climateDetails)
        assertEquals(BatteryDetails(61, 60, 250.5, 300.25, 310.0), status.batteryDetails)
        assertEquals(ChargingDetails(true, "Charging", 12.5, 80, true, 16, 3, 11, 230, 16, 32, 1.25), status.chargingDetails)
        assertEquals(TpmsDetails(2.9, 2.8, 2.7, 2.6, false, true, false, false), status.tpmsDetails)
        // The flat status properties read through to the nested blocks: locked and sentryMode from
        // car_status, isClimateOn and both temperatures from climate_details, pluggedIn from
        // charging_details. ratedBatteryRangeKm returns 300.25, the rated_battery_range value as
        // sent, although the units block says mi.
        assertEquals(listOf("charging", "2026-06-01T10:00:00Z", true, false, true, 21.5, 12.0, true, 300.25),
            listOf(status.state, status.stateSince, status.locked, status.sentryMode, status.isClimateOn,
                status.insideTemp, status.outsideTemp, status.pluggedIn, status.ratedBatteryRangeKm))
    }

    @Test
    fun drivesAndDriveDetailPositionsRead() {
        // The negative power_min of -40 checks that signed values survive. The ideal and rated
        // range blocks both decode into the same DriveRange type.
        val drive = read<DrivesResponse>(
            """{"data":{"drives":[{"drive_id":7,"start_date":"2026-06-01T08:00:00Z","end_date":"2026-06-01T08:45:00Z",
            "start_address":"Girona","end_address":"Barcelona","odometer_details":{"odometer_start":46500.0,
            "odometer_end":46601.5,"odometer_distance":101.5},"duration_min":45,"duration_str":"00:45","speed_max":121,
            "speed_avg":88.5,"power_max":95,"power_min":-40,"battery_details":{"start_battery_level":80,
            "end_battery_level":62,"is_range_ideal":false},"range_ideal":{"start_range":400.0,"end_range":310.0,
            "range_diff":90.0},"range_rated":{"start_range":390.0,"end_range":300.0,"range_diff":90.0},
            "outside_temp_avg":18.5,"inside_temp_avg":21.0,"energy_consumed_net":15.2,"consumption_net":149.75}]}}""",
        ).data!!.drives!!.single()
        assertEquals(
            DriveData(7, "2026-06-01T08:00:00Z", "2026-06-01T08:45:00Z", "Girona", "Barcelona",
                DriveOdometerDetails(46500.0, 46601.5, 101.5), 45, "00:45", 121, 88.5, 95, -40,
                DriveBatteryDetails(80, 62, false), DriveRange(400.0, 310.0, 90.0), DriveRange(390.0, 300.0, 90.0),
                18.5, 21.0, 15.2, 149.75),
            drive,
        )
        // distance is 101.5, the odometer_distance value (odometer_end 46601.5 minus
        // odometer_start 46500.0); the battery levels come from battery_details.
        assertEquals(listOf(101.5, 80, 62), listOf(drive.distance, drive.startBatteryLevel, drive.endBatteryLevel))

        // The explicit null for battery_heater_no_power must decode to a null field rather than
        // fail.
        val detail = read<DriveDetailResponse>(
            """{"data":{"car":{"car_id":1,"car_name":"Elektra"},"drive":{"drive_id":7,"speed_max":121,
            "positions":[{"date":"2026-06-01T08:00:00Z","latitude":41.98,"longitude":2.82,"speed":50,"power":20,
            "elevation":75,"battery_level":80,"climate_info":{"inside_temp":21.0,"outside_temp":18.0,"is_climate_on":true,
            "fan_status":3,"driver_temp_setting":21.0,"passenger_temp_setting":20.5},"battery_info":{"battery_heater":false,
            "battery_heater_on":false,"battery_heater_no_power":null}}]}}}""",
        ).data!!
        assertEquals(DriveDetailCar(1, "Elektra"), detail.car)
        assertEquals(121, detail.drive!!.speedMax)
        // The single position fills every DrivePosition field plus its nested climate and battery
        // info.
        assertEquals(
            DrivePosition("2026-06-01T08:00:00Z", 41.98, 2.82, 50, 20, 75, 80,
                DriveClimateInfo(21.0, 18.0, true, 3, 21.0, 20.5), DriveBatteryInfo(false, false, null)),
            detail.drive!!.positions!!.single(),
        )
    }

    @Test
    fun chargeDetailWithPointsReads() {
        // The charge has a null end_battery_level, a null fast_charger_brand and an odd
        // fast_charger_type string, which checks that nulls and arbitrary text are kept as sent.
        val response = read<ChargeDetailResponse>(
            """{"data":{"car":{"car_id":1,"car_name":"Elektra"},"charge":{"charge_id":5,"start_date":"2026-06-01T20:00:00Z",
            "end_date":"2026-06-01T22:00:00Z","address":"Home","charge_energy_added":29.84,"charge_energy_used":32.97,
            "cost":4.95,"duration_min":120,"duration_str":"02:00","battery_details":{"start_battery_level":40,
            "end_battery_level":null,"current_battery_level":72},"range_ideal":{"start_range":160.0,"end_range":300.0},
            "range_rated":{"start_range":150.0,"end_range":290.0},"outside_temp_avg":14.5,"odometer":46601.5,
            "latitude":41.98,"longitude":2.82,"in_progress":true,"charge_points":[{"date":"2026-06-01T20:02:00Z",
            "battery_level":41,"charge_energy_added":0.75,"charger_details":{"charger_power":11,"charger_voltage":230,
            "charger_actual_current":16,"charger_phases":3,"fast_charger_present":false,"fast_charger_brand":null,
            "fast_charger_type":"<invalid>"},"outside_temp":14.4,"battery_info":{"ideal_battery_range_km":164.0,
            "rated_battery_range_km":154.0,"usable_battery_level":41}}]}}}""",
        )
        // The JSON has no error key, so error keeps its default, null.
        assertNull(response.error)
        assertEquals(ChargeDetailCar(1, "Elektra"), response.data!!.car)
        val point = ChargePoint("2026-06-01T20:02:00Z", 41, 0.75,
            ChargerDetails(11, 230, 16, 3, false, null, "<invalid>"), 14.4, ChargeBatteryInfo(164.0, 154.0, 41))
        assertEquals(
            ChargeDetail(5, "2026-06-01T20:00:00Z", "2026-06-01T22:00:00Z", "Home", 29.84, 32.97, 4.95, 120, "02:00",
                ChargeBatteryDetails(40, null, 72), ChargeRange(160.0, 300.0), ChargeRange(150.0, 290.0), 14.5,
                46601.5, 41.98, 2.82, listOf(point), true),
            response.data!!.charge,
        )
        // With end_battery_level null and current_battery_level 72, currentOrEndBatteryLevel
        // yields 72. missingKeysTakeDefaults covers the other case, an end level of 80 with no
        // current level.
        assertEquals(listOf(40, 72), listOf(response.data!!.charge!!.startBatteryLevel, response.data!!.charge!!.currentOrEndBatteryLevel))
        // The point's shortcut properties read power 11, voltage 230 and current 16 from
        // charger_details, with charger_actual_current surfacing as chargerCurrent.
        assertEquals(listOf(11, 230, 16), listOf(point.chargerPower, point.chargerVoltage, point.chargerCurrent))
    }

    @Test
    fun missingKeysTakeDefaults() {
        // Only car_id is given, so every other CarData parameter must have a default for the
        // result to equal CarData(3).
        assertEquals(CarData(3), read<CarData>("""{"car_id":3}"""))
        // An empty object gives a response equal to the no-argument constructor, so data has a
        // default too.
        assertEquals(CarsResponse(), read<CarsResponse>("{}"))
        assertEquals(ChargingDetails(pluggedIn = false), read<ChargingDetails>("""{"plugged_in":false}"""))
        // in_progress is absent, so inProgress takes its default, false; end_battery_level 80 with
        // no current level still yields 80.
        val charge = read<ChargeDetail>("""{"charge_id":9,"battery_details":{"end_battery_level":80}}""")
        assertFalse(charge.inProgress)
        assertEquals(80, charge.currentOrEndBatteryLevel)
        // A list item holding only charge_id decodes, and its absent cost becomes null.
        assertNull(read<ChargesResponse>("""{"data":{"charges":[{"charge_id":9}]}}""").data!!.charges!!.single().cost)
    }

    @Test
    fun wrongTypesAndNullRequiredKeysFail() {
        // Each lambda covers one failure: a string where an Int is expected (at the top level, in
        // a nested block, inside a list item), an explicit null id, or a missing id.
        val failing = listOf<() -> Any?>(
            { read<CarData>("""{"car_id":"one"}""") },
            { read<BatteryDetails>("""{"battery_level":"high"}""") },
            { read<DrivesData>("""{"drives":[{"drive_id":1,"duration_min":"long"}]}""") },
            { read<CarData>("""{"car_id":null}""") },
            { read<CarData>("""{"name":"no id"}""") },
            { read<DriveData>("""{"drive_id":null}""") },
            { read<ChargeData>("""{"address":"no id"}""") },
        )
        // Each lambda is asserted on its own, so any single case that decodes without an error
        // fails the test.
        failing.forEach { assertThrows(JsonDataException::class.java) { it() } }
    }
}
