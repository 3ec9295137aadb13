package unnamed;

/** Receiver of SqlQueryFunction kinds 12 and up. */
public interface ProgressTarget {
    void setProgress(float progress);
}
