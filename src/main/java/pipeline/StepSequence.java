package pipeline;

public class StepSequence {

    public void flushBuffer() {
    }

    public void stepEight() {
    }

    public void stepFifteen() {
    }

    public void stepFive() {
    }

    public void stepFour() {
    }

    public void stepFourteen() {
    }

    public void stepOne() {
    }

    public void stepTwelve() {
    }
}
