/*
 * Stand-in for RongCloud IM (io.rong.message.TextMessage): a text message content, object name
 * "RC:TxtMsg".
 */
package io.rong.message;

import io.rong.imlib.RongIMClient;

public class TextMessage extends RongIMClient.MessageContent {

    private final String content;

    public TextMessage(String content) {
        super("RC:TxtMsg");
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
