package pipeline;

public class WaitSequence {

    public void init() {
    }

    public void waitFourteen() {
    }

    public void waitNineteen() {
    }

    public void waitSeventeen() {
    }

    public void waitSixteen() {
    }

    public void waitTwo() {
    }
}
