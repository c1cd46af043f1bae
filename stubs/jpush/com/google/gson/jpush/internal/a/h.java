/*
 * Stand-in for JPush's bundled Gson (com.google.gson.jpush): its reader over an already built JSON
 * tree, only as far as com.google.gson.jpush.b.b uses it.
 */
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.b.a;

public abstract class h extends a {

    /** Makes the pending name readable as a value. */
    public abstract void o();
}
