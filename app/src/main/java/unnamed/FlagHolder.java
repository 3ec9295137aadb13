package unnamed;

public final class FlagHolder implements p74 {
   /**
    * The flag starts as false and is wrapped by uu1.F.
    */
   public final hi2 flag = uu1.F(Boolean.FALSE);

   /** FocusAwareNode: a plain flag its descendant walk clears. */
   public boolean value;
}
