/*
 * Turns a JSON object with the keys "data" and "error" into a ChargeDetailResponse and back. The
 * nested ChargeDetailData goes through its own Moshi adapter and the error text through a String
 * adapter. While reading, a bit mask notes which keys appeared. If both did, the plain constructor
 * is called. Otherwise a reflective constructor that takes the mask is looked up once, cached, and
 * lets each missing key take its default.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

/**
 * GeneratedJsonAdapter for {@link ChargeDetailResponse}.
 */
@SuppressWarnings("unused")
public final class ChargeDetailResponseJsonAdapter extends JsonAdapter<ChargeDetailResponse> {
  public static final int $stable = 8;

  private final JsonReader.Options options;

  private final JsonAdapter<ChargeDetailData> nullableChargeDetailDataAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  /** Cached synthetic constructor taking the default-value mask, used when fields are missing. */
  private volatile Constructor<ChargeDetailResponse> constructorRef;

  public ChargeDetailResponseJsonAdapter(Moshi moshi) {
    // Position in this list sets the switch cases below: "data" is 0 and "error" is 1.
    this.options = JsonReader.Options.of("data", "error");

    this.nullableChargeDetailDataAdapter = moshi.adapter(ChargeDetailData.class, NoAnnotations.EMPTY, "data");

    this.nullableStringAdapter = moshi.adapter(String.class, NoAnnotations.EMPTY, "error");
  }

  @Override
  @SuppressWarnings("unchecked")
  public ChargeDetailResponse fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    // All bits start set. Reading "data" clears bit 0 and reading "error" clears bit 1, whatever
    // value was read.
    int mask0 = -1;

    ChargeDetailData dataValue = null;
    String errorValue = null;

    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0:
          dataValue = nullableChargeDetailDataAdapter.fromJson(reader);
          mask0 &= 0xFFFFFFFE;
          break;

        case 1:
          errorValue = nullableStringAdapter.fromJson(reader);
          mask0 &= 0xFFFFFFFD;
          break;

        // Names that don't match options come back as -1. Both the name and its whole value are
        // skipped, so extra server fields are ignored.
        case -1:
          // Unknown name, skip.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // Both keys seen means the mask is 0xFFFFFFFC, and the direct constructor is enough.
    if (mask0 == (int) 0xFFFFFFFC) {
      return new ChargeDetailResponse(dataValue, errorValue);
    }

    try {
      Constructor<ChargeDetailResponse> localConstructor = this.constructorRef;
      // Caching in the volatile field means the reflective lookup runs about once per adapter. A
      // concurrent duplicate lookup stores an equivalent constructor.
      if (localConstructor == null) {
        localConstructor = (Constructor<ChargeDetailResponse>) ChargeDetailResponse.class.getDeclaredConstructor(ChargeDetailData.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
      }
      // For example, a body holding only "data" leaves mask 0xFFFFFFFD, with bit 1 set, so error
      // gets its constructor default. The trailing null fills the marker parameter.
      ChargeDetailResponse result = localConstructor.newInstance(dataValue, errorValue, mask0, null);
      return result;
    } catch (ReflectiveOperationException e) {
      // Rethrows reflection failures unchecked, because fromJson declares only IOException.
      throw sneakyThrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, ChargeDetailResponse value_)
      throws IOException {
    if (value_ == null) {
      NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }

    writer.beginObject();
    writer.name("data");
    // Both keys are written every time, and null fields go through the same adapters.
    nullableChargeDetailDataAdapter.toJson(writer, value_.getData());

    writer.name("error");
    nullableStringAdapter.toJson(writer, value_.getError());

    writer.endObject();
  }

  @Override
  public String toString() {
    // 42 matches the length of the appended string exactly.
    return new StringBuilder(42).append("GeneratedJsonAdapter(ChargeDetailResponse)").toString();
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The declared RuntimeException return type lets callers write throw sneakyThrow(e), so the
    // compiler treats that branch as ending.
    throw (T) thrown;
  }
}
