/*
 * Implements a one-argument callback that sends its argument to a handler picked by the label
 * fixed at construction. Cases 0 to 28 each cast the argument and the inherited f_2 object to the
 * types that branch expects, and every other label runs the default trip-tags branch. Most
 * branches update a gf3 state holder on a view model and then pass follow-up work to o71.g0.
 * Others drive an interaction map, a key-event pipeline, a lock-guarded observer store or an error
 * handler. Only case 27 returns handled; every other branch returns p24.a.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class DispatchLambda extends m71 implements x61 {
    /**
     * Picks the branch in invoke. It never changes after construction, so one instance always runs
     * the same branch, and any value outside 0 to 28 takes the default branch.
     */
    public final int label;

    /**
     * The first seven arguments go to m71 unchanged; only label is kept here.
     */
    public DispatchLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int label) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1) {
        // Stays false in every branch except case 27, which is the only branch that returns it.
        boolean handled = false;
        switch (this.label) {
            case 0: {
                boolean enabled = (Boolean) p1;
                x node = (x) this.f_2;
                l52 interactions = node.H;
                // When true, only Y0 runs. When false, and only if node.u is set, each stored
                // interaction and node.J are each handed to o71.g0 inside a RequestEmitter; after
                // that the map and node.J are cleared and Z0 runs.
                if (enabled) {
                    node.Y0();
                } else {
                    if (node.u != null) {
                        // metadata holds one long per group of eight one-byte slot markers, and
                        // elements holds the matching values at index group times 8 plus slot.
                        Object[] elements = interactions.c;
                        long[] metadata = interactions.a;
                        // A negative value means the metadata array has fewer than two longs, so
                        // the scan is skipped.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // groups whose slots are all empty or deleted are skipped
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 slots for every group before lastGroup and 7 for
                                    // lastGroup itself. With lastGroup 2, group 0 gives ~(-2) = 1,
                                    // which shifts right by 31 to 0, so 8 slots; group 2 gives ~0
                                    // = -1, which shifts to 1, so 7 slots.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A marker byte below 128, with its high bit clear, marks
                                        // an occupied slot. The shift at the end of each pass
                                        // moves the next slot's byte into the low 8 bits.
                                        if ((0xffL & slots) < 128L) {
                                            uo2 interaction = (uo2) elements[(group << 3) + slot];
                                            o71.g0(node.C0(), null, null, new RequestEmitter(node, interaction, null, 0), 3);
                                        }
                                        slots >>= 8;
                                    }
                                    // Only lastGroup gets a short count, so this ends the scan
                                    // after it. The check below ends the scan when that group was
                                    // skipped.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // node.J is emitted on its own with tag 1, after the map entries, which
                        // use tag 0.
                        uo2 current = node.J;
                        if (current != null) {
                            o71.g0(node.C0(), null, null, new RequestEmitter(node, current, null, 1), 3);
                        }
                    }
                    // This runs whether or not node.u was set, so the map and node.J are emptied
                    // even when nothing was emitted.
                    interactions.a();
                    node.J = null;
                    node.Z0();
                }
                return p24.a;
            }
            case 1: {
                TariffType tariffType = (TariffType) p1;
                // getClass acts as a null check: a null argument throws NullPointerException
                // before any state is touched.
                tariffType.getClass();
                ChargeCurveViewModel chargeViewModel = (ChargeCurveViewModel) this.f_2;
                chargeViewModel.getClass();
                gf3 stateFlow = chargeViewModel.chargeState;
                Object current;
                ChargeChartState updated;
                // Repeats until stateFlow.i returns true for the value just read and its copy,
                // building the copy again from a fresh read on each pass.
                do {
                    current = stateFlow.getValue();
                    updated = ChargeChartState.copy$default((ChargeChartState) current, null, tariffType, null, null, null, false, 123);
                } while (!stateFlow.i(current, updated));
                // Reloads only when cachedValue is non-null, using its int value. With null, the
                // new tariff is stored but nothing reloads.
                Number number = chargeViewModel.cachedValue();
                if (number != null) {
                    chargeViewModel.reload(number.intValue());
                }
                return p24.a;
            }
            case 2: {
                ChartMode chartRange = (ChartMode) p1;
                chartRange.getClass();
                ChartViewModel chartViewModel = (ChartViewModel) this.f_2;
                chartViewModel.getClass();
                gf3 flow = chartViewModel.flow;
                Object value;
                // Same retry pattern with an empty loop body: the assignment inside the condition
                // reads the value again on each pass.
                while (!flow.i(value = flow.getValue(), ChartUiState.copy$default((ChartUiState) value, null, chartRange, null, null, false, null, 123))) {
                }
                Number number = chartViewModel.cachedValue;
                if (number != null) {
                    chartViewModel.reload(number.intValue());
                }
                return p24.a;
            }
            case 3: {
                String str = (String) p1;
                str.getClass();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                settingsViewModel.getClass();
                gf3 uiState = settingsViewModel.uiStateFlow;
                // One read and one call to k, with no retry. The copy carries str in its fifth
                // slot.
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, null, null, str, false, 0, null, null, false, 0, 0.0, 0.0, 0, 0, false, false, false, false, null, null, null, 5242863));
                // The state already holds str when SettingsTask with tag 1 is passed to o71.g0
                // along with b14.z of the view model.
                o71.g0(b14.z(settingsViewModel), null, null, new SettingsTask(settingsViewModel, str, null, 1), 3);
                return p24.a;
            }
            case 4: {
                boolean enabled = (Boolean) p1;
                gf3 uiState = ((SettingsViewModel) this.f_2).uiStateFlow;
                // Changes state only: the boolean goes into the sixth slot and no follow-up work
                // is passed on.
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, null, null, null, enabled, 0, null, null, false, 0, 0.0, 0.0, 0, 0, false, false, false, false, null, null, null, 5242847));
                return p24.a;
            }
            case 5: {
                int intValue = ((Number) p1).intValue();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                gf3 uiState = settingsViewModel.uiStateFlow;
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, null, null, null, false, intValue, null, null, false, 0, 0.0, 0.0, 0, 0, false, false, false, false, null, null, null, 5242815));
                // SettingsIntTask with tag 1 is passed on only after the value has been written to
                // the state.
                o71.g0(b14.z(settingsViewModel), null, null, new SettingsIntTask(settingsViewModel, intValue, null, 1), 3);
                return p24.a;
            }
            case 6: {
                String str = (String) p1;
                str.getClass();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                settingsViewModel.getClass();
                gf3 uiState = settingsViewModel.uiStateFlow;
                // Changes state only, with str in the first slot; cases 7 and 8 do the same for
                // the second and third slots.
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), str, null, null, null, null, false, 0, null, null, false, 0, 0.0, 0.0, 0, 0, false, false, false, false, null, null, null, 5242878));
                return p24.a;
            }
            case 7: {
                String str = (String) p1;
                str.getClass();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                settingsViewModel.getClass();
                gf3 uiState = settingsViewModel.uiStateFlow;
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, str, null, null, null, false, 0, null, null, false, 0, 0.0, 0.0, 0, 0, false, false, false, false, null, null, null, 5242877));
                return p24.a;
            }
            case 8: {
                String str = (String) p1;
                str.getClass();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                settingsViewModel.getClass();
                gf3 uiState = settingsViewModel.uiStateFlow;
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, str, null, null, false, 0, null, null, false, 0, 0.0, 0.0, 0, 0, false, false, false, false, null, null, null, 5242875));
                return p24.a;
            }
            case 9: {
                String str = (String) p1;
                str.getClass();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                settingsViewModel.getClass();
                gf3 uiState = settingsViewModel.uiStateFlow;
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, null, str, null, false, 0, null, null, false, 0, 0.0, 0.0, 0, 0, false, false, false, false, null, null, null, 5242871));
                // Tag 2 sets this SettingsTask apart from those in cases 3 and 15, which use the
                // same constructor with tags 1 and 0.
                o71.g0(b14.z(settingsViewModel), null, null, new SettingsTask(settingsViewModel, str, null, 2), 3);
                return p24.a;
            }
            case 10: {
                String query = (String) p1;
                query.getClass();
                CarViewModel carViewModel = (CarViewModel) this.f_2;
                carViewModel.getClass();
                gf3 uiState = carViewModel.tripState;
                while (true) {
                    Object value = uiState.getValue();
                    TripListUiState carUiState = (TripListUiState) value;
                    List items = carUiState.items;
                    List extraItems = carUiState.extraItems;
                    // ph3.Z is applied again on every retry. An empty result becomes null, so
                    // TripMerger.merge gets null rather than an empty filter.
                    String trimmed = ph3.Z(query).toString();
                    if (trimmed.length() == 0) {
                        trimmed = null;
                    }
                    // The merged list and the raw query, not the processed one, go into the copy.
                    // The method returns only once uiState.i accepts the copy.
                    if (uiState.i(value, TripListUiState.copy$default(carUiState, null, null, null, null, null, TripMerger.merge(items, extraItems, trimmed), query, null, null, false, null, false, null, 16191))) {
                        return p24.a;
                    }
                }
            }
            case 11: {
                ItemRef itemRef = (ItemRef) p1;
                itemRef.getClass();
                CarViewModel carViewModel = (CarViewModel) this.f_2;
                carViewModel.getClass();
                // The state is not changed here; CarTask with tag 21 receives the item reference.
                o71.g0(b14.z(carViewModel), null, null, new CarTask(carViewModel, itemRef, null, 21), 3);
                return p24.a;
            }
            case 12: {
                LocalDate localDate = (LocalDate) p1;
                localDate.getClass();
                CarViewModel carViewModel = (CarViewModel) this.f_2;
                carViewModel.getClass();
                gf3 uiState = carViewModel.tripState;
                Object value;
                // The first two slots get the whole chosen day, from atStartOfDay to 23:59:59, as
                // LocalDateTime.toString strings. Midnight prints without seconds, so a day D
                // becomes D plus T00:00 and D plus T23:59:59.
                while (!uiState.i(value = uiState.getValue(), TripListUiState.copy$default((TripListUiState) value, localDate.atStartOfDay().toString(), localDate.atTime(23, 59, 59).toString(), null, null, null, null, null, null, null, false, null, false, null, 16376))) {
                }
                // CarTask with tag 19 takes no extra argument and is passed on only after the
                // range is stored.
                o71.g0(b14.z(carViewModel), null, null, new CarTask(carViewModel, null, 19), 3);
                return p24.a;
            }
            case 13: {
                List tripIds = (List) p1;
                tripIds.getClass();
                CarViewModel carViewModel = (CarViewModel) this.f_2;
                carViewModel.getClass();
                // An empty selection resets the state instead of passing on CarTask with tag 20.
                if (tripIds.isEmpty()) {
                    carViewModel.resetState();
                } else {
                    o71.g0(b14.z(carViewModel), null, null, new CarTask(carViewModel, tripIds, null, 20), 3);
                }
                return p24.a;
            }
            case 14: {
                SettingsTire syncRequest = (SettingsTire) p1;
                syncRequest.getClass();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                settingsViewModel.getClass();
                // SuspendWork with tag 29 receives the request; the state is not touched here.
                o71.g0(b14.z(settingsViewModel), null, null, new SuspendWork(settingsViewModel, syncRequest, null, 29), 3);
                return p24.a;
            }
            case 15: {
                String str = (String) p1;
                str.getClass();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                settingsViewModel.getClass();
                gf3 uiState = settingsViewModel.uiStateFlow;
                // str goes into the eighth slot, and then SettingsTask with tag 0 is passed on.
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, null, null, null, false, 0, str, null, false, 0, 0.0, 0.0, 0, 0, false, false, false, false, null, null, null, 8388479));
                o71.g0(b14.z(settingsViewModel), null, null, new SettingsTask(settingsViewModel, str, null, 0), 3);
                return p24.a;
            }
            case 16: {
                ChargeEnergyMode energyUnitSettings = (ChargeEnergyMode) p1;
                energyUnitSettings.getClass();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                settingsViewModel.getClass();
                gf3 uiState = settingsViewModel.uiStateFlow;
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, null, null, null, false, 0, null, energyUnitSettings, false, 0, 0.0, 0.0, 0, 0, false, false, false, false, null, null, null, 8388351));
                ChargeEnergyMode.Companion.getClass();
                // Also sets the static ChargeEnergyMode.current directly, so anything reading it
                // sees the new mode before the CoroutineTask is passed on.
                ChargeEnergyMode.current = energyUnitSettings;
                o71.g0(b14.z(settingsViewModel), null, null, new CoroutineTask(settingsViewModel, energyUnitSettings, null, 0), 3);
                return p24.a;
            }
            case 17: {
                boolean enabled = (Boolean) p1;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                gf3 uiState = settingsViewModel.uiStateFlow;
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, null, null, null, false, 0, null, null, enabled, 0, 0.0, 0.0, 0, 0, false, false, false, false, null, null, null, 8388095));
                // StateDelayAction with tag 1 receives the same boolean that was just written to
                // the state.
                o71.g0(b14.z(settingsViewModel), null, null, new StateDelayAction(settingsViewModel, enabled, null, 1), 3);
                return p24.a;
            }
            case 18: {
                // intValue drops any fraction from a Number argument, so 2.7 becomes 2. refresh
                // runs only after the write.
                int intValue = ((Number) p1).intValue();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                gf3 uiState = settingsViewModel.uiStateFlow;
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, null, null, null, false, 0, null, null, false, intValue, 0.0, 0.0, 0, 0, false, false, false, false, null, null, null, 8387583));
                settingsViewModel.refresh();
                return p24.a;
            }
            case 19: {
                // Any Number is accepted, and doubleValue widens it, so an Integer 5 becomes 5.0.
                // Case 20 does the same for the next slot.
                double doubleValue = ((Number) p1).doubleValue();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                gf3 uiState = settingsViewModel.uiStateFlow;
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, null, null, null, false, 0, null, null, false, 0, doubleValue, 0.0, 0, 0, false, false, false, false, null, null, null, 8386559));
                settingsViewModel.refresh();
                return p24.a;
            }
            case 20: {
                double doubleValue = ((Number) p1).doubleValue();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                gf3 uiState = settingsViewModel.uiStateFlow;
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, null, null, null, false, 0, null, null, false, 0, 0.0, doubleValue, 0, 0, false, false, false, false, null, null, null, 8384511));
                settingsViewModel.refresh();
                return p24.a;
            }
            case 21: {
                int intValue = ((Number) p1).intValue();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                gf3 uiState = settingsViewModel.uiStateFlow;
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, null, null, null, false, 0, null, null, false, 0, 0.0, 0.0, intValue, 0, false, false, false, false, null, null, null, 8380415));
                // Cases 21 and 22 pass SettingsIntTask with tags 2 and 3 after writing their
                // slots.
                o71.g0(b14.z(settingsViewModel), null, null, new SettingsIntTask(settingsViewModel, intValue, null, 2), 3);
                return p24.a;
            }
            case 22: {
                int intValue = ((Number) p1).intValue();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f_2;
                gf3 uiState = settingsViewModel.uiStateFlow;
                uiState.k(null, SettingsUiState.copy$default((SettingsUiState) uiState.getValue(), null, null, null, null, null, false, 0, null, null, false, 0, 0.0, 0.0, 0, intValue, false, false, false, false, null, null, null, 8372223));
                o71.g0(b14.z(settingsViewModel), null, null, new SettingsIntTask(settingsViewModel, intValue, null, 3), 3);
                return p24.a;
            }
            case 23: {
                ((Set) p1).getClass();
                ObserverStore observerStore = (ObserverStore) this.f_2;
                ReentrantLock reentrantLock = observerStore.lock;
                // The lock is held only while z10.p1 is called over the observers' values. The
                // finally block releases it even when that call throws, and the result is iterated
                // after the lock is released.
                reentrantLock.lock();
                Iterable listeners;
                try {
                    listeners = z10.p1((Iterable) observerStore.observers.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator iterator = listeners.iterator();
                if (iterator.hasNext()) {
                    ((Listener) iterator.next()).getClass();
                    throw null;
                }
                return p24.a;
            }
            case 24: {
                Throwable error = (Throwable) p1;
                ((ErrorHandler) this.f_2).handleError(error);
                return p24.a;
            }
            case 25: {
                long packedValue = ((zb2) p1).a;
                bn3 node = (bn3) this.f_2;
                node.getClass();
                // Nothing happens when zv2.p finds no target for gn3.a. Otherwise the callback and
                // the task both get the same packed long, read from field a of the zb2 argument.
                fn3 target = (fn3) zv2.p(node, gn3.a);
                if (target != null) {
                    TransformCallback transformCallback = new TransformCallback(node, packedValue);
                    o71.g0(node.C0(), null, null, new TransformTask(node, packedValue, target, transformCallback, null), 3);
                }
                return p24.a;
            }
            case 26: {
                x61 listener = (x61) p1;
                ((ListenerHost) this.f_2).listenerRegistry.register(listener);
                return p24.a;
            }
            case 27: {
                KeyEvent keyEvent = ((ml1) p1).a;
                bo3 keyInput = (bo3) this.f_2;
                bq3 editState = keyInput.f;
                boolean editable = keyInput.d;
                m30 command;
                // Only a key-down event (action 0) with a non-control Unicode character can
                // produce text. Every other event, and a dead-key press, falls through to the
                // command lookup below.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    wj0 deadKeyCombiner = keyInput.i;
                    deadKeyCombiner.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // the high bit marks a dead key; its accent is kept for the next key
                    if ((0x80000000 & unicodeChar) != 0) {
                        // Clearing bit 31 leaves the accent. No text is produced, so this press
                        // moves on to the command lookup.
                        deadKeyCombiner.a = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer deadKey = deadKeyCombiner.a;
                        if (deadKey != null) {
                            // The stored accent is cleared before combining, so it affects only
                            // the next key.
                            deadKeyCombiner.a = null;
                            int deadChar = KeyCharacterMap.getDeadChar(deadKey, unicodeChar);
                            Integer combined = deadChar;
                            // getDeadChar returns 0 when the accent and the key do not combine. In
                            // that case the plain character is used and the accent is lost.
                            if (deadChar == 0) {
                                combined = null;
                            }
                            codePoint = combined != null ? combined.intValue() : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int intValue = codePoint;
                        // appendCodePoint writes a supplementary character as a surrogate pair, so
                        // text can be two chars long.
                        String text = new StringBuilder().appendCodePoint(intValue).toString();
                        command = new m30(text, 1);
                    } else {
                        command = null;
                    }
                } else {
                    command = null;
                }
                if (command != null) {
                    // A text command is applied only when editable. Otherwise handled stays false
                    // and the command lookup is not tried.
                    if (editable) {
                        keyInput.a(a20.f0(command));
                        editState.a = null;
                        handled = true;
                    }
                } else if (nl1.g0(keyEvent) == 2) {
                    ll1 keyCommand = keyInput.j.k(keyEvent);
                    // A command whose e flag is set needs an editable field; commands without it
                    // run even when the field is read-only.
                    if (keyCommand != null && (!keyCommand.e || editable)) {
                        ss2 consumed = new ss2();
                        // consumed starts as true, and the result is whatever the
                        // KeyDispatchLambda leaves in it.
                        consumed.e = true;
                        KeyDispatchLambda keyDispatchLambda = new KeyDispatchLambda(keyCommand, keyInput, consumed, 23);
                        yo3 value = keyInput.c;
                        eo3 selection = new eo3(value, keyInput.g, keyInput.a.d(), editState);
                        keyDispatchLambda.invoke(selection);
                        // keyInput.k receives a new value only when the selection's f or g differs
                        // from the current value's b or a.
                        if (!cq3.b(selection.f, value.b) || !nj1.D(selection.g, value.a)) {
                            keyInput.k.invoke(yo3.a(value, selection.g, selection.f, 4));
                        }
                        h24 undoState = keyInput.h;
                        if (undoState != null) {
                            // Set whenever a command ran and undoState exists, even if the value
                            // did not change.
                            undoState.e = true;
                        }
                        handled = consumed.e;
                    }
                }
                return handled;
            }
            case 28: {
                List list = (List) p1;
                list.getClass();
                TripDetailViewModel tripViewModel = (TripDetailViewModel) this.f_2;
                tripViewModel.getClass();
                // An empty list, or a missing savedTripId, does nothing. Otherwise
                // LoadDataCoroutine with tag 2 receives both the id and the list.
                if (list.isEmpty()) {
                    return p24.a;
                }
                Long savedTripId = ((TripDetailUiState) tripViewModel.uiState.getValue()).savedTripId;
                if (savedTripId != null) {
                    o71.g0(b14.z(tripViewModel), null, null, new LoadDataCoroutine(tripViewModel, savedTripId.longValue(), list, null, 2), 3);
                }
                return p24.a;
            }
            default: {
                // Every label above 28, and any negative label, ends up here. The tags string is
                // stored using the same retry loop as the other trip-state cases.
                String tags = (String) p1;
                tags.getClass();
                TripDetailViewModel tripViewModel = (TripDetailViewModel) this.f_2;
                tripViewModel.getClass();
                gf3 uiState = tripViewModel.uiState;
                while (true) {
                    Object value = uiState.getValue();
                    TripDetailUiState tripDetailUiState = (TripDetailUiState) value;
                    if (uiState.i(value, TripDetailUiState.copy$default(tripDetailUiState, null, null, null, null, null, null, false, null, null, null, false, false, false, false, tags, null, null, null, null, 4128767))) {
                        return p24.a;
                    }
                }
            }
        }
    }
}
