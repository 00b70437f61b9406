// Stand-in for the com.szx utility library's MsgEvent: an event on the RxBus, identified by its code.
package com.szx.rx.rxbus;

public class MsgEvent<T> {

    private final int code;
    private T object;
    private int position;
    private String id;

    public MsgEvent(int code) {
        this.code = code;
    }

    public MsgEvent(T object, int code) {
        this.object = object;
        this.code = code;
    }

    public MsgEvent(T object, int position, int code) {
        this.object = object;
        this.position = position;
        this.code = code;
    }

    /** An object (as text) and an id. */
    @SuppressWarnings("unchecked")
    public MsgEvent(String object, String id, int code) {
        this.object = (T) object;
        this.id = id;
        this.code = code;
    }

    /** An object (as text), an id and a row position, all given as text. */
    @SuppressWarnings("unchecked")
    public MsgEvent(String object, String id, String position, int code) {
        this.object = (T) object;
        this.id = id;
        this.position = Integer.parseInt(position);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getObject() {
        return object;
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = String.valueOf(id);
    }
}
