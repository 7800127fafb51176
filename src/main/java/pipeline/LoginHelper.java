package pipeline;

public class LoginHelper {

    public void checkLogin() {
    }

    public void loginUser() {
    }

    public void logoutUser() {
    }

    public void refreshLogin() {
    }

    public void resetLogin() {
    }
}
