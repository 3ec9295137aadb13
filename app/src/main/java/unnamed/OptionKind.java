package unnamed;

import java.util.Arrays;
import java.util.List;

/** ScreenLambda kind 6: the options of the trips list's option menu, in menu order. */
public enum OptionKind {
    NEWEST_FIRST, OLDEST_FIRST, LONGEST_FIRST;

    public static final List<OptionKind> entries = Arrays.asList(values());
}
