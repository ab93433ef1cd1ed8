package com.obtatix.huajianzhu.javabean;

/**
 * An EventBus message: its type says what happened, the message carries a value.
 */
public class MessageEvent {
    private String messageType;
    private String message;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
