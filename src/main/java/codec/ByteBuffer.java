/*
 * Pairs a fixed byte array with a mutable position; the length-only constructor allocates a zeroed
 * array and starts the position at 0.
 */
package codec;

public final class ByteBuffer {
  public int position;
  
  public final byte[] data;
  
  public ByteBuffer(int position, byte[] data) {
    this.position = position;
    this.data = data;
  }
  
  public ByteBuffer(int length) {
    this.data = new byte[length];
    this.position = 0;
  }
}
