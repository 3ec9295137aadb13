/*
 * Turns a car's stored drives and charges into trips and edits those trips afterwards. syncTrips
 * takes the legs that no trip uses yet and sorts them by start time. It cuts them into sequences
 * wherever the break between legs is too long, then saves each resulting trip unless its key is
 * already known; the key is a SHA-256 hex digest of the trip's sorted drive IDs. Methods that edit
 * a trip read its group through remoteApi, resolve item refs against maps of the car's drives and
 * charges, and rewrite item positions 0..n-1 in start order. The companion holds the key,
 * date-range and lookup helpers these methods share, plus static pass-throughs to NodeUpdates and
 * DashGlance.
 */
package unnamed

import androidx.room.withTransaction
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.fentevel.data.local.StatsDatabase
import com.fentevel.domain.model.Trip
import java.security.MessageDigest
import unnamed.DriveLeg as DriveItem
import unnamed.TripDates as ItemProviderBase
import unnamed.TripUnits as Units
import unnamed.AggregateStatsDao as DispatcherProvider
import unnamed.ChargeSummaryDao as ChargeRepository2
import unnamed.DriveSummaryDao as ContextProvider
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * detectTrips reads legs through the database DAOs, while the edit methods read them through
 * driveRepository and chargeRepository; trip groups, item refs and stored keys always come from
 * remoteApi.
 */
