/*
 * Mutable holder pairing an arbitrary payload with a long time value and an isHost flag that
 * defaults to false. The three constructors set progressively more fields, and toString prints all
 * three.
 */
package app.popup2;

public class PopAnimationBean {
    public   Object data;
    public long time;
    public boolean isHost=false;
    public PopAnimationBean() {

    }

    public PopAnimationBean(Object data, long time) {
        this.data = data;
        this.time = time;

    }public PopAnimationBean(Object data, long time,boolean isHost) {
        this.data = data;
        this.time = time;
        this.isHost = isHost;

    }

    @Override
    public String toString() {
        return "PopAnimationBean{" +
                "data=" + data +
                ", time=" + time +
                ", isHost=" + isHost +
                '}';
    }
}
