package pipeline;

public class JobRunner {

    public void block() {
    }

    public void delay() {
    }

    public void enqueue() {
    }

    public void interrupt() {
    }

    public void poll() {
    }

    public void run() {
    }

    public void schedule() {
    }
}
