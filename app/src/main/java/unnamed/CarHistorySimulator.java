/*
 * Builds a reproducible simulated history of one electric car: a year of drives, charges and
 * software updates ending at a given instant, plus the API model objects derived from them. The
 * constructor walks each day in order. It plans drives from date picks and random rolls, tracks
 * state of charge and odometer across them, and inserts charges before trips or overnight when the
 * charge is low. All randomness comes from one fixed-seed generator or from per-id and per-date
 * seeds, so the same instant and zone always yield the same data. Keep the order of random calls
 * unchanged, because each later draw depends on the earlier ones.
 */
package unnamed;

import com.fentevel.data.api.models.BatteryHealth;
import com.fentevel.data.api.models.CarData;
import com.fentevel.data.api.models.CarDetails;
import com.fentevel.data.api.models.CarExterior;
import com.fentevel.data.api.models.CarSettings;
import com.fentevel.data.api.models.ChargeBatteryDetails;
import com.fentevel.data.api.models.ChargeBatteryInfo;
import com.fentevel.data.api.models.ChargeData;
import com.fentevel.data.api.models.ChargeDetail;
import com.fentevel.data.api.models.ChargePoint;
import com.fentevel.data.api.models.ChargeRange;
import com.fentevel.data.api.models.ChargerDetails;
import com.fentevel.data.api.models.DriveBatteryDetails;
import com.fentevel.data.api.models.DriveData;
import com.fentevel.data.api.models.DriveOdometerDetails;
import com.fentevel.data.api.models.DriveRange;
import com.fentevel.data.api.models.TeslamateStats;
import com.fentevel.data.api.models.Units;
import com.fentevel.data.api.models.UpdateData;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.math.MathKt;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Every list is filled in the constructor and only read afterwards. The helper methods turn stored
 * sessions into detailed drive and charge models on demand, and sampleSnapshot synthesizes a live
 * charging state.
 */
public final class CarHistorySimulator {
	public static final DateTimeFormatter isoFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
	public final Instant startTime;
	public final ZoneId zone;
	public final Units units;
	public final Random random;
	/**
	 * DriveSession entries sorted by the comparator in the constructor; sampleSnapshot scans them
	 * for the latest start.
	 */
	public final ArrayList drives;
	/**
	 * ChargeSession entries, including pre-trip and overnight charges; their highest id sets
	 * nextId.
	 */
	public final ArrayList charges;
	/**
	 * One above the highest charge id, or 1 with no charges; used as the id of the live snapshot
	 * charge.
	 */
	public final int nextId;
	public final CarData car;
	public final BatteryHealth batteryHealth;
	/**
	 * UpdateData entries, ordered by their start instant.
	 */
	public final ArrayList updates;
	/**
	 * DriveData for every drive, built eagerly by toDriveData, which runs simulateDrive once per
	 * drive.
	 */
	public final ArrayList driveData;

