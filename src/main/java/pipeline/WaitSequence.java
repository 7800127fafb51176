package pipeline;

public class WaitSequence {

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
