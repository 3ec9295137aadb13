/*
 * Holds a settings repository and two state holders: the selected car id, which starts as null,
 * and a refreshing flag, which starts as true. Each is exposed through an rr2 wrapper. The
 * constructor starts two ConnectionWatcher tasks, with values 2 and 3, through o71.g0 on
 * b14.z(this).
 */
package unnamed;

public final class DashboardViewModel extends q54 {
    public final SettingsDataStore repository;

    public final gf3 _selectedCarId;

    public final rr2 selectedCarId;

    public final gf3 _isRefreshing;

    public final rr2 isRefreshing;

    public DashboardViewModel(SettingsDataStore repository) {
        repository.getClass();
        this.repository = repository;
        this._selectedCarId = hf3.a(null);
        this.selectedCarId = new rr2(this._selectedCarId);
        this._isRefreshing = hf3.a(Boolean.TRUE);
        this.isRefreshing = new rr2(this._isRefreshing);
        o71.g0(b14.z(this), null, null, new ConnectionWatcher(this, null, 2), 3);
        o71.g0(b14.z(this), null, null, new ConnectionWatcher(this, null, 3), 3);
    }
}
