/*
 * Returns a number from owner.t chosen by kind: b() for 0, f() for 1, and otherwise a() minus e()
 * as a float.
 */
package unnamed;

public final class SizeProvider implements m61 {
   public final int kind;
   public final zq1 owner;

   public SizeProvider(zq1 owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int i = this.kind;
      zq1 owner = this.owner;
      switch(i) {
         case 0:
            return owner.t.b();
         case 1:
            return owner.t.f();
         default:
            return (float)(owner.t.a() - owner.t.e());
      }
   }
}
