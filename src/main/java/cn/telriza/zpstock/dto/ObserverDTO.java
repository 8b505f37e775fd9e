package cn.telriza.zpstock.dto;

/**
 * Payload passed to observers through SubjectManager. Not parsed from JSON. The message id is sent
 * separately, so which members are filled depends on it; unset ints read 0.
 */
public class ObserverDTO<T> {

    /**
     * position and index usually locate an entry in a two-level list (outer list, then inner list);
     * type is a sub-kind or a selected option id, depending on the message.
     */
    private int type;
    /**
     * An unset int reads 0, which is also the first entry, so an unset index looks the same as
     * index 0.
     */
    private int index;
    private int position;
    /**
     * This stays null unless the sender sets it.
     */
    private String content;
    private boolean login;
    /**
     * Receivers know the real type only from the message id sent alongside, and must cast to it;
     * it stays null when unset.
     */
    private T object;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Set to true by the login and register screens; nothing reads it yet.
     */
    public void setLogin(boolean login) {
        this.login = login;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }
}
