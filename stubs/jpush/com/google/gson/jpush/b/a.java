/*
 * Stand-in for JPush's bundled Gson (com.google.gson.jpush): its JSON reader, only as far as
 * com.google.gson.jpush.b.b uses it. The reading itself is left to subclasses.
 */
package com.google.gson.jpush.b;

public abstract class a {

    /** Kind of the token looked at but not yet consumed; 0 while none is buffered. */
    int i;

    /** The next token, as shown in messages. */
    public abstract Object f();

    /** A part of the reader's position, as shown in messages. */
    public abstract Object u();

    /** A part of the reader's position, as shown in messages. */
    public abstract Object q();

    /** Looks at the next token, buffers its kind in {@link #i} and returns it. */
    protected abstract int lookAhead();

    /** A part of the reader's position, as shown in messages. */
    protected abstract Object position();

    static int access$5300(a reader) {
        return reader.lookAhead();
    }

    static Object access$5400(a reader) {
        return reader.position();
    }
}
