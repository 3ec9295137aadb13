package unnamed;

import com.fentevel.data.api.models.CarData;
import com.fentevel.data.api.models.CarExterior;

/** A car settings dialog's state: the car's id, its data and its exterior. */
public final class CarScreenState {
    public final Number carId;
    public final CarData carData;
    public final CarExterior exterior;

    public CarScreenState(Number carId, CarData carData, CarExterior exterior) {
        this.carId = carId;
        this.carData = carData;
        this.exterior = exterior;
    }

    public CarData getCarData() {
        return carData;
    }

    public CarExterior getExterior() {
        return exterior;
    }
}
