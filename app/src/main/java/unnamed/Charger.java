package unnamed;

/** A charger of the demo: name, place, DC or AC, power in kW, voltage, phases and price per kWh drawn. */
public final class Charger {
    public final String name;
    public final ChargingStation location;
    public final boolean fastCharger;
    public final int maxPower;
    public final int voltage;
    public final int phases;
    public final double pricePerKwh;

    public Charger(String name, ChargingStation location, boolean fastCharger, int maxPower, int voltage, int phases, double pricePerKwh) {
        this.name = name;
        this.location = location;
        this.fastCharger = fastCharger;
        this.maxPower = maxPower;
        this.voltage = voltage;
        this.phases = phases;
        this.pricePerKwh = pricePerKwh;
    }
}
