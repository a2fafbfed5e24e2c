/*
 * Describes how one kind of field is sized and written in a tag-prefixed binary encoding. Each
 * constant pairs a Java class with two ints passed to ScalarType. Subclasses supply the body size,
 * the read and the write, and this class adds the key and, for wire type 3, a length prefix.
 */
package app.support;

import domain.LoadHomeDataUseCase;

public abstract class FieldType {
  public static final ScalarType BOOL = new ScalarType(1, 2, Boolean.class);

  public static final ScalarType INT32 = new ScalarType(1, 3, Integer.class);

  public static final ScalarType FIXED32 = new ScalarType(4, 4, Integer.class);

  public static final ScalarType INT64 = new ScalarType(1, 5, Long.class);

  public static final ScalarType UINT64 = new ScalarType(1, 6, Long.class);

  public static final ScalarType FIXED64 = new ScalarType(2, 7, Long.class);

  public static final ScalarType DOUBLE = new ScalarType(2, 8, Double.class);

  public static final ScalarType STRING = new ScalarType(3, 0, String.class);

  public static final ScalarType MESSAGE = new ScalarType(3, 1, EventContext.class);

  public final Class javaType;

  public final int wireType;

  public CachedCodec codec;

  public FieldType(Class javaType, int wireType) {
    this.wireType = wireType;
    this.javaType = javaType;
  }

  public abstract int computeSizeNoTag(Object value);

  /**
   * The size is body plus key, plus a length varint when wireType is 3. The key is sized from tag
   * << 3 alone, and writeWithTag ORs the type bits into those three low zero bits; for tag 2 that
   * is 16.
   */
  public int computeSize(int tag, Object value) {
    int size = this.computeSizeNoTag(value);
    // length-delimited values are preceded by their size
    if (this.wireType == 3) {
      size += LoadHomeDataUseCase.varintSize(size);
    }

    size += LoadHomeDataUseCase.varintSize(tag << 3);
    return size;
  }

  public abstract Object read(ProtoReader reader);

  public abstract void writeNoTag(LoadHomeDataUseCase writer, Object value);

  public void writeWithTag(LoadHomeDataUseCase writer, int tag, Object value) {
    // wire types 1..4 become the tag bits 0, 1, 2 and 5; any other type fails with a NullPointerException
    writer.writeVarint((tag << 3) | (this.wireType == 1 ? 0 : (this.wireType == 2 ? 1 : (this.wireType == 3 ? 2 : (this.wireType != 4 ? null : 5)))));
    // The length prefix must come before the body and must agree with computeSize, which adds the
    // same varint for wire type 3.
    if (this.wireType == 3) {
      writer.writeVarint(this.computeSizeNoTag(value));
    }
    this.writeNoTag(writer, value);
  }

  /**
   * The codec is built on the first call, and the same instance is returned afterward.
   */
  public final CachedCodec getCodec() {
      if (this.codec == null) {
          this.codec = new CachedCodec(this, this.wireType);
      }
      return this.codec;
  }
}
