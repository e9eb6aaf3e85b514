/*
 * Encodes input into sequences of codeword values stored as chars in a caller-supplied
 * StringBuilder. Raw bytes are packed six at a time into five base-900 values. Digit strings are
 * converted in chunks through BigInteger into base-900 values. Text goes through four submodes,
 * whose values are packed two per codeword in base 30. The static block builds 128-entry reverse
 * lookup tables from the two alphabets, and encodeText reads them to find a character's value in
 * submodes 2 and 3. Every method only appends to the builder it receives and keeps no state of its
 * own.
 */
package codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class CompactionCodec {
  public static final byte[] textAlphabet;
  
  public static final byte[] numericAlphabet;
  
  /**
   * Maps an ASCII code to its position in textAlphabet, or to -1 when the character is not in that
   * alphabet; numericAlphabetIndex does the same for numericAlphabet.
   */
  public static final byte[] textAlphabetIndex;
  
  public static final byte[] numericAlphabetIndex;
  
  public static final Charset latin1Charset;
  
  /**
   * Reads bytes from offset 0 and encodes the first index of them into the builder named source.
   * The leading marker depends on the case: a single byte with mode 0 gets 913, a count divisible
   * by 6 gets 924, and any other count gets 901.
   */
  public static void encodeByteCompaction(byte[] bytes, int index, int byteCompactionMode, StringBuilder source) {
    if (index == 1 && byteCompactionMode == 0) {
      source.append('\u0391');
    } else if (index % 6 == 0) {
      source.append('\u039c');
    } else {
      source.append('\u0385');
    } 
    int byteCount = 0;
    if (index >= 6) {
      char[] chars = new char[5];
      // every 6 bytes become 5 base-900 codewords
      for (byteCount = 0; index - byteCount >= 6; byteCount += 6) {
        // Six bytes form a value below 2^48, which is less than 900^5, so five base-900 digits
        // always hold it; the digits are produced least significant first and then appended in
        // reverse.
        long value = 0L;
        for (int b = 0; b < 6; b++) {
          value = (value << 8) + (bytes[byteCount + b] & 0xFF);
        }
        for (int b = 0; b < 5; b++) {
          chars[b] = (char)(int)(value % 900L);
          value /= 900L;
        } 
        for (int b = 4; b >= 0; b--) {
          source.append(chars[b]);
        } 
      } 
    } 
    // Bytes left after the last full group of six are appended one codeword each, as unsigned
    // values 0 to 255; for example, 7 bytes give 901, five codewords, then one raw byte.
    for (int i = byteCount; i < index; i++)
      source.append((char)(bytes[i] & 0xFF)); 
  }
  
  /**
   * Converts totalLength digits of source, starting at offset floor, in chunks of at most 44
   * digits. Each chunk becomes base-900 codewords appended most significant first; for example, 50
   * digits are handled as a chunk of 44 and then a chunk of 6.
   */
  public static void encodeNumeric(StringBuilder target, int floor, int totalLength, String source) {
    StringBuilder resultBuilder = new StringBuilder(totalLength / 3 + 1);
    BigInteger value900 = BigInteger.valueOf(900L);
    BigInteger zeroBigInt = BigInteger.valueOf(0L);
    int i = 0;
    while (i < totalLength) {
      resultBuilder.setLength(0);
      int count = Math.min(44, totalLength - i);
      StringBuilder textBuilder = new StringBuilder();
      // The leading 1 keeps leading zeros: the chunk "05" becomes 105, which is below 900 and
      // gives the single codeword 105, whereas "05" and "5" would otherwise produce the same
      // value.
      textBuilder.append("1");
      String substr = source.substring(floor + i, floor + i + count);
      textBuilder.append(substr);
      BigInteger bigInteger = new BigInteger(textBuilder.toString());
      while (true) {
        // Remainders come out least significant first, so they are collected and written to target
        // in reverse once the quotient reaches zero.
        resultBuilder.append((char)bigInteger.mod(value900).intValue());
        bigInteger = bigInteger.divide(value900);
        if (bigInteger.equals(zeroBigInt)) {
          for (int j = resultBuilder.length() - 1; j >= 0; j--)
            target.append(resultBuilder.charAt(j)); 
          i += count;
          break;
        } 
      } 
    } 
  }
  
  // A latch to another submode re-encodes the current character in that submode.
  public static int encodeText(String src, int start, int count, StringBuilder dst, int initialSubmode) {
    // Encodes count characters of src starting at start and returns the submode left active at the
    // end. It collects one value per character, plus any switch values, in tmp, then packs them
    // into dst. count must be at least 1, because a character is read before the count is checked,
    // and every character must be below 128 to index the 128-entry tables.
    int submode = initialSubmode;
    StringBuilder tmp = new StringBuilder(count);
    int i = 0;
    while (true) {
      int ch = src.charAt(start + i);
      byte[] numericAlphabeIndex = CompactionCodec.numericAlphabetIndex;
      byte[] textAlphabetIndex = CompactionCodec.textAlphabetIndex;
      byte submodeCode;
      // Submode 0 takes upper-case letters, submode 1 lower-case letters, submode 2 looks
      // characters up in textAlphabetIndex, and any other value looks them up in
      // numericAlphabetIndex.
      if (submode != 0) {
        if (submode != 1) {
          if (submode != 2) {
            submodeCode = numericAlphabeIndex[ch];
            // A character absent from the numeric table causes value 29 to be emitted and the
            // submode to change to 0, where the same character is tried again.
            if (submodeCode == -1) {
              tmp.append((char)29);
              submode = 0;
              continue;
            } 
            tmp.append((char)submodeCode);
          } else {
            submodeCode = textAlphabetIndex[ch];
            if (submodeCode != -1) {
              tmp.append((char)submodeCode);
            } else {
              // Upper case is tested before lower case, so a space, which matches both tests,
              // leaves submode 2 for submode 0.
              if (isUpperOrSpace((char)ch)) {
                tmp.append((char)28);
                submode = 0;
                continue;
              } 
              if (isLowerOrSpace((char)ch)) {
                tmp.append((char)27);
                submode = 1;
                continue;
              } 
              // The encoder moves to submode 3 only when the following character also has a
              // numeric value. Otherwise it emits 29 and the character's numeric value once and
              // stays in submode 2.
              if (start + i + 1 < count && numericAlphabeIndex[src.charAt(start + i + 1)] != -1) {
                tmp.append((char)25);
                submode = 3;
                continue;
              } 
              tmp.append((char)29);
              tmp.append((char)numericAlphabeIndex[ch]);
            } 
          } 
        } else if (isLowerOrSpace((char)ch)) {
          if (ch == 32) {
            tmp.append((char)26);
          } else {
            ch -= 97;
            tmp.append((char)ch);
          } 
        } else if (isUpperOrSpace((char)ch)) {
          // An upper-case letter met in submode 1 is emitted after value 27 without changing the
          // submode, so only that one character is affected; for example, 'C' gives 27 and then 2.
          tmp.append((char)27);
          ch -= 65;
          tmp.append((char)ch);
        } else {
          if (textAlphabetIndex[ch] != -1) {
            tmp.append((char)28);
            submode = 2;
            continue;
          } 
          tmp.append((char)29);
          tmp.append((char)numericAlphabeIndex[ch]);
        } 
      } else if (isUpperOrSpace((char)ch)) {
        // A space is 26 in submodes 0 and 1, and letters map to 0 through 25, so 'A' gives 0 and
        // 'Z' gives 25.
        if (ch == 32) {
          tmp.append((char)26);
        } else {
          ch -= 65;
          tmp.append((char)ch);
        } 
      } else {
        if (isLowerOrSpace((char)ch)) {
          tmp.append((char)27);
          submode = 1;
          continue;
        } 
        if (textAlphabetIndex[ch] != -1) {
          tmp.append((char)28);
          submode = 2;
          continue;
        } 
        tmp.append((char)29);
        tmp.append((char)numericAlphabeIndex[ch]);
      }
      if (++i >= count) {
        // From here i holds the number of collected values rather than the character index.
        i = tmp.length();
        char last = 0;
        // pairs of values in base 30 form one codeword
        for (int b = 0; b < i; b++) {
          if (b % 2 != 0) {
            // Each odd position completes a pair with the value before it; for example, values 1
            // and 2 give 1*30+2 = 32.
            last = (char)(tmp.charAt(b) + last * 30);
            dst.append(last);
          } else {
            last = tmp.charAt(b);
          } 
        } 
        // An odd number of values leaves the last one unpaired, and it is padded with 29; for
        // example, a final 4 gives 4*30+29 = 149.
        if (i % 2 != 0)
          dst.append((char)(last * 30 + 29)); 
        return submode;
      } 
    } 
  }
  
  static {
    textAlphabet = new byte[0];
    numericAlphabet = new byte[0];
    textAlphabetIndex = new byte[128];
    numericAlphabetIndex = new byte[128];
    latin1Charset = StandardCharsets.ISO_8859_1;
    // -1 marks every code as absent. The loop then records each positive alphabet byte's position,
    // so a later duplicate overwrites an earlier one and zero or negative bytes are skipped.
    Arrays.fill(textAlphabetIndex, (byte)-1);
    int i;
    for (i = 0; i < textAlphabet.length; i++) {
      byte b = textAlphabet[i];
      if (b > 0)
        textAlphabetIndex[b] = (byte)i; 
    } 
    Arrays.fill(numericAlphabetIndex, (byte)-1);
    for (i = 0; i < numericAlphabet.length; i++) {
      byte b = numericAlphabet[i];
      if (b > 0)
        numericAlphabetIndex[b] = (byte)i; 
    } 
  }
  
  public static boolean isLowerOrSpace(char ch) {
    return (ch == ' ' || (ch >= 'a' && ch <= 'z'));
  }
  
  public static boolean isUpperOrSpace(char ch) {
    return (ch == ' ' || (ch >= 'A' && ch <= 'Z'));
  }
}
