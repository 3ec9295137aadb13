package unnamed;

public final class RefreshContinuation extends ra0 {
    public final ChargeStatsRepository owner;
    public Object result;
    public int label;

    public RefreshContinuation(ChargeStatsRepository chargeStatsRepository, ra0 completion) {
        super(completion);
        this.owner = chargeStatsRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters getChargeLocations with this object so it can
        // resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getChargeLocations(0, null, null, this);
    }
}
