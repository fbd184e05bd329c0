/*
 * EventBus payload carrying one string. Subscribers such as BaseActivity's handler tell messages
 * apart by that string.
 */
package com.android.jinmimi.bean;

/**
 * EventBus 消息：finish / refresh / change_tab_investment 等
 */
public class EventBusMessage {

    private String message;

    public EventBusMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
