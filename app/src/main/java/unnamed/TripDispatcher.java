/*
 * Packs several unrelated one-argument actions into one function class. The branch is chosen by
 * kind, and each branch closes over an int id and a payload whose type depends on kind. The
 * actions forward a picked car to a config activity, filter or merge charge entries, feed
 * consecutive indexes into a sink, run saved-trip queries on an SQLite connection, and splice a
 * collection into a list. Any throwable from any branch goes through rethrow, which throws it
 * unchanged.
 */
package unnamed;

import com.fentevel.data.api.models.CarData;
import com.fentevel.widget.CarWidgetConfigActivity;

import androidx.collection.LongSparseArray;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class TripDispatcher implements x61 {
    public final int kind;
    public final int id;
    public final Object payload;

    public TripDispatcher(int id, Object payload, int kind) {
        this.kind = kind;
        this.id = id;
        this.payload = payload;
    }

    /**
     * Stores the same three fields as the other constructor; only the parameter order differs.
     */
    public TripDispatcher(Object payload, int id, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj0) {
        try {
            switch (this.kind) {
                // Calling getClass on a null argument throws NullPointerException before selectCar
                // is reached.
                case 0: {
                    ((CarData) obj0).getClass();
                    ((CarWidgetConfigActivity) this.payload).selectCar(this.id, (CarData) obj0);
                    return p24.a;
                }
                case 1: {
                    int key = ((ChargeEntity) obj0).getChargeId();
                    // With id 5 and payload {3, 5}, charge 3 yields true, charge 5 yields false
                    // because it equals id, and charge 7 yields false because it is not in the
                    // set.
                    return key != this.id && ((Set) this.payload).contains(Integer.valueOf(key));
                }
                case 2: {
                    lh2 pair = (lh2) obj0;
                    // pair.e must be a ChargeEntity and pair.f a Number, which is converted to
                    // double before the merge for this id.
                    return DriveLoader.mergeDrive((LinkedHashMap) this.payload, this.id, (ChargeEntity) pair.e, ((Number) pair.f).doubleValue());
                }
                case 3: {
                    hp1 holder = (hp1) this.payload;
                    mq1 sink = (mq1) obj0;
                    sk0 lock = holder.a;
                    Snapshot snapshot = eu1.q();
                    Function1 observer = snapshot != null ? snapshot.getReadObserver() : null;
                    Snapshot nonObservable = eu1.v(snapshot);
                    lock.getClass();
                    // The loop count defaults to 2 unless sink.a is something other than -1. For
                    // example, with id 10 and sink.a = -1, the sink receives 10 and 11.
                    int count = 2;
                    int size = sink.a;
                    if (size != -1) {
                        count = size;
                    }
                    // The finally block hands the captured snapshot, nonObservable and read
                    // observer to eu1.A even if the sink throws.
                    try {
                        for (int index = 0; index < count; index++) {
                            sink.a(this.id + index);
                        }
                    } finally {
                        eu1.A(snapshot, nonObservable, observer);
                    }
                    return p24.a;
                }
                case 4: {
                    TripLegLoader loader = (TripLegLoader) this.payload;
                    SQLiteConnection connection = (SQLiteConnection) obj0;
                    connection.getClass();
                    // Trips come back in ascending id order for one car. this.id is widened to
                    // long for the bind.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM saved_trips WHERE carId = ? ORDER BY id ASC");
                    long carId = this.id;
                    ArrayList trips;
                    try {
                        statement.bindLong(1, carId);
                        // Column positions are looked up once by name, so the loops below do not
                        // depend on the table's column order.
                        int idIndex = jt1.z(statement, "id");
                        int carIdIndex = jt1.z(statement, "carId");
                        int nameIndex = jt1.z(statement, "name");
                        int sourceIndex = jt1.z(statement, "source");
                        int createdAtIndex = jt1.z(statement, "createdAt");
                        int updatedAtIndex = jt1.z(statement, "updatedAt");
                        // The first pass only records each trip id with an empty list. reset
                        // rewinds the statement so the same rows can be read a second time after
                        // queryLegs has filled those lists.
                        LongSparseArray legsByTrip = new LongSparseArray();
                        while (statement.step()) {
                            long tripId = statement.getLong(idIndex);
                            if (!legsByTrip.containsKey(tripId)) {
                                legsByTrip.put(tripId, new ArrayList<>());
                            }
                        }
                        statement.reset();
                        loader.queryLegs(connection, legsByTrip);
                        trips = new ArrayList<>();
                        while (statement.step()) {
                            long tripId = statement.getLong(idIndex);
                            int tripCarId = (int) statement.getLong(carIdIndex);
                            // A null name stays null, while source is read without a null check.
                            String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                            String source = statement.getText(sourceIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            long updatedAt = statement.getLong(updatedAtIndex);
                            TripRecord trip = new TripRecord(tripId, tripCarId, name, source, createdAt, updatedAt);
                            Object legs = legsByTrip.get(statement.getLong(idIndex));
                            // Every id seen in the first pass got a list, so this throws
                            // IllegalStateException only if the second pass meets an id the first
                            // pass did not record.
                            if (legs == null) {
                                throw new IllegalStateException("Required value was null.");
                            }
                            trips.add(new TripGroup(trip, (List) legs));
                        }
                    } finally {
                        // Closing in finally releases the statement even when binding, stepping or
                        // queryLegs throws.
                        statement.close();
                    }
                    return trips;
                }
                case 5: {
                    ((SQLiteConnection) obj0).getClass();
                    // Returns each leg id of the payload's leg type once, across every trip of the
                    // car given by id. The text is bound to the first placeholder and the car id
                    // to the second.
                    SQLiteStatement bx0 = ((SQLiteConnection) obj0).prepare("\n        SELECT DISTINCT legId FROM saved_trip_legs\n        WHERE legType = ?\n          AND tripId IN (SELECT id FROM saved_trips WHERE carId = ?)\n    ");
                    ArrayList arrayList0;
                    try {
                        bx0.bindText(1, (String) this.payload);
                        bx0.bindLong(2, this.id);
                        arrayList0 = new ArrayList<>();
                        while (bx0.step()) {
                            // The long column value is cast to int, so values outside the int
                            // range wrap.
                            arrayList0.add(Integer.valueOf((int) bx0.getLong(0)));
                        }
                    } finally {
                        bx0.close();
                    }
                    return arrayList0;
                }
                default: {
                    // Inserts the payload at index id and returns the boolean from addAll. An id
                    // greater than the list size throws IndexOutOfBoundsException.
                    return ((List) obj0).addAll(this.id, (Collection) this.payload);
                }
            }
        } catch (Throwable thrown) {
            // Passes any throwable, checked ones included, out of invoke unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from closing a statement) without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause. The
        // method never returns, and its return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
