package unnamed;

/** R8 name of okio's AsyncTimeout (timedOut / newTimeoutException are overridden by its users). */
public class wh extends okio.AsyncTimeout {
}
