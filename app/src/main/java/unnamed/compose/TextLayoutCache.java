/*
 * Lays out single strings into text layout results and can keep earlier results, so a repeated
 * text, style, density, direction and font resolver are not laid out twice. The store is either
 * the uw1 in cache.f_2 or, when that is null, a single remembered input and result in cache.g and
 * cache.h.
 */
package unnamed.compose;

import unnamed.*;

public final class TextLayoutCache {
   public final p41 fontFamilyResolver;
   public final in0 density;
   public final mm1 layoutDirection;
   public final ka4 cache;

   public TextLayoutCache(p41 fontFamilyResolver, in0 density, mm1 layoutDirection, int cacheSize) {
      this.fontFamilyResolver = fontFamilyResolver;
      this.density = density;
      this.layoutDirection = layoutDirection;
      // A cacheSize of zero or less leaves cache null, and every layoutParagraph call then lays
      // the text out again.
      this.cache = cacheSize > 0 ? new ka4(cacheSize) : null;
   }

   public static rp3 layoutParagraph(TextLayoutCache measurer, String text, mq3 style) {
      long constraints = o90.b(0, 0, 15);
      mm1 layoutDirection = measurer.layoutDirection;
      in0 density = measurer.density;
      p41 fontFamilyResolver = measurer.fontFamilyResolver;
      te annotatedText = new te(text);
      ka4 cache = measurer.cache;
      lx0 placeholders = lx0.e;
      qp3 input = new qp3(
         annotatedText,
         style,
         placeholders,
         Integer.MAX_VALUE,
         true,
         1,
         density,
         layoutDirection,
         fontFamilyResolver,
         constraints
      );
      if (cache != null) {
         zp key = new zp(input);
         uw1 lruCache = (uw1)cache.f_2;
         rp3 layoutResult = null;
         rp3 value = null;
         if (lruCache != null) {
            layoutResult = (rp3)lruCache.c(key);
         } else if (nj1.D((zp)cache.g, key)) {
            layoutResult = (rp3)cache.h;
         }

         // A cached result is reused only when layoutResult.b.a.b() is false; otherwise the text
         // is laid out again.
         if (layoutResult != null && !layoutResult.b.a.b()) {
            value = layoutResult;
         }

         if (value != null) {
            t42 paragraph = value.b;
            int width = (int)(float)Math.ceil(paragraph.d);
            // Width goes in the high 32 bits and height in the low 32, each rounded up: 120.3 by
            // 18.5 packs as 121 and 19.
            long size = o90.d(
               constraints, (long)width << 32 | (long)((int)(float)Math.ceil(paragraph.e)) & 4294967295L
            );
            return new rp3(input, paragraph, size);
         }
      }

      mq3 resolvedStyle = iq1.w(style, layoutDirection);
      ri intrinsics = new ri(annotatedText, resolvedStyle, placeholders, density, fontFamilyResolver);
      int minWidth = m90.j(constraints);
      int maxWidth = m90.d(constraints) ? m90.h(constraints) : Integer.MAX_VALUE;
      int width = maxWidth;
      // When the minimum and maximum widths differ, the width is the ceiling of intrinsics.c()
      // clamped into that range; equal bounds use the maximum as it is.
      if (minWidth != maxWidth) {
         width = zp1.i((int)(float)Math.ceil(intrinsics.c()), minWidth, maxWidth);
      }

      long paragraphConstraints = kc4.t(0, width, 0, m90.g(constraints));
      t42 paragraph = new t42(intrinsics, paragraphConstraints, Integer.MAX_VALUE, 1);
      int w = (int)(float)Math.ceil(paragraph.d);
      long finalSize = o90.d(
         constraints, (long)w << 32 | (long)((int)(float)Math.ceil(paragraph.e)) & 4294967295L
      );
      rp3 result = new rp3(input, paragraph, finalSize);
      if (cache != null) {
         uw1 lruCache = (uw1)cache.f_2;
         if (lruCache != null) {
            lruCache.d(new zp(input), result);
         } else {
            cache.g = new zp(input);
            cache.h = result;
         }
      }

      return result;
   }
}
