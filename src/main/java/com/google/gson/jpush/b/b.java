/*
 * Moves a reader's buffered token code to a paired code, handing the work to o() when the reader
 * is an h, and rejects any other buffered code with an IllegalStateException. The static
 * initializer fills the four message fragments used for that exception before the class is first
 * used.
 */
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.a.h;
import com.google.gson.jpush.internal.u;

final class b extends u {
    private static final String[] strings;

    @Override
    public final void a(a reader) {
        // An h does the conversion itself, so the buffered-code logic below is skipped for it
        // entirely.
        if (reader instanceof h) {
            ((h) reader).o();
            return;
        }
        int i = reader.i;
        // no token buffered yet: let the reader look ahead
        if (i == 0) {
            i = a.access$5300(reader);
        }
        // Only codes 13, 12 and 14 are accepted, becoming 9, 8 and 10 respectively; any other code
        // falls through to the exception.
        if (i == 13) {
            reader.i = 9;
        } else if (i == 12) {
            reader.i = 8;
        } else if (i != 14) {
            // The message is strings[2], f(), strings[0], access$5400, strings[1], u(), strings[3]
            // and q(), joined in that order, with all values taken from the same reader.
            throw new IllegalStateException(new StringBuilder(strings[2]).append(reader.f()).append(strings[0]).append(a.access$5400(reader)).append(strings[1]).append(reader.u()).append(strings[3]).append(reader.q()).toString());
        } else {
            reader.i = 10;
        }
    }

    // decodes the message fragments with a rotating XOR key
    static {
        // Fragments land in slots in a fixed order: stage -1 writes slot 0, stage 0 slot 1, stage
        // 1 slot 2, and stage 2 slot 3, after which the loop ends.
        String[] decoded = new String[4];
        String encoded = "";
        int stage = -1;
        int index = 0;
        loop:
        while (true) {
            char[] charArray = encoded.toCharArray();
            int length = charArray.length;
            int pos;
            int decoding;
            if (length <= 1) {
                pos = 0;
                decoding = 1;
            } else {
                pos = 0;
                decoding = 0;
            }
            while (true) {
                if (decoding != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char c = charArray[pos];
                        int mask;
                        // The key repeats every five characters and is chosen by the running
                        // position modulo 5.
                        switch (keyIndex % 5) {
                            case 0:
                                mask = 27;
                                break;
                            case 1:
                                mask = 32;
                                break;
                            case 2:
                                mask = 76;
                                break;
                            case 3:
                                mask = 35;
                                break;
                            default:
                                mask = 44;
                                break;
                        }
                        charArray[pos] = (char) (c ^ mask);
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    decoding = 0;
                    continue;
                }
                if (length <= pos) {
                    String intern = new String(charArray).intern();
                    switch (stage) {
                        case 0:
                            decoded[index] = intern;
                            encoded = "";
                            stage = 1;
                            index = 2;
                            continue loop;
                        case 1:
                            decoded[index] = intern;
                            index = 3;
                            encoded = "";
                            stage = 2;
                            continue loop;
                        case 2:
                            decoded[index] = intern;
                            // The static field is assigned only once all four slots have been
                            // written.
                            strings = decoded;
                            break loop;
                        default:
                            decoded[index] = intern;
                            encoded = "";
                            stage = 0;
                            index = 1;
                            continue loop;
                    }
                }
                decoding = 1;
            }
        }
    }
}
