package unnamed;

public interface StateOwnerSource {
   at1 getStateOwner();
}
