/*
 * Saves the local state of CarWidgetUpdateWorker.updateWidgets across suspension points so the
 * function can pause and later resume. Its fields hold the loop's cars, status map, iterator,
 * current car and counters, while state records where execution stopped. When resumed,
 * invokeSuspend stores the incoming value and calls updateWidgets again with this same object.
 */
package unnamed;

import com.fentevel.data.api.models.CarData;
import com.fentevel.data.api.models.CarStatus;
import com.fentevel.widget.CarWidgetUpdateWorker;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class WidgetUpdateContinuation extends Continuation2 {
    public List cars;
    public Map statusByVin;
    public List pending;
    public Iterator iterator;
    public AppWidgetId dataSource;
    public CarData car;
    public CarStatus status;
    public int index;
    public int count;
    public int total;
    public boolean forceUpdate;
    public Object result;
    public int state;
    public final CarWidgetUpdateWorker worker;

    public WidgetUpdateContinuation(CarWidgetUpdateWorker carWidgetUpdateWorker, Continuation2 completion) {
        super(completion);
        this.worker = carWidgetUpdateWorker;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object value) {
        // Saved so updateWidgets can read the value from the step that just finished when it
        // resumes.
        this.result = value;
        // Flag the call as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.worker.updateWidgets(this);
    }
}
