/*
 * Defines fixed Route constants, each built from an ordered list of ChargingStation points. Return
 * trips come from Route.reverse with a new title, and the Barcelona return is split into two
 * segments taken as sublists of the reversed route's points. All fields are static finals set in
 * declaration order, so each derived route must be declared after the route it is built from.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/** Predefined routes between Girona and nearby destinations. */
public abstract class ChargingRoutes {

  /**
   * One shared instance is used as the first point of every route that starts in Girona, so those
   * routes hold the same object, not equal copies.
   */
  public static final ChargingStation gironaOrigin = new ChargingStation(41.9794, 2.8214, 70);

  public static final Route gironaToBarcelona =
      new Route(
          "Girona → Barcelona",
          "Carrer de la Rutlla, Girona",
          "Avinguda Diagonal, Barcelona",
          CollectionsKt.listOf(
              gironaOrigin,
              new ChargingStation(41.8875, 2.7842, 110),
              new ChargingStation(41.7717, 2.7350, 85),
              new ChargingStation(41.7486, 2.6367, 60),
              new ChargingStation(41.6897, 2.4919, 140),
              new ChargingStation(41.6083, 2.2875, 145),
              new ChargingStation(41.5397, 2.2130, 65),
              new ChargingStation(41.4416, 2.1867, 40),
              new ChargingStation(41.3936, 2.1400, 25)),
          118,
          158.0);

  /**
   * Works only because gironaToBarcelona is declared above; a forward reference in a static
   * initializer would see null.
   */
  public static final Route barcelonaToGirona = gironaToBarcelona.reverse("Barcelona → Girona");

  public static final Route gironaToPals =
      new Route(
          "Girona → Pals",
          "Carrer de la Rutlla, Girona",
          "Avinguda del Mediterrani, Pals",
          CollectionsKt.listOf(
              gironaOrigin,
              new ChargingStation(42.0206, 2.8892, 45),
              new ChargingStation(42.0347, 2.9403, 30),
              new ChargingStation(42.0617, 3.0433, 20),
              new ChargingStation(42.0432, 3.1274, 15),
              new ChargingStation(41.9683, 3.1467, 25)),
          85,
          146.0);

  public static final Route palsToGirona = gironaToPals.reverse("Pals → Girona");

  /**
   * The first and last points are separate instances built with equal arguments, so an identity
   * check between them fails; value equality depends on ChargingStation.
   */
  public static final Route costaBravaLoop =
      new Route(
          "Costa Brava loop",
          "Avinguda del Mediterrani, Pals",
          "Avinguda del Mediterrani, Pals",
          CollectionsKt.listOf(
              new ChargingStation(41.9683, 3.1467, 25),
              new ChargingStation(41.9542, 3.2078, 200),
              new ChargingStation(41.9175, 3.1631, 85),
              new ChargingStation(41.9683, 3.1467, 25)),
          62,
          171.0);

  public static final Route gironaToPerpignan =
      new Route(
          "Girona → Perpignan",
          "Carrer de la Rutlla, Girona",
          "Boulevard Wilson, Perpignan",
          CollectionsKt.listOf(
              gironaOrigin,
              new ChargingStation(42.1108, 2.9330, 50),
              new ChargingStation(42.2662, 2.9622, 40),
              new ChargingStation(42.4194, 2.8760, 110),
              new ChargingStation(42.5261, 2.8342, 90),
              new ChargingStation(42.6987, 2.8955, 40)),
          120,
          168.0);

  public static final Route perpignanToGirona = gironaToPerpignan.reverse("Perpignan → Girona");

  public static final Route gironaToAndorra =
      new Route(
          "Girona → Andorra la Vella",
          "Carrer de la Rutlla, Girona",
          "Avinguda Meritxell, Andorra la Vella",
          CollectionsKt.listOf(
              gironaOrigin,
              new ChargingStation(41.9301, 2.2545, 494),
              new ChargingStation(42.1017, 1.8461, 715),
              new ChargingStation(42.2661, 1.7625, 1100),
              new ChargingStation(42.3697, 1.7767, 1050),
              new ChargingStation(42.3582, 1.4590, 691),
              new ChargingStation(42.5063, 1.5218, 1023)),
          92,
          189.0);

  public static final Route andorraToGirona = gironaToAndorra.reverse("Andorra la Vella → Girona");

  public static final Route gironaErrand =
      new Route(
          "Girona errand",
          "Carrer de la Rutlla, Girona",
          "Carrer de Santa Clara, Girona",
          CollectionsKt.listOf(
              gironaOrigin,
              new ChargingStation(41.9861, 2.8250, 75),
              new ChargingStation(41.9930, 2.8300, 80),
              new ChargingStation(41.9836, 2.8235, 72)),
          34,
          194.0);

  /**
   * reverse takes the new title as an argument, which is how this return trip gets a title that
   * differs from the forward one.
   */
  public static final Route errandToGirona = gironaErrand.reverse("Girona → home");

  /** First part of the return from Barcelona, up to the charging stop. */
  public static final Route barcelonaToMacanet =
      Route.segment(
          barcelonaToGirona,
          "Barcelona → Maçanet de la Selva",
          "Avinguda Diagonal, Barcelona",
          "Supercharger Maçanet de la Selva",
          barcelonaToGirona.points.subList(0, 7));

  /**
   * subList(0, 7) takes points 0 to 6 of the reversed route and subList(6, 9) takes points 6 to 8,
   * so point 6 is shared and the two segments join there. Both are views of the reversed list, and
   * the second needs at least nine points, or class initialization fails with
   * IndexOutOfBoundsException.
   */
  public static final Route macanetToGirona =
      Route.segment(
          barcelonaToGirona,
          "Maçanet de la Selva → Girona",
          "Supercharger Maçanet de la Selva",
          "Carrer de la Rutlla, Girona",
          barcelonaToGirona.points.subList(6, 9));
}
