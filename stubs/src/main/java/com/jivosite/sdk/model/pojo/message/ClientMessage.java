// Stand-in for the Jivo SDK client message: a text the user sends, with its time.
package com.jivosite.sdk.model.pojo.message;

public final class ClientMessage {
    public final String text;
    public final long timestamp;

    private ClientMessage(String text, long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }

    public static ClientMessage createText(String text) {
        return new ClientMessage(text, System.currentTimeMillis());
    }
}
