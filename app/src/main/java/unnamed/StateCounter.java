package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** A packed counter: bits 27..30 hold a tag, the low bits a count. */
public final class StateCounter extends AtomicInteger {
}
