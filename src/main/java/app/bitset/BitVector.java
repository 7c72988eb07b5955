/*
 * Growable bit sequence packed 32 to an int, with bit i at position i&31 of words[i/32]; size
 * counts appended bits while words may hold more. Every append goes through appendBit, which grows
 * the array itself, so appendBits and appendVector call ensureCapacity only to grow once up front.
 */
package app.bitset;

import java.util.Arrays;

public final class BitVector implements Cloneable {
  public int size = 0;
  public int[] words;

  public BitVector() {
    this.words = new int[1];
  }

  public final void ensureCapacity(int numBits) {
    // Grows only past length*32 bits, and then to exactly ceil(numBits/32) words; e.g. asking for
    // 33 bits with one word gives two.
    if (numBits > this.words.length << 5) {
      int[] newWords = new int[((numBits + 31) / 32)];
      int[] oldWords = this.words;
      System.arraycopy(oldWords, 0, newWords, 0, oldWords.length);
      this.words = newWords;
    }
  }

  public void appendBit(boolean bit) {
    int currentSize = this.size;
    ensureCapacity(currentSize + 1);
    if (bit) {
      int[] words = this.words;
      int bitIndex = this.size;
      int wordIndex = bitIndex / 32;
      words[wordIndex] = (1 << (bitIndex & 31)) | words[wordIndex];
    }
    this.size++;
  }

  public void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    ensureCapacity(this.size + numBits);
    while (numBits > 0) {
      boolean bit = true;
      // Takes the low numBits bits of value highest first, so value 5 with 3 bits appends true,
      // false, true.
      if (((value >> (numBits - 1)) & 1) != 1) {
        bit = false;
      }
      appendBit(bit);
      numBits--;
    }
  }

  public void appendVector(BitVector other) {
    int otherSize = other.size;
    ensureCapacity(this.size + otherSize);
    for (int index = 0; index < otherSize; index++) {
      appendBit(other.getBit(index));
    }
  }

  public boolean getBit(int i) {
    return (this.words[i / 32] & (1 << (i & 31))) != 0;
  }

  public int byteLength() {
    // Rounds up: 9 bits need 2 bytes.
    return (this.size + 7) / 8;
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof BitVector)) {
      return false;
    }
    BitVector bitVector = (BitVector) obj;
    if (this.size != bitVector.size || !Arrays.equals(this.words, bitVector.words)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    return (this.size * 31) + Arrays.hashCode(this.words);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder((this.size / 8) + 1 + this.size);
    for (int i = 0; i < this.size; i++) {
      // A space opens each group of eight bits, the first included.
      if ((i & 7) == 0) {
        sb.append(' ');
      }
      sb.append(getBit(i) ? 'X' : '.');
    }
    return sb.toString();
  }

  public Object clone() {
    return new BitVector(this.words.clone(), this.size);
  }

  /**
   * Keeps the given array itself; clone passes it a copy.
   */
  public BitVector(int[] words, int size) {
    this.words = words;
    this.size = size;
  }
}
