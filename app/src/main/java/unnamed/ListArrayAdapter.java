/*
 * Serializer for arrays of the elements elementSerializer handles. Decoding fills an ArrayList
 * builder, and l turns it into an array typed by elementType; reads go over the Object[] directly.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ListArrayAdapter extends x10 {
   public final kotlin.reflect.KClass elementType;
   public final dh typeSerializer;

   public ListArrayAdapter(kotlin.reflect.KClass elementType, gl1 elementSerializer) {
      super(elementSerializer);
      this.elementType = elementType;
      // elementSerializer.d() must not be null, or construction fails with a NullPointerException.
      this.typeSerializer = new dh(Objects.requireNonNull(elementSerializer.d()), 0);
   }

   @Override
   public final w63 d() {
      return this.typeSerializer;
   }

   @Override
   public final Object e() {
      return new ArrayList<>();
   }

   @Override
   public final int f(Object builder) {
      ArrayList list = (ArrayList)builder;
      return list.size();
   }

   @Override
   public final Iterator g(Object collection) {
      Object[] array = (Object[])collection;
      return new g0(array);
   }

   @Override
   public final int h(Object collection) {
      Object[] array = (Object[])collection;
      return array.length;
   }

   @Override
   public final Object k(Object collection) {
      throw null;
   }

   @Override
   public final Object l(Object builder) {
      ArrayList list = (ArrayList)builder;
      // Array.newInstance makes an array of the element class with exactly the list's size, so
      // toArray fills it in place; a list of 3 gives a 3-slot array.
      Object array = Array.newInstance(b14.w(this.elementType), list.size());
      Object[] result = list.toArray((Object[])array);
      return result;
   }

   @Override
   public final void m(int index, Object builder, Object element) {
      ArrayList list = (ArrayList)builder;
      list.add(index, element);
   }
}
