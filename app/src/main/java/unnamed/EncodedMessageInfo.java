package unnamed;

/** Encoded info about a message type. */
public final class EncodedMessageInfo {
  public final androidx.datastore.preferences.protobuf.MessageLite schema;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public EncodedMessageInfo(androidx.datastore.preferences.protobuf.MessageLite schema, String info, Object[] objects) {
    this.schema = schema;
    this.info = info;
    this.objects = objects;

    // Empty info throws here; a first char below 0xd800 is the whole flags value.
    char c = info.charAt(0);
    // fast path when single char stands at the beginning
    if (c < 0xd800) {
      this.flags = c;
      return;
    }
    // flags span several chars, 13 bits each
    int result = c & 0x1fff;
    int shift = 13;
    int i = 1;
    for (c = info.charAt(i++); c >= 0xd800; c = info.charAt(i++), shift += 13) {
      result |= (c & 0x1fff) << shift;
    }
    this.flags = result | (c << shift);
  }

  /**
   * Bit 0 takes precedence and gives 1; otherwise bit 2 gives 3, else 2.
   */
  public final int getSyntax() {
    return ((flags & 1) != 0)
        ? 1
        : ((flags & 4) == 4) ? 3 : 2;
  }
}
