package unnamed;

/** The demo's chargers: the 11 kW three-phase home wallbox and the Superchargers at the far ends of trips. */
public final class ChargerCatalog {
    public static final Charger home = new Charger("Home", ChargingRoutes.gironaOrigin, false, 11, 230, 3, 0.15d);
    public static final Charger commuteCharger = new Charger("Supercharger Maçanet de la Selva",
            (ChargingStation) ChargingRoutes.macanetToGirona.points.get(0), true, 250, 400, 0, 0.42d);
    public static final Charger longTripCharger = new Charger("Supercharger Perpignan",
            (ChargingStation) ChargingRoutes.perpignanToGirona.points.get(0), true, 250, 400, 0, 0.45d);
    public static final Charger shortTripCharger = new Charger("Supercharger Andorra la Vella",
            (ChargingStation) ChargingRoutes.andorraToGirona.points.get(0), true, 150, 400, 0, 0.40d);

    private ChargerCatalog() {
    }
}
