package unnamed;

import java.util.Arrays;
import java.util.List;

/** ScreenLambda kind 7: the modes of the trips list's mode menu, in menu order. */
public enum ModeKind {
    LIST, GROUPED_BY_MONTH;

    public static final List<ModeKind> entries = Arrays.asList(values());
}
