/*
 * Validates a byte range as UTF-8 by skipping an ASCII prefix and then checking one encoded
 * character at a time, first its lead byte and then its continuation bytes. A truncated three- or
 * four-byte sequence at the end is judged by Utf8Support.partialState.
 */
package app.data;

public class Utf8Validator {
    public Utf8Validator(int index) {
        if (index != 7) {
            return;
        }
        Object state = FlagBase.sharedState;
    }

    // Checks that the bytes in [start, end) form well-formed UTF-8.
    public boolean isValidUtf8Range(byte[] byteString, int start, int end) {
        int index;
        int next;
        int lead;
        int second;
        int thirdIndex;
        int fourthIndex;
        // Bytes are signed, so any negative byte starts a multi-byte sequence; an all-ASCII range
        // returns true just below.
        for (index = start; index < end; index++) {
            if (byteString[index] < 0) {
                break;
            }
        }
        if (index >= end) {
            return true;
        }
        while (index < end) {
            next = index + 1;
            lead = byteString[index];
            if (lead < 0) {
                if (lead >= -32) {
                    if (lead < -16) {
                        // A three-byte lead needs two more bytes; if fewer remain, the range is
                        // valid only when partialState returns 0.
                        if (next >= end - 1) {
                            if (Utf8Support.partialState(byteString, next, end) == 0) {
                                return true;
                            }
                            return false;
                        }
                        index = next + 1;
                        second = byteString[next];
                        // -65 is the signed form of 0xBF, the highest continuation byte. After
                        // lead 0xE0 (-32), the second byte must be at least 0xA0 (-96); after 0xED
                        // (-19), it must be below 0xA0.
                        if ((second > -65) || (lead == -32 && second < -96) || (lead == -19 && second >= -96)) {
                            return false;
                        }
                        if (byteString[index] > -65) {
                            return false;
                        }
                        index += 1;
                    } else if (next >= end - 2) {
                        if (Utf8Support.partialState(byteString, next, end) == 0) {
                            return true;
                        }
                        return false;
                    } else {
                        thirdIndex = next + 1;
                        second = byteString[next];
                        // A four-byte lead needs a continuation byte second, and the shifted sum
                        // tests lead and second byte together in one range check.
                        if (second > -65 || (lead << 28) + (second + 112) >> 30 != 0 || byteString[thirdIndex] > -65) {
                            return false;
                        }
                        fourthIndex = thirdIndex + 1;
                        if (byteString[thirdIndex] > -65) {
                            return false;
                        }
                        index = fourthIndex + 1;
                        if (byteString[fourthIndex] > -65) {
                            return false;
                        }
                    }
                } else if (next >= end) {
                    // A two-byte lead in the last position returns false directly, without
                    // partialState.
                    return false;
                } else {
                    second = byteString[next];
                    // Two-byte leads below 0xC2 (-62) are rejected; the bytes A, 0xC3, 0xA9 pass,
                    // since -61 is a valid lead and -87 a continuation byte.
                    if (lead < -62) {
                        return false;
                    }
                    if (second > -65) {
                        return false;
                    }
                    index = next + 1;
                }
            } else {
                index = next;
            }
        }
        return true;
    }
}