	// Simulates one year of driving and charging that ends at the given instant.
	public CarHistorySimulator(Instant instant, ZoneId zoneId) {
		this.startTime = instant;
		this.zone = zoneId;
		this.units = new Units("km", "bar", "C");
		// Shared generator; localTimeToInstant, pickDates and the per-drive rolls all draw from
		// it, so inserting or reordering any draw shifts the whole history.
		Random seededRandom = RandomKt.Random(20260601L);
		this.random = seededRandom;
		ArrayList arrayList = new ArrayList();
		this.drives = arrayList;
		ArrayList arrayList2 = new ArrayList();
		this.charges = arrayList2;
		LocalDate today = instant.atZone(zoneId).toLocalDate();
		LocalDate day = today.minusDays(365L);
		// Long trips are picked first, and short trips avoid those dates and the days next to
		// them. An outbound trip and its return on the following day therefore never overlap
		// another trip.
		Set longTripDates = pickDates(day, today, 6, NoAnnotations.EMPTY);
		Set shortTripDates = pickDates(day, today, 3, longTripDates);
		// Starting battery percentage and odometer; sampleSnapshot falls back to the same odometer
		// when there are no drives.
		int soc = 74;
		double odometer = 46500.0d;
		int chargeId = 1;
		int driveId = 1;
		while (!day.isAfter(today)) {
			List plannedDrives;
			// The day after a picked date carries the return leg, which is the one planned with a
			// charger; the outbound leg relies on the low-charge rule below.
			if (longTripDates.contains(day)) {
				plannedDrives = CollectionsKt.listOf(new PlannedDrive(ChargingRoutes.gironaToPerpignan, localTimeToInstant(day, this, 9, 30), null, 4));
			} else {
				LocalDate minusDays = day.minusDays(1L);
				if (longTripDates.contains(minusDays)) {
					plannedDrives = CollectionsKt.listOf(new PlannedDrive(ChargingRoutes.perpignanToGirona, localTimeToInstant(day, this, 17, 15), ChargerCatalog.longTripCharger, 8));
				} else if (shortTripDates.contains(day)) {
					plannedDrives = CollectionsKt.listOf(new PlannedDrive(ChargingRoutes.gironaToAndorra, localTimeToInstant(day, this, 8, 45), null, 4));
				} else if (shortTripDates.contains(day.minusDays(1L))) {
					plannedDrives = CollectionsKt.listOf(new PlannedDrive(ChargingRoutes.andorraToGirona, localTimeToInstant(day, this, 16, 30), ChargerCatalog.shortTripCharger, 8));
				} else {
					ArrayList dayDrives = new ArrayList();
					plannedDrives = dayDrives;
					// getValue() is 1 for Monday through 7 for Sunday, so values up to 5 are
					// weekdays.
					boolean weekday = day.getDayOfWeek().getValue() <= 5;
					// A single roll selects the day pattern. On weekdays, below 0.52 is a commute,
					// 0.52 to 0.78 an evening pair, and anything else no driving. On weekends the
					// cut-offs are 0.46 and 0.68.
					double roll = seededRandom.nextDouble();
					if (weekday) {
						if (roll < 0.52d) {
							dayDrives.add(new PlannedDrive(ChargingRoutes.gironaToBarcelona, localTimeToInstant(day, this, 7, 50), null, 4));
							if (seededRandom.nextDouble() < 0.22d) {
								dayDrives.add(new PlannedDrive(ChargingRoutes.barcelonaToMacanet, localTimeToInstant(day, this, 17, 45), null, 4));
								dayDrives.add(new PlannedDrive(ChargingRoutes.macanetToGirona, localTimeToInstant(day, this, 19, 5), ChargerCatalog.commuteCharger, 8));
							} else {
								dayDrives.add(new PlannedDrive(ChargingRoutes.barcelonaToGirona, localTimeToInstant(day, this, 17, 50), null, 12));
							}
						} else if (roll < 0.78d) {
							dayDrives.add(new PlannedDrive(ChargingRoutes.palsToGirona, localTimeToInstant(day, this, 18, 20), null, 4));
							dayDrives.add(new PlannedDrive(ChargingRoutes.costaBravaLoop, localTimeToInstant(day, this, 19, 10), null, 12));
						}
					} else if (roll < 0.46d) {
						dayDrives.add(new PlannedDrive(ChargingRoutes.gironaToPals, localTimeToInstant(day, this, 10, 15), null, 4));
						if (seededRandom.nextDouble() < 0.55d) {
							dayDrives.add(new PlannedDrive(ChargingRoutes.gironaToPerpignan, localTimeToInstant(day, this, 12, 40), null, 4));
						}
						dayDrives.add(new PlannedDrive(ChargingRoutes.gironaErrand, localTimeToInstant(day, this, 19, 20), null, 12));
					} else if (roll < 0.68d) {
						dayDrives.add(new PlannedDrive(ChargingRoutes.palsToGirona, localTimeToInstant(day, this, 11, 10), null, 4));
						dayDrives.add(new PlannedDrive(ChargingRoutes.costaBravaLoop, localTimeToInstant(day, this, 12, 5), null, 12));
					}
				}
			}
			Iterator iterator = plannedDrives.iterator();
			while (iterator.hasNext()) {
				PlannedDrive plannedDrive = (PlannedDrive) iterator.next();
				Charger charger = plannedDrive.charger;
				Instant departure = plannedDrive.departure;
				Route route = plannedDrive.route;
				// Drives that depart at or after the end instant are not part of the history.
				if (!departure.isBefore(instant)) {
					continue;
				}
				// Minimum charge for the route is 20 % per 100 km plus 14. For example, a 100 km
				// route needs at least 34 %.
				boolean lowForTrip = soc < MathKt.roundToInt(route.distanceKm() * 0.2d) + 14;
				int startSoc;
				int nextChargeId;
				// A charge is considered when the plan names a charger, the charge is too low for
				// the route, or it has fallen under 38 %; otherwise the car leaves at its current
				// level.
				if (charger != null || lowForTrip || soc < 38) {
					if (charger == null) {
						charger = ChargerCatalog.home;
					}
					// The target is 20 % per 100 km plus 22, raised to the charger's floor and
					// capped at 80. An AC charger therefore always targets 80, and a DC charger
					// targets 72 unless the route exceeds 250 km. For 100 km on DC: max(42, 72) =
					// 72.
					startSoc = Math.min(80, Math.max(MathKt.roundToInt(route.distanceKm() * 0.2d) + 22, charger.fastCharger ? 72 : 80));
					// Top-ups of 2 % or less are skipped, and the drive starts at the current
					// level.
					if (startSoc > soc + 2) {
						// The charge is placed so that it ends 15 minutes before departure.
						Instant chargeStart = departure.minus(chargeMinutes(charger, soc, startSoc) + 15L, ChronoUnit.MINUTES);
						nextChargeId = chargeId + 1;
						int chargeDuration = chargeMinutes(charger, soc, startSoc);
						double chargeTemp = outsideTemp(chargeStart);
						arrayList2.add(new ChargeSession(chargeId, charger, chargeStart, chargeDuration, soc, startSoc, odometer, chargeTemp));
					} else {
						nextChargeId = chargeId;
						startSoc = soc;
					}
				} else {
					nextChargeId = chargeId;
					startSoc = soc;
				}
				double temperature = outsideTemp(departure);
				// Consumption rises 1.8 % per degree below 16 °C. At 6 °C the route's rate is
				// multiplied by 1.18.
				double consumption = (Math.max(0.0d, 16.0d - temperature) * 0.018d + 1.0d) * route.consumption;
				double actualConsumption = (seededRandom.nextDouble() * 0.12d + 0.94d) * consumption;
				// route.consumption is taken as Wh per km: 100 km at 180 Wh/km gives 18 kWh. That
				// is 18 / 74.6 ≈ 24 % of charge.
				double energyKwh = route.distanceKm() * actualConsumption / 1000.0d;
				int socUsed = MathKt.roundToInt(energyKwh / 74.6d * 100.0d);
				if (socUsed < 1) {
					socUsed = 1;
				}
				// Charge never drops below 6 %, even if the computed use would take it lower.
				soc = startSoc - socUsed;
				if (soc < 6) {
					soc = 6;
				}
				int currentDriveId = driveId;
				driveId = currentDriveId + 1;
				// Base time assumes 72 % of the route's average speed. For 100 km at an average of
				// 100 km/h, that is 100 / 72 × 60 = 83 minutes, then randomly stretched by −6 % to
				// +18 %.
				int baseMinutes = (int) (route.distanceKm() / (route.averageSpeed * 0.72d) * 60.0d);
				if (baseMinutes < 1) {
					baseMinutes = 1;
				}
				int duration = MathKt.roundToInt(seededRandom.nextDouble(0.94d, 1.18d) * baseMinutes);
				if (duration < 2) {
					duration = 2;
				}
				// Cabin temperature is 3 °C above outside, held between 19 and 24.5 °C, then
				// jittered by up to ±0.8 °C.
				double cabinTarget = Math.max(19.0d, Math.min(24.5d, temperature + 3.0d));
				double insideTemp = seededRandom.nextDouble(-0.8d, 0.8d) + cabinTarget;
				arrayList.add(new DriveSession(currentDriveId, route, departure, duration, startSoc, soc, odometer, energyKwh, temperature, insideTemp));
				// The session keeps the odometer at departure; the running total advances only
				// afterwards.
				odometer = route.distanceKm() + odometer;
				chargeId = nextChargeId;
			}
			PlannedDrive lastDrive = (PlannedDrive) CollectionsKt.lastOrNull(plannedDrives);
			// Overnight charging happens only when the last planned drive has chargeAfter set and
			// charge is below 50 %. This is checked even if that drive was skipped for departing
			// after the end instant.
			if (lastDrive != null && lastDrive.chargeAfter && soc < 50) {
				// Plug-in time is 22:40 local plus up to one hour; charging always goes to 80 %.
				Instant plugIn = day.atTime(22, 40).atZone(zoneId).toInstant().plusSeconds(seededRandom.nextLong(0L, 3600L));
				if (plugIn.isBefore(instant)) {
					Charger homeCharger = ChargerCatalog.home;
					int homeDuration = chargeMinutes(homeCharger, soc, 80);
					double homeTemp = outsideTemp(plugIn);
					arrayList2.add(new ChargeSession(chargeId, homeCharger, plugIn, homeDuration, soc, 80, odometer, homeTemp));
					chargeId++;
					soc = 80;
				}
			}
			day = day.plusDays(1L);
		}
		// Sessions are appended per day and drive, then sorted once at the end.
		CollectionsKt.sortWith(this.drives, new SessionComparator(this, 0));
		CollectionsKt.sortWith(this.charges, new SessionComparator(this, 1));
		Iterator chargeIterator = this.charges.iterator();
		Integer maxId;
		if (chargeIterator.hasNext()) {
			maxId = ((ChargeSession) chargeIterator.next()).id;
			while (chargeIterator.hasNext()) {
				Integer id = ((ChargeSession) chargeIterator.next()).id;
				if (maxId.compareTo(id) < 0) {
					maxId = id;
				}
			}
		} else {
			maxId = null;
		}
		// With no charges, maxId stays null and nextId becomes 1.
		int lastId = maxId != null ? maxId : 0;
		this.nextId = lastId + 1;
		// The stats object receives the final charge and drive counts, so it must be built after
		// both lists are complete.
		this.car = new CarData(1, "Elektra", new CarDetails("Y", "74", "XP7YGCEK9SB000042", 0.148d), new CarExterior("UltraRed", "None", "Crossflow19"), new CarSettings(Boolean.FALSE), new TeslamateStats(Integer.valueOf(this.charges.size()), Integer.valueOf(this.drives.size())));
		this.batteryHealth = new BatteryHealth(Double.valueOf(533.0d), Double.valueOf(507.1d), Double.valueOf(78.4d), Double.valueOf(74.6d), Double.valueOf(round(14.711102346677182d, 1)), Double.valueOf(round(95.15306122448978d, 2)));
		// Updates draw from the same generator after the drive loop, so their times depend on
		// every earlier draw.
		Random updateRandom = this.random;
		ArrayList arrayList4 = new ArrayList();
		ZoneId zoneId2 = this.zone;
		LocalDate updateToday = this.startTime.atZone(zoneId2).toLocalDate();
		// Updates start 353 days back, advance 26 to 51 days at a time, and stop before the last
		// three days.
		LocalDate updateDay = updateToday.minusDays(353L);
		int updateId = 1;
		while (updateDay.isBefore(updateToday.minusDays(3L))) {
			// Start time is 02:14 local plus up to 90 minutes, and each update lasts 18 to 46
			// minutes.
			Instant updateStart = updateDay.atTime(2, 14).atZone(zoneId2).toInstant().plusSeconds(updateRandom.nextLong(0L, 5400L));
			long updateMinutes = updateRandom.nextLong(18L, 47L);
			int nextUpdateId = updateId + 1;
			// Week number is (day of year − 1) / 7 + 1, clamped to 1..52. Day 365 gives 53, which
			// becomes 52.
			int week = RangesKt.coerceIn((updateDay.getDayOfYear() - 1) / 7 + 1, 1, 52);
			// The build digit (1..8) is seeded by the date alone, so it is the same for a given
			// day regardless of the shared generator.
			int build = RandomKt.Random(updateDay.toEpochDay()).nextInt(1, 9);
			String version = updateDay.getYear() + "." + week + "." + build;
			UpdateData updateData = new UpdateData(Integer.valueOf(updateId), version, formatTime(updateStart), formatTime(updateStart.plus(updateMinutes, ChronoUnit.MINUTES)));
			arrayList4.add(new Pair(updateStart, updateData));
			updateDay = updateDay.plusDays(updateRandom.nextLong(26L, 52L));
			updateId = nextUpdateId;
		}
		Iterable sortedUpdates = CollectionsKt.sortedWith(arrayList4, new SortKey(25));
		ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedUpdates, 10));
		for (Object entry : sortedUpdates) {
			arrayList5.add((UpdateData) ((Pair) entry).getSecond());
		}
		this.updates = arrayList5;
		Iterable sortedDrives = CollectionsKt.sortedWith(this.drives, new SortKey(27));
		ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedDrives, 10));
		for (Object drive : sortedDrives) {
			arrayList6.add(toDriveData((DriveSession) drive));
		}
		this.driveData = arrayList6;
	}

	/**
	 * Ideal and rated ranges both come from toKm, so they are identical.
	 */
	public static ChargeRange toChargeRange(ChargeSession session) {
		return new ChargeRange(Double.valueOf(round(toKm(Integer.valueOf(session.startSoc)), 2)), Double.valueOf(round(toKm(Integer.valueOf(session.endSoc)), 2)));
	}

	/**
	 * The third value is the range consumed: start range minus end range.
	 */
	public static DriveRange toDriveRange(DriveSession drive) {
		double startKm = toKm(Integer.valueOf(drive.startSoc));
		double endKm = toKm(Integer.valueOf(drive.endSoc));
		return new DriveRange(Double.valueOf(round(startKm, 2)), Double.valueOf(round(endKm, 2)), Double.valueOf(round(startKm - endKm, 2)));
	}

	/**
	 * Sums the minutes for each whole percent, where 1 % is 0.746 kWh, using the power at the
	 * middle of that percent. At a flat 11 kW, each percent takes about 4.07 minutes, so 50 → 60 %
	 * comes to 41. The result is at least 1, including when toSoc ≤ fromSoc.
	 */
	public static int chargeMinutes(Charger charger, int fromSoc, int toSoc) {
		if (toSoc > fromSoc) {
			double minutes = 0.0d;
			for (int soc = fromSoc; soc < toSoc; soc++) {
				minutes += 0.746d / chargePowerAt(charger, soc + 0.5d) * 60.0d;
			}
			int rounded = MathKt.roundToInt(minutes);
			if (rounded >= 1) {
				return rounded;
			}
		}
		return 1;
	}

	/**
	 * The local time is shifted by a random −900 to +899 seconds, which draws from the simulator's
	 * shared generator.
	 */
	public static final Instant localTimeToInstant(LocalDate localDate, CarHistorySimulator simulator, int hour, int minute) {
		return localDate.atTime(hour, minute).atZone(simulator.zone).toInstant().plusSeconds(simulator.random.nextLong(-900L, 900L));
	}

	// DC charging tapers from 8 % upwards, AC charging only above 77 %.
	public static double chargePowerAt(Charger charger, double soc) {
		// DC example: at 44 %, ((44 − 8) / 72)^1.7 ≈ 0.31, so power is 0.69 × max, with a floor of
		// 0.14 × max. AC loses 25 % of max per percent above 77 and bottoms out at 0.18, so 79 %
		// gives half power.
		if (charger.fastCharger) {
			return charger.maxPower * RangesKt.coerceIn(1.0d - Math.pow((soc < 8.0d ? 0.0d : soc - 8.0d) / 72.0d, 1.7d), 0.14d, 1.0d);
		}
		return charger.maxPower * (soc > 77.0d ? Math.max(0.18d, 1.0d - ((soc - 77.0d) / 4.0d)) : 1.0d);
	}

	/**
	 * Rounds through an Int. round(12.345, 1) computes 123.45, rounds it to 123, and returns 12.3.
	 */
	public static double round(double d, int i) {
		double dPow = Math.pow(10.0d, i);
		return ((double) MathKt.roundToInt(d * dPow)) / dPow;
	}

	/**
	 * Maps percent to range linearly: 50 % gives 253.55 km.
	 */
	public static double toKm(Number number) {
		return (number.doubleValue() / 100.0d) * 507.1d;
	}

	/**
	 * Converts a live snapshot into a home charge that starts at 45 %, the level where each
	 * sampleSnapshot cycle begins; the duration is at least 1 minute.
	 */
	public static ChargeSession chargeFromSnapshot(Snapshot snapshot) {
		Instant start = snapshot.start;
		int minutes = (int) Duration.between(start, snapshot.end).toMinutes();
		if (minutes < 1) {
			minutes = 1;
		}
		// The snapshot's soc becomes the session's end level.
		return new ChargeSession(snapshot.id, ChargerCatalog.home, start, minutes, 45, snapshot.soc, snapshot.odometer, snapshot.outsideTemp);
	}

	/**
	 * Builds second-by-second style samples of speed, distance, position and power for a drive.
	 * Speeds are shaped, then scaled so that the distance matches the route. Power is then scaled
	 * so that its integral approaches the drive's stored energy.
	 */
	public static DriveProfile simulateDrive(DriveSession drive) {
		Route route = drive.route;
		int totalSeconds = drive.durationMin * 60;
		// About one sample per 20 seconds, clamped to 8..500 steps. A 30 minute drive gives 90
		// steps of 20 s, with 91 samples including both ends. Samples are never fewer than 9, so
		// the arrays passed to toDriveData are never empty.
		int steps = RangesKt.coerceIn(totalSeconds / 20, 8, 500);
		double seconds = totalSeconds;
		double stepCount = steps;
		double stepSeconds = seconds / stepCount;
		// Seeding by drive id makes repeated calls for the same drive return identical profiles.
		Random random = RandomKt.Random(drive.id * 7919L);
		// pointDistances[k] is the cumulative km from the first route point to point k. Entry 0
		// stays 0.
		double[] pointDistances = new double[route.points.size()];
		List points = route.points;
		Iterator iterator = CollectionsKt.zipWithNext(points).iterator();
		double totalKm = 0.0d;
		int index = 0;
		while (iterator.hasNext()) {
			Object segment = iterator.next();
			int nextIndex = index + 1;
			if (index < 0) {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}
			Pair pair = (Pair) segment;
			totalKm = ChargingStation.distanceBetween((ChargingStation) pair.getFirst(), (ChargingStation) pair.getSecond()) + totalKm;
			pointDistances[nextIndex] = totalKm;
			index = nextIndex;
		}
		// Roughly one slowdown per 25 km, with at least one. Each slowdown is placed between 12 %
		// and 88 % of the drive and scales speed at its centre down to its depth (0.28–0.6).
		int slowdownCount = Math.max(1, MathKt.roundToInt(totalKm / 25.0d));
		ArrayList slowdowns = new ArrayList(slowdownCount);
		for (int i = 0; i < slowdownCount; i++) {
			Double position = random.nextDouble(0.12d, 0.88d);
			Double depth = random.nextDouble(0.28d, 0.6d);
			slowdowns.add(new Pair(position, depth));
		}
		// The Gaussian width of 45 seconds is expressed as a fraction of the drive.
		double slowdownWidth = 45.0d / seconds;
		// Speed ramps up from and back down to zero over 22 seconds, or a quarter of the drive if
		// that is shorter.
		double rampFraction = Math.min(0.25d, 22.0d / seconds);
		int sampleCount = steps + 1;
		double[] rawSpeeds = new double[sampleCount];
		for (int i = 0; i < sampleCount; i++) {
			double progress = i / stepCount;
			double remaining = 1.0d - progress;
			double ramp = Math.min(1.0d, Math.min(progress / rampFraction, remaining / rampFraction));
			double edge = Math.min(progress, remaining);
			// Within 8.5 % of either end, speed is cut to 0.34 of cruise. The cut then eases
			// linearly back to full speed at 12 %.
			double urbanFactor = edge < 0.12d ? 1.0d - Math.min(1.0d, (0.12d - edge) / 0.035d) * 0.6599999999999999d : 1.0d;
			int size = slowdowns.size();
			int j = 0;
			double slowdownFactor = 1.0d;
			while (j < size) {
				Pair slowdown = (Pair) slowdowns.get(j);
				j++;
				double center = ((Number) slowdown.getFirst()).doubleValue();
				double depth = ((Number) slowdown.getSecond()).doubleValue();
				double offset = (progress - center) / slowdownWidth;
				// Overlapping slowdowns multiply their effects.
				slowdownFactor *= 1.0d - Math.exp(-offset * offset) * (1.0d - depth);
			}
			// Adds a ±4 % wave of three full periods over the drive, plus ±3 % noise.
			double wave = Math.sin(3.141592653589793d * progress * 6.0d) * 0.04d + 1.0d;
			double jitter = random.nextDouble(-0.03d, 0.03d) + wave;
			rawSpeeds[i] = Math.max(0.0d, route.averageSpeed * ramp * urbanFactor * slowdownFactor * jitter);
		}
		double rawKm = ArraysKt.sum(rawSpeeds) * stepSeconds / 3600.0d;
		// Scales speeds so that their sum over time equals the route length. If every raw speed is
		// zero, the speeds are left unscaled.
		double scale = rawKm > 0.0d ? totalKm / rawKm : 1.0d;
		double[] speeds = new double[sampleCount];
		for (int i = 0; i < sampleCount; i++) {
			speeds[i] = rawSpeeds[i] * scale;
		}
		double[] cumulativeKm = new double[sampleCount];
		double travelled = 0.0d;
		for (int i = 0; i < sampleCount; i++) {
			if (i > 0) {
				travelled = speeds[i] * stepSeconds / 3600.0d + travelled;
			}
			// The first sample is at 0 km, and later totals are capped at the route length.
			cumulativeKm[i] = Math.min(travelled, totalKm);
		}
		ArrayList positions = new ArrayList(sampleCount);
		for (int i = 0; i < sampleCount; i++) {
			double distance = cumulativeKm[i];
			int size = points.size();
			int lastSegment = size - 1;
			TrackPoint trackPoint;
			resolve: {
				if (!(distance <= 0.0d)) {
					int segment = 0;
					// Linear search for the first segment ending at or beyond the distance. The
					// last segment is always accepted, so distances past the end clamp to it
					// through the fraction limit.
					while (segment < lastSegment) {
						int next = segment + 1;
						double segmentEnd = pointDistances[next];
						if (!(distance <= segmentEnd) && segment != size - 2) {
							segment = next;
							continue;
						}
						double segmentStart = pointDistances[segment];
						double segmentLength = segmentEnd - segmentStart;
						double fraction;
						// Zero-length segments, such as repeated points, place the sample at the
						// segment's end point.
						if (segmentLength > 0.0d) {
							fraction = RangesKt.coerceIn((distance - segmentStart) / segmentLength, 0.0d, 1.0d);
						} else {
							fraction = 1.0d;
						}
						ChargingStation from = (ChargingStation) points.get(segment);
						ChargingStation to = (ChargingStation) points.get(next);
						double latitude = from.latitude;
						double lat = (to.latitude - latitude) * fraction + latitude;
						double longitude = from.longitude;
						double lon = (to.longitude - longitude) * fraction + longitude;
						int elevation = from.elevation;
						double ele = (to.elevation - elevation) * fraction + elevation;
						trackPoint = new TrackPoint(lat, lon, ele);
						break resolve;
					}
					// Reached only when the route has one point, because then no segment exists.
					ChargingStation lastPoint = (ChargingStation) CollectionsKt.last(points);
					trackPoint = new TrackPoint(lastPoint.latitude, lastPoint.longitude, lastPoint.elevation);
				} else {
					ChargingStation firstPoint = (ChargingStation) CollectionsKt.first(points);
					double elevation = firstPoint.elevation;
					trackPoint = new TrackPoint(firstPoint.latitude, firstPoint.longitude, elevation);
				}
			}
			positions.add(trackPoint);
		}
		// Rolling and aerodynamic load of the car at each sample.
		double[] drivePower = new double[sampleCount];
		for (int i = 0; i < sampleCount; i++) {
			// Converts km/h to m/s. Drive power in kW is 0.331·v³ + 201·v watts plus a 0.7 kW
			// base. At 90 km/h (25 m/s) that is about 10.9 kW.
			double speed = speeds[i] / 3.6d;
			drivePower[i] = (0.331d * speed * speed * speed + 201.0d * speed) / 1000.0d + 0.7d;
		}
		// Climbing and acceleration load for a 2050 kg car.
		double[] gradePower = new double[sampleCount];
		for (int i = 0; i < sampleCount; i++) {
			double value;
			if (i == 0) {
				value = 0.0d;
			} else {
				double elevation = ((TrackPoint) positions.get(i)).elevation;
				int previous = i - 1;
				// Climb power in kW is elevation gain per second × mass × g; a descent gives
				// negative power.
				double climb = (elevation - ((TrackPoint) positions.get(previous)).elevation) / stepSeconds * 2050.0d * 9.81d / 1000.0d;
				double speed = speeds[i];
				double previousSpeed = speeds[previous];
				// Acceleration power in kW is mean speed × acceleration × mass. It becomes
				// negative when the car slows, which the clamp below keeps above −75.
				value = (speed + previousSpeed) / 2.0d / 3.6d * ((speed - previousSpeed) / 3.6d / stepSeconds) * 2050.0d / 1000.0d + climb;
			}
			gradePower[i] = value;
		}
		double hours = stepSeconds / 3600.0d;
		double driveEnergy = ArraysKt.sum(drivePower) * hours;
		double gradeEnergy = ArraysKt.sum(gradePower) * hours;
		// The share of the drive's energy not explained by grades is spread over the drive power.
		// The factor is held within 0.6..1.6, so the totals can still differ from energyKwh.
		double powerScale = driveEnergy > 0.0d ? RangesKt.coerceIn((drive.energyKwh - gradeEnergy) / driveEnergy, 0.6d, 1.6d) : 1.0d;
		int[] power = new int[sampleCount];
		for (int i = 0; i < sampleCount; i++) {
			// Each sample is rounded to whole kW and clamped to −75..275.
			power[i] = RangesKt.coerceIn(MathKt.roundToInt(drivePower[i] * powerScale + gradePower[i]), -75, 275);
		}
		return new DriveProfile(stepSeconds, totalKm, cumulativeKm, speeds, power, positions);
	}

	/**
	 * Uses the simulator's zone, and drops fractions of a second before ISO formatting with
	 * offset.
	 */
	public final String formatTime(Instant instant) {
		return OffsetDateTime.ofInstant(instant, this.zone).truncatedTo(ChronoUnit.SECONDS).format(isoFormatter);
	}

	// Repeating four-hour cycle: charging during the first 8540 seconds, idle afterwards.
	public final Snapshot sampleSnapshot(Instant instant) {
		// floorMod keeps the position within the cycle non-negative even for instants before the
		// epoch.
		long cycleSecond = Math.floorMod(instant.getEpochSecond(), 14400L);
		boolean charging = cycleSecond < 8540L;
		long chargedSeconds = Math.min(cycleSecond, 8540L);
		// Charge climbs linearly from 45 % to 80 % while charging, then holds at 80. At second
		// 4270, 62.5 rounds to 63 %, and 13.43 kWh has been added.
		int soc = MathKt.roundToInt(chargedSeconds / 8540.0d * 35.0d + 45.0d);
		double energyAdded = 74.6d * ((soc - 45) / 100.0d);
		// Cycle start is the instant minus its offset in the cycle; chargeEnd is the current
		// instant while charging and the cycle's charge end afterwards.
		Instant cycleStart = instant.minusSeconds(cycleSecond);
		Instant chargeEnd = cycleStart.plusSeconds(chargedSeconds);
		double hoursRemaining = (8540L - chargedSeconds) / 3600.0d;
		int power = ChargerCatalog.home.maxPower;
		double temperature = outsideTemp(instant);
		// Takes the drive with the latest start. The odometer is its starting reading plus its
		// distance.
		Iterator iterator = this.drives.iterator();
		DriveSession latest;
		if (!iterator.hasNext()) {
			latest = null;
		} else {
			latest = (DriveSession) iterator.next();
			Instant latestStart = latest.start;
			while (iterator.hasNext()) {
				DriveSession candidate = (DriveSession) iterator.next();
				Instant candidateStart = candidate.start;
				if (latestStart.compareTo(candidateStart) < 0) {
					latest = candidate;
					latestStart = candidateStart;
				}
			}
		}
		double odometer;
		if (latest != null) {
			odometer = latest.route.distanceKm() + latest.odometer;
		} else {
			odometer = 46500.0d;
		}
		return new Snapshot(this.nextId, charging, cycleStart, chargeEnd, soc, energyAdded, power, hoursRemaining, temperature, odometer);
	}

	/**
	 * The seasonal term runs from 8 °C near day 15 up to 24 °C half a year later. The daily term
	 * adds up to +4 °C at 15:00 and −4 °C at 03:00.
	 */
	public final double outsideTemp(Instant instant) {
		OffsetDateTime time = OffsetDateTime.ofInstant(instant, this.zone);
		// The ±1.6 °C noise is seeded by date and hour, so any two instants in the same local hour
		// share the same noise.
		return 16.0d - Math.cos((time.getDayOfYear() - 15) * 6.283185307179586d / 365.0d) * 8.0d
				+ Math.sin((time.getHour() - 9) * 6.283185307179586d / 24.0d) * 4.0d
				+ RandomKt.Random(time.toLocalDate().toEpochDay() * 31L + time.getHour()).nextDouble(-1.6d, 1.6d);
	}

	// Picks dates away from the excluded ones and at least two weeks apart from each other.
	public final LinkedHashSet pickDates(LocalDate from, LocalDate to, int count, Set excluded) {
		// Candidates are drawn from offsets 0 to daysBetween − 3, so the last two days are never
		// picked.
		int daysBetween = (int) ChronoUnit.DAYS.between(from, to);
		LinkedHashSet picked = new LinkedHashSet();
		int attempts = 0;
		// Gives up after 20 tries per wanted date, so fewer than count dates may be returned.
		while (picked.size() < count && attempts < count * 20) {
			LocalDate candidate = from.plusDays(this.random.nextInt(0, Math.max(1, daysBetween - 2)));
			// A candidate is rejected if it, or the day before or after it, is excluded.
			if (!excluded.contains(candidate) && !excluded.contains(candidate.plusDays(1L)) && !excluded.contains(candidate.minusDays(1L))) {
				if (!picked.isEmpty()) {
					Iterator it = picked.iterator();
					while (true) {
						if (it.hasNext()) {
							// Any earlier pick within 13 days rejects the candidate. Only when the
							// iterator runs out is the candidate added.
							if (Math.abs(ChronoUnit.DAYS.between((LocalDate) it.next(), candidate)) < 14) {
								break;
							}
						} else {
							picked.add(candidate);
							break;
						}
					}
				} else {
					picked.add(candidate);
				}
			}
			attempts++;
		}
		return picked;
	}

	/**
	 * Wraps toChargeData with a sampled charging curve. z chooses whether endSoc fills the second
	 * or the third ChargeBatteryDetails field, with the other left null, and z is passed through
	 * to the result.
	 */
	public final ChargeDetail toChargeDetail(ChargeSession session, boolean z) {
		ChargeData chargeData = toChargeData(session);
		int endSoc = session.endSoc;
		int id = session.id;
		String startDate = chargeData.getStartDate();
		String endDate = chargeData.getEndDate();
		String address = chargeData.getAddress();
		Double chargeEnergyAdded = chargeData.getChargeEnergyAdded();
		Double chargeEnergyUsed = chargeData.getChargeEnergyUsed();
		Double cost = chargeData.getCost();
		Integer durationMin = chargeData.getDurationMin();
		String durationStr = chargeData.getDurationStr();
		int startSoc = session.startSoc;
		ChargeBatteryDetails chargeBatteryDetails = new ChargeBatteryDetails(startSoc, z ? null : Integer.valueOf(endSoc), z ? Integer.valueOf(endSoc) : null);
		ChargeRange rangeIdeal = chargeData.getRangeIdeal();
		ChargeRange rangeRated = chargeData.getRangeRated();
		Double outsideTempAvg = chargeData.getOutsideTempAvg();
		Double odometer = chargeData.getOdometer();
		Double latitude = chargeData.getLatitude();
		Double longitude = chargeData.getLongitude();
		int duration = session.durationMin;
		Charger charger = session.charger;
		int totalSeconds = duration * 60;
		// One point per two minutes, clamped to 12..240 steps. A 60 minute session gives 30 steps,
		// or 31 points.
		int steps = RangesKt.coerceIn(totalSeconds / 120, 12, 240);
		// Seeded by session id, so the curve is the same on every call.
		Random random = RandomKt.Random(session.id * 6151L);
		double startLevel = startSoc;
		IntProgression range = new IntRange(0, steps);
		ArrayList<ChargePoint> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
		Iterator iterator = range.iterator();
		double energyAdded = 0.0d;
		double previousLevel = startLevel;
		while (((IntProgressionIterator) iterator).hasNext()) {
			double progress = (double) ((IntIterator) iterator).nextInt() / steps;
			double level = (endSoc - startSoc) * progress + startLevel;
			// Energy grows with the level. At the last point it totals (endSoc − startSoc)% of
			// 74.6 kWh, matching toChargeData.
			energyAdded = (level - previousLevel) / 100.0d * 74.6d + energyAdded;
			double basePower = chargePowerAt(charger, level);
			boolean fastCharger = charger.fastCharger;
			double power = (random.nextDouble(-0.03d, 0.03d) + 1.0d) * basePower;
			int voltage = random.nextInt(-4, 5) + charger.voltage;
			int current;
			// DC current is power over voltage. AC current divides by three times the voltage.
			if (fastCharger) {
				current = MathKt.roundToInt(1000.0d * power / voltage);
			} else {
				current = MathKt.roundToInt(1000.0d * power / (voltage * 3));
			}
			String date = formatTime(session.start.plusSeconds((long) (totalSeconds * progress)));
			Integer batteryLevel = Integer.valueOf(MathKt.roundToInt(level));
			Double energy = round(energyAdded, 2);
			ChargerDetails chargerDetails = new ChargerDetails(Integer.valueOf(MathKt.roundToInt(power)), Integer.valueOf(voltage), Integer.valueOf(current), Integer.valueOf(charger.phases), Boolean.valueOf(fastCharger), fastCharger ? "Tesla" : "<invalid>", fastCharger ? "Combo" : "<invalid>");
			// Battery temperature bulges up to 0.9 °C above outside at mid-session.
			Double temperature = round(Math.sin(3.141592653589793d * progress) * 0.9d + session.outsideTemp, 1);
			ChargeBatteryInfo batteryInfo = new ChargeBatteryInfo(round(toKm(level), 2), round(toKm(level), 2), Integer.valueOf(MathKt.roundToInt(level)));
			points.add(new ChargePoint(date, batteryLevel, energy, chargerDetails, temperature, batteryInfo));
			previousLevel = level;
		}
		return new ChargeDetail(id, startDate, endDate, address, chargeEnergyAdded, chargeEnergyUsed, cost, durationMin, durationStr, chargeBatteryDetails, rangeIdeal, rangeRated, outsideTempAvg, odometer, latitude, longitude, points, z);
	}

	/**
	 * Derives the summary for a stored charge. Energy comes from the charge percentage change, and
	 * time from the start plus the duration. The location comes from the charger.
	 */
	public final ChargeData toChargeData(ChargeSession session) {
		int endSoc = session.endSoc;
		Instant start = session.start;
		int duration = session.durationMin;
		int startSoc = session.startSoc;
		double energyAdded = ((endSoc - startSoc) / 100.0d) * 74.6d;
		Charger charger = session.charger;
		ChargingStation location = charger.location;
		// Grid energy accounts for charging losses: 30 % on AC is 22.38 kWh added and 24.73 kWh
		// drawn. The cost is based on energy drawn.
		double energyUsed = energyAdded / (charger.fastCharger ? 0.965d : 0.905d);
		int id = session.id;
		String strFormatTime = formatTime(start);
		String strFormatTime2 = formatTime(start.plus(duration, ChronoUnit.MINUTES));
		String str = charger.name;
		Double dRound = round(energyAdded, 2);
		Double dRound2 = round(energyUsed, 2);
		Double dRound3 = round(energyUsed * charger.pricePerKwh, 2);
		Integer numValueOf = Integer.valueOf(duration);
		// Duration as hours and minutes: 135 minutes gives "02:15".
		Object[] objArr = {Integer.valueOf(duration / 60), Integer.valueOf(duration % 60)};
		String str2 = String.format("%02d:%02d", Arrays.copyOf(objArr, 2));
		return new ChargeData(id, strFormatTime, strFormatTime2, str, dRound, dRound2, dRound3, numValueOf, str2, new ChargeBatteryDetails(startSoc, session.endSoc, null), toChargeRange(session), toChargeRange(session), round(session.outsideTemp, 1), round(session.odometer, 2), location.latitude, location.longitude);
	}

	/**
	 * Runs simulateDrive for the speed and power extremes. Distance, average speed and energy per
	 * km come from the route and session instead.
	 */
	public final DriveData toDriveData(DriveSession drive) {
		DriveProfile profile = simulateDrive(drive);
		double energyKwh = drive.energyKwh;
		int[] powers = profile.powers;
		int id = drive.id;
		Instant start = drive.start;
		String strFormatTime = formatTime(start);
		int duration = drive.durationMin;
		String strFormatTime2 = formatTime(start.plus(duration, ChronoUnit.MINUTES));
		Route route = drive.route;
		String str = route.startAddress;
		String str2 = route.endAddress;
		double odometer = drive.odometer;
		Double dRound = round(odometer, 2);
		Double dRound2 = round(route.distanceKm() + odometer, 2);
		Double dRound3 = round(route.distanceKm(), 2);
		DriveOdometerDetails driveOdometerDetails = new DriveOdometerDetails(dRound, dRound2, dRound3);
		Integer numValueOf = Integer.valueOf(duration);
		Object[] objArr = {Integer.valueOf(duration / 60), Integer.valueOf(duration % 60)};
		String str3 = String.format("%02d:%02d", Arrays.copyOf(objArr, 2));
		double[] speeds = profile.speeds;
		// simulateDrive always returns at least 9 samples, so these empty checks do not trigger
		// for its output.
		if (speeds.length == 0) {
			throw new NoSuchElementException();
		}
		double maxSpeed = speeds[0];
		for (int i = 1; i < speeds.length; i++) {
			maxSpeed = Math.max(maxSpeed, speeds[i]);
		}
		Integer speedMax = Integer.valueOf(MathKt.roundToInt(maxSpeed));
		// Average speed is distance over the stored duration: 100 km in 83 minutes gives 72.29
		// km/h.
		Double speedAvg = round(route.distanceKm() / duration * 60.0d, 2);
		if (powers.length == 0) {
			throw new NoSuchElementException();
		}
		int maxPower = powers[0];
		for (int i = 1; i < powers.length; i++) {
			if (maxPower < powers[i]) {
				maxPower = powers[i];
			}
		}
		Integer powerMax = Integer.valueOf(maxPower);
		if (powers.length == 0) {
			throw new NoSuchElementException();
		}
		int minPower = powers[0];
		for (int i = 1; i < powers.length; i++) {
			if (minPower > powers[i]) {
				minPower = powers[i];
			}
		}
		Integer powerMin = Integer.valueOf(minPower);
		DriveBatteryDetails driveBatteryDetails = new DriveBatteryDetails(Integer.valueOf(drive.startSoc), Integer.valueOf(drive.endSoc), Boolean.FALSE);
		DriveRange driveRange = toDriveRange(drive);
		DriveRange driveRange2 = toDriveRange(drive);
		Double dRound5 = round(drive.outsideTemp, 1);
		Double dRound6 = round(drive.insideTemp, 1);
		Double dRound7 = round(energyKwh, 3);
		// Energy per km in Wh: 18 kWh over 100 km gives 180.
		Double dRound8 = round(energyKwh * 1000.0d / route.distanceKm(), 2);
		return new DriveData(id, strFormatTime, strFormatTime2, str, str2, driveOdometerDetails, numValueOf, str3, speedMax, speedAvg, powerMax, powerMin, driveBatteryDetails, driveRange, driveRange2, dRound5, dRound6, dRound7, dRound8);
	}
}
