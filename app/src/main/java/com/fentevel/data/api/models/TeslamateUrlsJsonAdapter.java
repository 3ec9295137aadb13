/*
 * Binds JSON objects with "base_url" and "grafana_url" string keys to TeslamateUrls and serializes
 * them back, reusing one Moshi String adapter for both. Reading clears a mask bit per key
 * encountered. A complete object goes straight to the two-argument constructor. An incomplete one
 * goes to a reflectively obtained constructor that takes the mask as well and supplies defaults
 * for what was missing; that lookup happens once and is cached in constructorRef.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

@SuppressWarnings({"unchecked", "UnnecessaryParentheses"})
public final class TeslamateUrlsJsonAdapter extends JsonAdapter<TeslamateUrls> {
  public static final int $stable = 8;

  private final Options options;

  private final JsonAdapter<String> stringAdapter;

  private volatile Constructor<TeslamateUrls> constructorRef;

  public TeslamateUrlsJsonAdapter(Moshi moshi) {

    // Index 0 is base_url and 1 is grafana_url; this order fixes the switch cases and mask bits.
    Options options = Options.of("base_url", "grafana_url");
    this.options = options;


    // Shared by both fields, which are both unannotated Strings.
    JsonAdapter<String> stringAdapter = moshi.adapter(
        String.class,
        NoAnnotations.EMPTY,
        "baseUrl"
    );
    this.stringAdapter = stringAdapter;


  }

  @Override
  public TeslamateUrls fromJson(JsonReader reader) throws IOException {
    String localString1 = null;String localString2 = null;

    reader.beginObject();
    // Bit 0 records base_url and bit 1 records grafana_url; each stays set until its key is read.
    int mask0 = -1;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // An unmatched name is still pending after selectName, so it is skipped before its
          // value; unknown keys are ignored.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          localString1 = this.stringAdapter.fromJson(reader);
          mask0 = ((int)(mask0 & 0xFFFFFFFE));
          break;
        case 1:
          localString2 = this.stringAdapter.fromJson(reader);
          // A null grafana_url still clears bit 1, so null reaches the constructor rather than a
          // default.
          mask0 = ((int)(mask0 & 0xFFFFFFFD));
          break;
      }
    }
    reader.endObject();
    
    // Example: both keys give 0xFFFFFFFC and a direct call; only base_url gives 0xFFFFFFFE, so
    // grafana_url is left to its default via reflection.
    if (mask0 == 0xFFFFFFFC) {
      return new TeslamateUrls(localString1, localString2);
    } else {

      Constructor<TeslamateUrls> localConstructor = this.constructorRef;
      try {
        if (localConstructor == null) {
          // Signature is the two Strings, the int mask and Moshi's marker type; any race on first
          // use just resolves the same constructor twice.
          localConstructor = TeslamateUrls.class.getDeclaredConstructor(
              String.class,
              String.class,
              int.class,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          );
          this.constructorRef = localConstructor;
        }
        Object[] arrayOfObject = new Object[] {localString1, localString2, mask0, null};
        TeslamateUrls localTeslamateUrls = (TeslamateUrls)localConstructor.newInstance(arrayOfObject);
        return localTeslamateUrls;
      } catch (ReflectiveOperationException e) {
        // Covers NoSuchMethodException and constructor exceptions wrapped in
        // InvocationTargetException, rethrown without unwrapping.
        throw sneakyThrow(e);
      }

    }
  }

  @Override
  public void toJson(JsonWriter writer, TeslamateUrls value_) throws IOException {
    if (value_ == null) {
      NullValueThrower.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {

      writer.beginObject();
      // Both entries are written unconditionally, base_url first.
      writer.name("base_url");
      this.stringAdapter.toJson(writer, value_.getBaseUrl());

      writer.name("grafana_url");
      this.stringAdapter.toJson(writer, value_.getGrafanaUrl());

      writer.endObject();
    }
  }

  @Override
  public String toString() {
    return new StringBuilder(35).append("GeneratedJsonAdapter(TeslamateUrls)").toString();
  }

  // Rethrows the given exception unchanged, without wrapping a checked one.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