class TripMerger(
    val database: StatsDatabase,
    val driveRepository: ContextProvider,
    val chargeRepository: ChargeRepository2,
    val preferences: DispatcherProvider,
    val remoteApi: TripLegLoader,
    val tripBuilder: TripBuilder,
) {
    val trackedItems = LinkedHashSet<Any>()
    /**
     * Held for the whole of each detectTrips call; syncTrips called directly does not take it.
     */
    private val detection = Mutex()

    // ── Trip auto-detection & backfill ────────────────────────────────────────────

    /** [syncTrips] over the car's synced drives and charges; one run at a time, so that the trips list and the dashboard don't save the same trip twice. */
    suspend fun detectTrips(carId: Int) = detection.withLock {
        // Every drive and charge of the car goes in, and syncTrips itself drops those already used
        // by a group.
        syncTrips(carId, database.driveSummaryDao().fetchByKey(carId), database.chargeSummaryDao().fetchIndexed(carId))
    }

    /**
     * Groups the given drives and charges that are not yet part of any trip into
     * sequences, builds a trip from each sequence and saves every trip whose key
     * is not already known.
     */
    suspend fun syncTrips(carId: Int, drives: List<BatteryRow>, charges: List<ChargeEntity>) {
        // Load existing groups
        val existingGroups = remoteApi.fetchIndexed(carId)

        // Keys of the existing groups plus the keys stored for the car
        val existingKeys = existingGroups.map { hashIds(driveIds(it)) }.toSet()
        // Keys returned by getStoredKeys also block saving. mergeTrips passes the keys of its two
        // source trips to storeKeys.
        val existingTripKeys = existingKeys + remoteApi.getStoredKeys(carId).toSet()

        // IDs of drives and charges already used by a group
        val usedDriveIds = remoteApi.fetchByKey(carId, "DRIVE").toSet()
        // The lists hold item IDs per type, so a drive and a charge with the same numeric ID are
        // checked separately.
        val usedChargeIds = remoteApi.fetchByKey(carId, "CHARGE").toSet()

        // Free legs = not in any existing group
        val freeDrives = drives.filter { it.id !in usedDriveIds }
        // A leg counts as free when no group of this car references its ID under the matching
        // type.
        val freeCharges = charges.filter { it.id !in usedChargeIds }

        // At least 1 km, given in miles when imperial units are used
        val minDistance = if (Units.useImperial) 0.621371 else 1.0

        // Interleave free drives and charges by date
        val legs = ArrayList<MergeableItem>()
        // Short drives never become legs, so a break is measured straight across them. With
        // imperial units, a 0.5 mile drive is left out.
        freeDrives.filter { it.distance >= minDistance }.mapTo(legs) { DriveItem(it) }
        freeCharges.mapTo(legs) { ChargeItem(it) }
        // The sort compares the raw startDate strings, so it follows time order only while every
        // date has the same text format.
        legs.sortBy { it.startDate }

        // Group into sequences
        val trips = ArrayList<Trip>()
        var currentDrives = ArrayList<BatteryRow>()
        var currentCharges = ArrayList<ChargeEntity>()
        // A null lastEndDate means no sequence is open; lastWasDrive picks the break limit for the
        // next leg.
        var lastEndDate: LocalDateTime? = null
        var lastWasDrive = false

        for (leg in legs) {
            // A leg whose start date does not parse is skipped and leaves the open sequence
            // unchanged.
            val startDate = ItemProviderBase.parseDateTime(leg.startDate) ?: continue

            // A sequence can only begin with a drive. Charges met while no sequence is open are
            // dropped and belong to no trip.
            if (lastEndDate == null) {
                // Skip leading charges
                if (leg is DriveItem) {
                    currentDrives += leg.drive
                    // If the end date does not parse, lastEndDate stays null, so the next drive is
                    // added through this branch without appending the current trip first.
                    lastEndDate = ItemProviderBase.parseDateTime(leg.endDate)
                    lastWasDrive = true
                }
                continue
            }

            // MINUTES.between truncates to whole minutes and goes negative when the legs overlap,
            // and a negative break always continues the sequence.
            val breakMinutes = ChronoUnit.MINUTES.between(lastEndDate, startDate)
            // Example: a drive ending at 10:00 followed by a charge at 10:10 gives a 10 minute
            // break, within 15, so the charge joins. A drive at 12:00 after that charge ended at
            // 10:50 gives 70 minutes, within 180, so it also joins. A second drive starting 31
            // minutes after a drive ends starts a new trip.
            val continues = when {
                lastWasDrive && leg is ChargeItem -> breakMinutes <= 15
                lastWasDrive && leg is DriveItem -> breakMinutes <= 30
                !lastWasDrive && leg is DriveItem -> breakMinutes <= 180
                !lastWasDrive && leg is ChargeItem -> breakMinutes <= 180
                else -> false
            }

            if (continues) {
                if (leg is DriveItem) {
                    currentDrives += leg.drive
                } else if (leg is ChargeItem) {
                    currentCharges += leg.charge
                }
                lastEndDate = ItemProviderBase.parseDateTime(leg.endDate)
                lastWasDrive = leg is DriveItem
            } else {
                // Closes the open sequence before starting a fresh one; the lists are replaced
                // rather than cleared, so nothing already handed to appendTrip is changed.
                TripBuilder.appendTrip(currentDrives, currentCharges, trips)
                currentDrives = ArrayList()
                currentCharges = ArrayList()
                if (leg is DriveItem) {
                    currentDrives += leg.drive
                    lastEndDate = ItemProviderBase.parseDateTime(leg.endDate)
                    lastWasDrive = true
                } else {
                    // A charge after a long break is dropped as well, and the next drive then
                    // opens a new sequence through the lastEndDate == null branch.
                    lastEndDate = null
                    lastWasDrive = false
                }
            }
        }
        // Runs even when currentDrives is empty, for example when every leg was a charge or was
        // skipped.
        TripBuilder.appendTrip(currentDrives, currentCharges, trips) // last sequence

        if (trips.isEmpty()) return

        // One timestamp serves as both the created and updated time for every trip saved in this
        // run.
        val now = System.currentTimeMillis()

        for (trip in trips) {
            // Skip trips whose key is already known
            if (tripKey(trip) in existingTripKeys) continue

            // Each trip's drives and charges are ordered by their startDate strings and numbered
            // from 0. Keys of trips saved in this loop are not added to existingTripKeys.
            remoteApi.saveLegs(TripRecord(0L, carId, null, "AUTO_DETECTED", now, now)) { tripId ->
                (trip.drives.map { ItemRef("DRIVE", it.id) to it.startDate } +
                    trip.charges.map { ItemRef("CHARGE", it.id) to it.startDate })
                    .sortedBy { it.second }
                    .mapIndexed { index, (ref, _) -> TripItem(index, ref.id, tripId, ref.type) }
            }
        }
    }

    /**
     * Checks all TripGroup rows for a car and removes duplicates, keeping the
     * first one of each duplicate set.
     *
     * Two trips are duplicates when they share the same drive IDs.
     */
    suspend fun removeDuplicateGroups(carId: Int) {
        val allTrips = remoteApi.fetchIndexed(carId)
        // With fewer than two groups no key can repeat, so nothing is called.
        if (allTrips.size < 2) return

        // Group by trip key
        val byKey: Map<String, List<TripGroup>> = allTrips.groupBy { trip ->
            hashIds(driveIds(trip))
        }

        // Ranking inside a set: USER_EDITED comes first, then the earliest createdAt, then the
        // lowest id. For example, an AUTO_DETECTED group created at 5 and a USER_EDITED one
        // created at 9 keep the USER_EDITED one. remoteApi.fetchTrip is then called with each
        // other group's id.
        byKey.forEach { (_, duplicates) ->
            if (duplicates.size > 1) {
                // Keep the first one in sort order, delete the rest
                duplicates.sortedWith(
                    compareBy<TripGroup>(
                        { if (it.trip.source == "USER_EDITED") 0 else 1 },
                        { it.trip.createdAt },
                        { it.trip.id },
                    )
                ).drop(1).forEach { trip ->
                    remoteApi.fetchTrip(trip.trip.id)
                }
            }
        }
    }

    /**
     * Inserts a user-edited trip built from the provided (non-chronological) item
     * list. Nothing is saved when the list is empty or holds no drive.
     */
    suspend fun applyUserEdit(carId: Int, userItems: List<ItemRef>, customName: String?): Long? {
        // The second check needs at least one ref typed DRIVE. Whether that ID exists in the car's
        // drives is not checked.
        if (userItems.isEmpty()) return null
        if (userItems.none { it.type == "DRIVE" }) return null // need at least one drive

        // These are read only to get each ref's start date for sorting; refs missing from both
        // maps are still saved.
        val dbDrives = driveRepository.fetchByKey(carId)
        val dbCharges = chargeRepository.fetchIndexed(carId)

        val driveMap = dbDrives.associateBy { it.id }
        // compareBy puts null keys first, so refs whose leg is not found come before all dated
        // ones, and ties fall back to the numeric id.
        val chargeMap = dbCharges.associateBy { it.id }

        // Sort items by their resolved item's start time
        val sorted = userItems.distinct().sortedWith(compareBy<ItemRef>(
            { lookupItemName(it, driveMap, chargeMap) },
            { it.id }
        ))

        val now = System.currentTimeMillis()
        // A name that is blank after trimming becomes null, so the trip is stored without a name.
        val name = customName?.trim()?.takeIf { it.isNotEmpty() }

        val trip = TripRecord(0L, carId, name, "USER_EDITED", now, now)

        // Returns whatever saveLegs returns for the new record, with item positions 0..n-1 in the
        // sorted order.
        return remoteApi.saveLegs(trip) { tripId ->
            sorted.mapIndexed { index, ref -> TripItem(index, ref.id, tripId, ref.type) }
        }
    }
    // ── Trip operations ─────────────────────────────────────────────────

    suspend fun storeTrips(tripId: Long, refs: List<ItemRef>) {
        if (refs.isEmpty()) return
        // An unknown tripId makes the call a no-op. Drives and charges are then read for the
        // group's own car, not for a caller-supplied one.
        val group = remoteApi.findById(tripId) ?: return
        val carId = group.trip.carId
        val driveMap = driveRepository.fetchByKey(carId).associateBy { it.id }
        val chargeMap = chargeRepository.fetchIndexed(carId).associateBy { it.id }
        // Old and new refs are joined and deduplicated by ItemRef equality, then sorted by start
        // date and renumbered, so the added legs land in time order. Example: a trip at positions
        // 0 and 1, with one leg added that starts between them, becomes 0, 1, 2 with the new leg
        // at 1.
        val items = (group.items.map { ItemRef(it.itemType, it.itemId) } + refs)
            .distinct()
            .sortedWith(compareBy<ItemRef>({ lookupItemName(it, driveMap, chargeMap) }, { it.id }))
            .mapIndexed { index, ref -> TripItem(index, ref.id, tripId, ref.type) }
        val now = System.currentTimeMillis()
        // Updating the trip, deleting its items and inserting the new list happen in one
        // transaction, so a failure cannot leave the trip with no items.
        database.withTransaction {
            remoteApi.updateTrip(group.trip.copy(updatedAt = now))
            remoteApi.deleteItems(tripId)
            remoteApi.insertItems(items)
        }
    }

    suspend fun findTripId(carId: Int, trip: Trip): Long? {
        val key = tripKey(trip)
        // Because hashIds sorts first, a Trip whose drives are listed in any order matches the
        // same group; charges play no part in the match.
        return remoteApi.fetchIndexed(carId).firstOrNull { hashIds(driveIds(it)) == key }?.let { it.trip.id }
    }

    suspend fun findMatchingTrip(carId: Int, itemType: String, itemId: Int): Pair<Long, Trip>? {
        // Takes the first group that lists this type and ID, and returns null when none does.
        val group = remoteApi.fetchIndexed(carId).firstOrNull { g ->
            g.items.any { it.itemType == itemType && it.itemId == itemId }
        } ?: return null
        val driveMap = driveRepository.fetchByKey(carId).associateBy { it.id }
        val chargeMap = chargeRepository.fetchIndexed(carId).associateBy { it.id }
        val record = group.trip
        // The trip is rebuilt from the legs that still resolve, with the stored name; a null from
        // TripFactory.createTrip gives a null result.
        val trip = TripFactory.createTrip(drivesFor(group, driveMap), chargesFor(group, chargeMap), record.name)
            ?: return null
        return Pair(record.id, trip)
    }

    suspend fun findOverlappingTrips(tripId: Long, carId: Int, maxDays: Int): List<Pair<Long, Trip>> {
        val groups = remoteApi.fetchIndexed(carId)
        // An unknown tripId, or a group with no resolvable legs, gives an empty list.
        val group = groups.firstOrNull { it.trip.id == tripId } ?: return emptyList()
        val driveMap = driveRepository.fetchByKey(carId).associateBy { it.id }
        val chargeMap = chargeRepository.fetchIndexed(carId).associateBy { it.id }
        val range = tripRange(group, driveMap, chargeMap) ?: return emptyList()

        val result = ArrayList<Pair<Long, Trip>>()
        for (other in groups) {
            if (other.trip.id == tripId) continue
            val otherRange = tripRange(other, driveMap, chargeMap) ?: continue

            // Days from this trip's end to the other trip's start, and the reverse
            val daysAfter = ItemProviderBase.parseDateTime(range.second)?.let { end ->
                ItemProviderBase.parseDateTime(otherRange.first)?.let { ChronoUnit.DAYS.between(end, it) }
            }
            // DAYS.between counts whole 24-hour spans and truncates toward zero. A trip ending day
            // 1 at 18:00 and another starting day 3 at 10:00 are 40 hours apart, which gives 1, so
            // they match when maxDays is 1.
            val daysBefore = ItemProviderBase.parseDateTime(otherRange.second)?.let { end ->
                ItemProviderBase.parseDateTime(range.first)?.let { ChronoUnit.DAYS.between(end, it) }
            }
            val isAfter = daysAfter != null && daysAfter in 0L..maxDays.toLong()
            val isBefore = daysBefore != null && daysBefore in 0L..maxDays.toLong()
            // Overlapping trips can also pass, because an overlap shorter than 24 hours truncates
            // to 0.
            if (!isAfter && !isBefore) continue

            val trip = TripFactory.createTrip(drivesFor(other, driveMap), chargesFor(other, chargeMap), null)
                ?: continue
            result.add(Pair(other.trip.id, trip))
        }
        // Matches are ordered by group id, not by date.
        return result.sortedBy { it.first }
    }

    suspend fun getTripsInRange(tripId: Long, carId: Int, days: Int): EligibleLegState {
        // A missing trip or an empty range gives two empty lists.
        val group = remoteApi.findById(tripId) ?: return EligibleLegState(emptyList(), emptyList())
        val drives = driveRepository.fetchByKey(carId)
        val charges = chargeRepository.fetchIndexed(carId)
        val driveMap = drives.associateBy { it.id }
        val chargeMap = charges.associateBy { it.id }
        val range = tripRange(group, driveMap, chargeMap) ?: return EligibleLegState(emptyList(), emptyList())
        // The window extends range.first back and range.second forward by the given number of
        // days. Legs are compared by their startDate strings only and must not belong to any
        // group.
        val startDate = addDaysToDate(range.first, -days.toLong())
        val endDate = addDaysToDate(range.second, days.toLong())
        val usedDriveIds = remoteApi.fetchByKey(carId, "DRIVE").toSet()
        val usedChargeIds = remoteApi.fetchByKey(carId, "CHARGE").toSet()
        return EligibleLegState(
            drives.filter { it.id !in usedDriveIds && it.startDate >= startDate && it.startDate <= endDate },
            charges.filter { it.id !in usedChargeIds && it.startDate >= startDate && it.startDate <= endDate },
        )
    }

    suspend fun getTripsBetween(
        carId: Int, startDate: String, endDate: String, days: Int
    ): EligibleLegState {
        val drives = driveRepository.fetchByKey(carId)
        val charges = chargeRepository.fetchIndexed(carId)
        // Same filter as getTripsInRange, but the window comes from the given start and end
        // strings instead of a stored trip.
        val rangeStart = addDaysToDate(startDate, -days.toLong())
        val rangeEnd = addDaysToDate(endDate, days.toLong())
        val usedDriveIds = remoteApi.fetchByKey(carId, "DRIVE").toSet()
        val usedChargeIds = remoteApi.fetchByKey(carId, "CHARGE").toSet()
        return EligibleLegState(
            drives.filter { it.id !in usedDriveIds && it.startDate >= rangeStart && it.startDate <= rangeEnd },
            charges.filter { it.id !in usedChargeIds && it.startDate >= rangeStart && it.startDate <= rangeEnd },
        )
    }

    suspend fun mergeTrips(firstTripId: Long, secondTripId: Long, carId: Int): Long? {
        val firstGroup = remoteApi.findById(firstTripId) ?: return null
        val secondGroup = remoteApi.findById(secondTripId) ?: return null
        val driveMap = driveRepository.fetchByKey(carId).associateBy { it.id }
        val chargeMap = chargeRepository.fetchIndexed(carId).associateBy { it.id }
        val firstRange = tripRange(firstGroup, driveMap, chargeMap) ?: return null
        val secondRange = tripRange(secondGroup, driveMap, chargeMap) ?: return null

        // Gap between the two trips: from the earlier end to the later start
        val gapStart = minOf(firstRange.second, secondRange.second)
        // Example: the first trip ends at 12:00 and the second starts at 15:00, so legs starting
        // from 12:00 to 15:00 are pulled in. When the ranges overlap, gapStart is later than
        // gapEnd and no leg passes.
        val gapEnd = maxOf(firstRange.first, secondRange.first)

        // Only legs outside every trip of the car, the two source trips included, are considered
        // for the gap.
        val usedDriveIds = remoteApi.fetchByKey(carId, "DRIVE").toSet()
        val usedChargeIds = remoteApi.fetchByKey(carId, "CHARGE").toSet()

        // The min and max above compare the date strings directly, and so do these filters.
        val gapDrives = driveMap.values
            .filter { it.id !in usedDriveIds && it.startDate >= gapStart && it.startDate <= gapEnd }
            .map { ItemRef("DRIVE", it.id) }
        val gapCharges = chargeMap.values
            .filter { it.id !in usedChargeIds && it.startDate >= gapStart && it.startDate <= gapEnd }
            .map { ItemRef("CHARGE", it.id) }

        // Items of both trips plus the gap legs are deduplicated and renumbered from 0 in
        // start-date order.
        val refs = (firstGroup.items.map { ItemRef(it.itemType, it.itemId) } +
            secondGroup.items.map { ItemRef(it.itemType, it.itemId) } + gapDrives + gapCharges)
            .distinct()
            .sortedWith(compareBy<ItemRef>({ lookupItemName(it, driveMap, chargeMap) }, { it.id }))

        val firstKeys = remoteApi.getStoredKeysForTrip(firstTripId)
        val secondKeys = remoteApi.getStoredKeysForTrip(secondTripId)
        // The merged trip keeps the stored keys of both source trips and their current drive-ID
        // hashes, with repeats removed, and syncTrips reads stored keys when deciding what to
        // skip.
        val keys = (firstKeys + secondKeys + hashIds(driveIds(firstGroup)) + hashIds(driveIds(secondGroup))).distinct()
        val now = System.currentTimeMillis()
        // The first trip's name wins; the second's is used only when the first has none.
        val name = firstGroup.trip.name ?: secondGroup.trip.name

        // Both fetchTrip calls, the insert of the merged record, its items and its keys run in one
        // transaction, and the new row's id is returned.
        return database.withTransaction {
            remoteApi.fetchTrip(firstTripId)
            remoteApi.fetchTrip(secondTripId)
            val mergedId = remoteApi.insertTrip(TripRecord(0L, carId, name, "USER_EDITED", now, now))
            remoteApi.insertItems(refs.mapIndexed { index, ref -> TripItem(index, ref.id, mergedId, ref.type) })
            remoteApi.storeKeys(mergedId, keys)
            mergedId
        }
    }

    suspend fun removeItemFromTrip(tripId: Long, item: ItemRef) {
        val group = remoteApi.findById(tripId) ?: return
        // The remaining items are ordered by their old position and renumbered. Removing position
        // 1 from 0, 1, 2 gives 0, 1.
        val updated = group.items
            .filterNot { it.itemType == item.type && it.itemId == item.id }
            .sortedBy { it.position }
            .mapIndexed { index, entry -> TripItem(index, entry.itemId, tripId, entry.itemType) }
        // A trip without drives is deleted
        if (updated.count { it.itemType == "DRIVE" } == 0) {
            // When no DRIVE item remains, fetchTrip is called with the trip id and the items are
            // not rewritten.
            remoteApi.fetchTrip(tripId)
        } else {
            // The delete and insert share one transaction, so the trip is never left with an empty
            // item list on failure.
            database.withTransaction {
                remoteApi.deleteItems(tripId)
                remoteApi.insertItems(updated)
            }
        }
    }

    suspend fun splitDrivesAndCharges(
        carId: Int, entries: List<ItemRef>
    ): EligibleLegState {
        val driveMap = driveRepository.fetchByKey(carId).associateBy { it.id }
        val chargeMap = chargeRepository.fetchIndexed(carId).associateBy { it.id }
        // Refs whose ID is not found for the car are dropped silently, and the input order is
        // kept.
        val drives = entries.filter { it.type == "DRIVE" }.mapNotNull { driveMap[it.id] }
        val charges = entries.filter { it.type == "CHARGE" }.mapNotNull { chargeMap[it.id] }
        return EligibleLegState(drives, charges)
    }

    /**
     * Stateless helpers; none of them reads an instance field, so they can be called without a
     * TripMerger.
     */
    companion object {
        /** The search over the sorted drives and charges as DispatchLambda (case 10) calls it: the item the text names. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun merge(items: List<*>, extraItems: List<*>, search: String?): ItemRef? =
            selectTrip(items as List<BatteryRow>, extraItems as List<ChargeEntity>, search)

        // ElevationChartKt: the key hash and the node's reconcile step
        @JvmStatic fun setInt(composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<Any?, Any?, Unit>) = NodeUpdates.set(composer, setter, value)
        /**
         * Passes the composer and callback straight to NodeUpdates.reset.
         */
        @JvmStatic fun init(composer: androidx.compose.runtime.Composer, callback: Function1<Any?, Unit>) = NodeUpdates.reset(composer, callback)
        // Compose node updates under this class's R8 name, as the first commit's Java layouts call them (NodeUpdates)
        @JvmStatic fun set(composer: androidx.compose.runtime.Composer, setter: Function2<Any?, Any?, Unit>, value: Any?) = NodeUpdates.set(composer, setter, value)

        /**
         * Takes the value before the setter and passes them to NodeUpdates.set in the order
         * composer, setter, value.
         */
        @JvmStatic fun update(composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<Any?, Any?, Unit>) = NodeUpdates.set(composer, setter, value)

        /**
         * Same pass-through to NodeUpdates.reset as init.
         */
        @JvmStatic fun reset(composer: androidx.compose.runtime.Composer, callback: Function1<Any?, Unit>) = NodeUpdates.reset(composer, callback)

        // the same Updater.set under the name StatusCardComposables calls (dashboard)
        // a Glance spacer below a row of the widget's charging card (ChargingDetailsCard, dashboard)
        @JvmStatic fun spacer(element: LayoutElement, composer: androidx.compose.runtime.Composer, changed: Int) = DashGlance.spacer(composer)

        /**
         * Arguments already arrive in NodeUpdates.set order and are forwarded unchanged.
         */
        @JvmStatic fun updateNode(composer: androidx.compose.runtime.Composer, setter: Function2<Any?, Any?, Unit>, value: Any?) = NodeUpdates.set(composer, setter, value)

        // ChargeScreenContent's names of the same updates
        @JvmStatic fun setKeyHash(composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<Any?, Any?, Unit>) = NodeUpdates.set(composer, setter, value)

        /**
         * Another pass-through to NodeUpdates.reset.
         */
        @JvmStatic fun apply(composer: androidx.compose.runtime.Composer, callback: Function1<Any?, Unit>) = NodeUpdates.reset(composer, callback)
        // UiComposablesKt
        @JvmStatic fun setHash(composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<Any?, Any?, Unit>) = NodeUpdates.set(composer, setter, value)
        /**
         * Same pass-through to NodeUpdates.reset, under this name.
         */
        @JvmStatic fun reconcile(composer: androidx.compose.runtime.Composer, callback: Function1<Any?, Unit>) = NodeUpdates.reset(composer, callback)

        // TripSummaryContent3: Updater.set with the setter before the value, and the key hash (boxed by the caller)
        @JvmStatic fun update(composer: androidx.compose.runtime.Composer, setter: Function2<Any?, Any?, Unit>, value: Any?) = NodeUpdates.set(composer, setter, value)

        /**
         * Value comes before setter here too, and the call is reordered for NodeUpdates.set.
         */
        @JvmStatic fun updateHash(composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<Any?, Any?, Unit>) = NodeUpdates.set(composer, setter, value)

        // ── Trip key ─────────────────────────────────────────────────────────────────

        /**
         * Identifier of a trip: hex SHA-256 digest of its sorted drive IDs.
         */
        fun tripKey(trip: Trip): String = hashIds(trip.drives.map { it.id })

        /**
         * Drive IDs of a group's DRIVE items.
         */
        fun driveIds(group: TripGroup): List<Int> =
            group.items.filter { it.itemType == "DRIVE" }.map { it.itemId }

        /**
         * The IDs are sorted before joining so the key does not depend on order. For example, [7,
         * 3] and [3, 7] both hash the text "3,7", and the digest is written as 64 lowercase hex
         * characters.
         */
        fun hashIds(ids: List<Int>): String {
            val input = ids.sorted().joinToString(",")
            return MessageDigest.getInstance("SHA-256")
                .digest(input.toByteArray())
                .joinToString("") { "%02x".format(it) }
        }

        /**
         * Keeps the group's item order and drops refs whose charge is absent from the map.
         */
        fun chargesFor(group: TripGroup, charges: Map<Int, ChargeEntity>): List<ChargeEntity> =
            group.items.filter { it.itemType == "CHARGE" }.mapNotNull { charges[it.itemId] }

        /**
         * Same as chargesFor, for DRIVE items.
         */
        fun drivesFor(group: TripGroup, drives: Map<Int, BatteryRow>): List<BatteryRow> =
            group.items.filter { it.itemType == "DRIVE" }.mapNotNull { drives[it.itemId] }

        /**
         * Earliest and latest date among the start and end dates of a group's items.
         */
        fun tripRange(
            group: TripGroup,
            dbDrives: Map<Int, BatteryRow>,
            dbCharges: Map<Int, ChargeEntity>,
        ): Pair<String, String>? {
            // Both ends of every resolved leg are collected, so a leg that ends after a
            // later-starting leg still stretches the range.
            val dates = ArrayList<String>()
            for (item in group.items) {
                when (item.itemType) {
                    "DRIVE" -> dbDrives[item.itemId]?.let {
                        dates.add(it.startDate)
                        dates.add(it.endDate)
                    }
                    "CHARGE" -> dbCharges[item.itemId]?.let {
                        dates.add(it.startDate)
                        dates.add(it.endDate)
                    }
                }
            }
            // Min and max are taken over strings. Example: a drive from 08:00 to 09:00 and a
            // charge from 09:10 to 09:50 give (08:00, 09:50). If no item resolves, the result is
            // null.
            val first = dates.minOrNull() ?: return null
            val last = dates.maxOrNull() ?: return null
            return Pair(first, last)
        }

        /**
         * Returns the leg's start date as the sort key. Unknown types and missing legs give null,
         * which compareBy sorts first.
         */
        fun lookupItemName(
            item: ItemRef,
            dbDrives: Map<Int, BatteryRow>,
            dbCharges: Map<Int, ChargeEntity>,
        ): String? = when (item.type) {
            "DRIVE" -> dbDrives[item.id]?.startDate
            "CHARGE" -> dbCharges[item.id]?.startDate
            else -> null
        }

        fun addDaysToDate(date: String, days: Long): String {
            // An unparsable date is returned unchanged, so that side of the window is not widened.
            // A parsed date comes back in LocalDateTime.toString form.
            val dt = ItemProviderBase.parseDateTime(date) ?: return date
            return dt.plusDays(days).toString()
        }
    }
}
