/*
 * Stand-in for JPush's bundled Gson (com.google.gson.jpush): the internal access hook of its JSON
 * reader, only as far as com.google.gson.jpush.b.b extends it.
 */
package com.google.gson.jpush.internal;

import com.google.gson.jpush.b.a;

public abstract class u {

    /** Makes the reader's pending name readable as a value. */
    public abstract void a(a reader);
}
